/*
 * Supplies the current wall-clock time in epoch milliseconds and a new random UUID string on each
 * call.
 */
package com.seldelix.gatewayimpl

import sdk.core.gateway.RandomIdGateway
import java.util.UUID

class TimeAndIdProvider : RandomIdGateway {

  override fun getTimestamp(): Long {
    return System.currentTimeMillis()
  }

  override fun generateUniqueId(): String {
    val uniqueID = UUID.randomUUID().toString()
    return uniqueID
  }
}
