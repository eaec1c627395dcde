package com.et.market.managers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells the onboarding plan page what the user came back with from the plan page or the PayU
 * page: an event type, which OBPlanPageManager turns into days before the plan page shows again.
 */
object PlanOrPayUResultEventManager {

    /**
     * A PublishSubject keeps no past value, so an event sent before anyone subscribes is lost.
     */
    private val planOrPayUPageReturnedEvent: PublishSubject<Int> = PublishSubject.create()

    @JvmStatic
    fun observeOnPlanOrPayUPageReturnedEvent(): Observable<Int> = planOrPayUPageReturnedEvent

    @JvmStatic
    fun onPlanOrPayUPageReturned(type: Int) {
        planOrPayUPageReturnedEvent.onNext(type)
    }
}
