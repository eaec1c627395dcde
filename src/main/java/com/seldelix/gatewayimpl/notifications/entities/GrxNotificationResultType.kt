/*
 * Two outcomes a notification action can report: success or cancellation.
 */
package com.seldelix.gatewayimpl.notifications.entities

enum class GrxNotificationResultType {
    RESULT_OK, RESULT_CANCEL
}
