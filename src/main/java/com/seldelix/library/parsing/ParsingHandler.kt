/*
 * An injectable holder of the Gateway bound in ProvidersModule, plus an empty companion object.
 */
package com.seldelix.library.parsing

import com.seldelix.gatewayimpl.gateway.Gateway
import javax.inject.Inject

class ParsingHandler @Inject constructor(private val parsingProcessor: Gateway) {
    companion object
}
