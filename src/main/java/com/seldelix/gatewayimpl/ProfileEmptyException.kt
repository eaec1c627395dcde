/*
 * A plain exception type that carries only a message and adds no behaviour.
 */
package com.seldelix.gatewayimpl

class ProfileEmptyException(message: String) : Exception(message)
