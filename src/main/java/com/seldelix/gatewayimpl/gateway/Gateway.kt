package com.seldelix.gatewayimpl.gateway

/**
 * Marker interface.
 */
interface Gateway
