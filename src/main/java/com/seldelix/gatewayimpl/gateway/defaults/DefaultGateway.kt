/*
 * Concrete, memberless implementation of the Gateway marker interface.
 */
package com.seldelix.gatewayimpl.gateway.defaults

import com.seldelix.gatewayimpl.gateway.Gateway

class DefaultGateway : Gateway
