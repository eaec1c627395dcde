package com.seldelix.library.b

import android.content.Context
import app.di.UserIdManager
import app.session.SessionBuilder
import app.tracker.migration.LegacyPreferenceHolder
import app.tracker.migration.PreferenceMigrator
import com.seldelix.library.notifications.processors.PushComponentRegistry
import javax.inject.Provider as InstanceProvider

/**
 * SeldeLix reads every service through this contract, calling sessionHandler's migrate before the
 * others.
 */
interface AppComponent {

    fun sessionHandler(): PreferenceMigrator

    fun pushProcessor(): PushComponentRegistry

    fun eventHandler(): LegacyPreferenceHolder

    fun appStateStore(): UserIdManager

    fun trackerProvider(): InstanceProvider<SessionBuilder>

    /**
     * SeldeLix passes the application context to setContext before build.
     */
    interface Builder {
        fun setContext(context: Context): Builder
        fun build(): AppComponent
    }
}
