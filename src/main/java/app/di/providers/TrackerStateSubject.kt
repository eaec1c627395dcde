/*
 * Holds tracker state and gives new subscribers the latest value, if any.
 */
package app.di.providers

import com.seldelix.entity.keys.TrackerState
import io.reactivex.subjects.BehaviorSubject

class TrackerStateSubject {
    val subject: BehaviorSubject<TrackerState> = BehaviorSubject.create()
}
