/*
 * Sends batches of serialized events over the network and reports each outcome as a
 * NetworkResponse with a success flag and the batch size. publishEvents pushes a batch into
 * dataSubject. A single subscriber on networkScheduler serializes the batch to JSON and sends it
 * through a network layer chosen by API level. It then emits the result on responseSubject. Each
 * caller's filter lets a response through only while currentBatch is the very list that caller
 * published.
 */
package com.seldelix.gatewayimpl

import android.os.Build
import android.text.TextUtils
import app.platform.model.NetworkResponse
import com.google.gson.Gson
import com.seldelix.gatewayimpl.model.EventBatch
import com.seldelix.gatewayimpl.network.NetworkLayer
import com.seldelix.gatewayimpl.network.OkHttpNetworkLayer
import com.seldelix.gatewayimpl.network.UrlConnectionNetworkLayer
import seldelix.core.logging.SeldeLixLogger
import sdk.core.gateway.EventPublisherGateway
import sdk.core.gateway.SessionIdGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import stub.observers.StubObserver
import java.net.UnknownHostException

class NetworkGateway constructor(resourceGateway: SessionIdGateway, private val networkScheduler: Scheduler) :
    EventPublisherGateway {

    private val responseSubject = PublishSubject.create<NetworkResponse>()
    private val dataSubject = PublishSubject.create<ArrayList<ByteArray>>()
    /**
     * Written on the network thread just before each batch is processed, and read by the filters
     * of every publishEvents stream.
     */
    private var currentBatch: ArrayList<ByteArray>? = null
    private val sessionId: String = resourceGateway.getSessionId()
    /**
     * Uses OkHttp on Lollipop (API 21) and later, and URL connection on older releases.
     */
    private val networkLayer: NetworkLayer =
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            OkHttpNetworkLayer() else UrlConnectionNetworkLayer()

    init {
        subscribeToDataQueue()
    }

    /**
     * The batch goes out once the caller has subscribed, so the response cannot come before it listens.
     */
    override fun publishEvents(dataList: ArrayList<ByteArray>): Observable<NetworkResponse> =
        responseSubject.filter { currentBatch === dataList }
            .mergeWith(Completable.fromAction { dataSubject.onNext(dataList) })

    private fun subscribeToDataQueue() {
        // observeOn runs batches one after another on networkScheduler. The subscription lasts as
        // long as the gateway and is never disposed.
        dataSubject.observeOn(networkScheduler).subscribe(object : StubObserver<ArrayList<ByteArray>>() {
            override fun onNext(dataList: ArrayList<ByteArray>) {
                currentBatch = dataList
                serializeToJson(dataList)
                    .takeIf(String::isNotEmpty)
                    ?.let {
                        sendBatch(dataList, it)
                    } ?: responseSubject.onNext(NetworkResponse.create(false, dataList.size))
            }
        })
    }

    /**
     * Returns an empty string when the transformation returns null, when the model list is empty,
     * or when Gson produces empty text.
     */
    private fun serializeToJson(dataList: ArrayList<ByteArray>) =
        EventBatch.transformByteArrayToEventModel(dataList)?.takeIf {
            it.dataList.size > 0
        }?.let { it ->
            Gson().toJson(it.dataList).takeIf {
                TextUtils.isEmpty(it).not()
            }
        } ?: ""

    private fun sendBatch(dataList: ArrayList<ByteArray>, dataJson: String) {
        SeldeLixLogger.log("SeldeLixEvent", "networkLayer: submitted Request: $dataJson and Size: ${dataList.size}")
        try {
            // Blocking send on networkScheduler. A false result is passed on as a failure
            // response, not as an exception.
            val response = networkLayer.send(sessionId, dataJson)
            emitResponse(response,dataList.size)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            responseSubject.onNext(NetworkResponse.create(false, dataList.size))
        } catch (e: Exception) {
            e.printStackTrace()
            SeldeLixLogger.log("SeldeLixEvent", "networkLayer: response failure:${dataList.size}")
            responseSubject.onNext(NetworkResponse.create(false, dataList.size))
        }

    }

    private fun emitResponse(response: Boolean, size: Int) {
        SeldeLixLogger.log("SeldeLixEvent", "networkLayer: response success:${response} size: ${size}")
        responseSubject.onNext(NetworkResponse.create(response, size))
    }
}
