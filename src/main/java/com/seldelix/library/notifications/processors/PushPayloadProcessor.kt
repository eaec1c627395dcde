/*
 * Wraps one ParsingHandler and declares no members of its own.
 */
package com.seldelix.library.notifications.processors

import com.seldelix.library.parsing.ParsingHandler

class PushPayloadProcessor(private val payloadParser: ParsingHandler)
