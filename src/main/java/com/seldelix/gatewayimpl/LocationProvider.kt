/*
 * Reports the device's last known location as a stream of response models, using the fused
 * location client when fine or coarse location permission is granted. Each subscription to
 * getLocation checks the permission first. Without it, an error response is pushed at once;
 * otherwise the last location is requested, and its success or failure listener later pushes into
 * the shared BehaviorSubject. A subscriber therefore first receives the previous result replayed,
 * then the new one.
 */
package com.seldelix.gatewayimpl

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.seldelix.gatewayimpl.permissions.PermissionUtils
import app.platform.model.LocationModel
import app.platform.model.ResponseModel
import sdk.core.gateway.AppInfo
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class LocationProvider(
    private val context: Context,
    private val backgroundThreadScheduler: Scheduler
) : AppInfo {

    private val userLocationSubject = BehaviorSubject.create<ResponseModel<LocationModel>>()

    override fun getLocation(): Observable<ResponseModel<LocationModel>> {
        return userLocationSubject
            .doOnSubscribe {
                // A missing permission is reported as a failure response rather than an error, so
                // the stream never terminates.
                if (hasPermission(context).not()) {
                    userLocationSubject.onNext(
                        buildErrorResponse(Exception("Permission not available"))
                    )
                } else {
                    requestLocationUpdate(context)
                }
            }.subscribeOn(backgroundThreadScheduler)
    }

    /**
     * lastLocation returns a cached fix and does not start location updates. Its Task listeners
     * run on the main thread by default, not on backgroundThreadScheduler.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate(context: Context) {
        LocationServices.getFusedLocationProviderClient(context)
            .lastLocation
            .addOnSuccessListener(OnSuccessListener { location ->
                userLocationSubject.onNext(buildLocationResponse(location))
            })
            .addOnFailureListener(OnFailureListener { e -> userLocationSubject.onNext(buildErrorResponse(e)) })
    }

    private fun hasPermission(context: Context): Boolean {
        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * A null location, which happens when no fix is cached, becomes a failure response. A real fix
     * keeps only latitude and longitude.
     */
    private fun buildLocationResponse(location: Location?): ResponseModel<LocationModel> =
        location?.let {
            ResponseModel.create(
                true,
                LocationModel
                    .builder()
                    .setLatitude(it.latitude)
                    .setLongitude(it.longitude)
                    .build(),
                null
            )
        } ?: buildErrorResponse(Exception("Location not provided"))

    private fun buildErrorResponse(e: Exception): ResponseModel<LocationModel> =
        ResponseModel.create(false, null, e)
}
