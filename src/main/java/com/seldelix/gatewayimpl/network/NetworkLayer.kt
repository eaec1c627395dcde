package com.seldelix.gatewayimpl.network

import java.io.IOException

/**
 * The interface declares the operation to be supported for send
 */

internal interface NetworkLayer {
    /**
     * Returns boolean value specifying whether data sent successfully or not .Specifies success based on
     * result returned by server
     * @return true if call submitted successfully.*/
    @Throws(IOException::class)
    fun send(url: String, body: String): Boolean
}
