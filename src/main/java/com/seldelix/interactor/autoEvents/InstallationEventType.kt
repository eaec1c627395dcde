/*
 * Launch classification: fresh install, update, or no event to report.
 */
package com.seldelix.interactor.autoEvents

enum class InstallationEventType {
    APP_INSTALL,
    APP_UPDATE,
    APP_STATUS_EVENT_NA
}
