/*
 * A marker interface with no members or behaviour of its own.
 */
package com.seldelix.library.notifications

interface NotificationMarker
