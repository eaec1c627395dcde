/*
 * An injectable holder of a Gateway, which ProvidersModule binds to DefaultGateway.
 */
package com.seldelix.library.parsing

import com.seldelix.gatewayimpl.gateway.Gateway
import javax.inject.Inject

class ParsingProcessorHolder @Inject constructor(private val parsingProcessor: Gateway)
