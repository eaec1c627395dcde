/*
 * Fetches the device advertising ID and exposes it as a stream of response models, where success
 * carries the ID and failure carries the exception. Each subscription to getAdvertisingId starts a
 * new lookup on the background scheduler, and the result goes into one shared subject that replays
 * its newest value.
 */
package com.seldelix.gatewayimpl

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.platform.model.ResponseModel
import sdk.core.gateway.AdvertisingIdGateway
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class AdvertisingIdGatewayImpl(private val context: Context,
                               private val backgroundThreadScheduler: Scheduler) : AdvertisingIdGateway {

    /**
     * Holds only the latest result and is never completed, so subscribers stay attached after each
     * emission and a new one first receives the previous outcome.
     */
    private val advertisingIdObservable = BehaviorSubject.create<ResponseModel<String>>()

    /**
     * Any exception from the lookup becomes a failure emission, so it never reaches a subscriber's
     * onError.
     */
    private fun fetchAdvertisingId() {
        try {
            val advertisingIdClientInfo =
                AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            emitSuccess(advertisingIdClientInfo.id)
        } catch (ex: Exception) {
            emitFailure(ex)
        }
    }

    private fun emitFailure(ex: Exception) {
        advertisingIdObservable.onNext(ResponseModel.create(false, null, ex))
    }

    private fun emitSuccess(id: String) {
        advertisingIdObservable.onNext(ResponseModel.create(true, id, null))
    }

    override fun getAdvertisingId(): Observable<ResponseModel<String>> {
        return advertisingIdObservable
            .doOnSubscribe { this.fetchAdvertisingId() }
            .subscribeOn(backgroundThreadScheduler)
    }
}
