/*
 * Handles both steps of a last-known-location request, picked by requestType. With 0 it checks the
 * location permission, starts the location call, and wires success to a new instance with type 1
 * and failure to LocationSettingsFailureListener. With any other type the parameter is a nullable
 * Location: a value goes to the callback in owner.c, and null calls owner.g().
 */
package com.mirofen.utils

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location

import com.mirofen.ui.SecureBaseActivity
import com.google.crypto.tink.internal.t_2

class LocationRequestFunction(
    private val owner: t_2,
    private val requestType: Int
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        if (requestType == 0) {
            param as e4.e
            if (o1.b_2.a(owner.a as SecureBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                o1.b_2.a(owner.a as SecureBaseActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                val locationClient = owner.d as b4.a_2

                // Builds and runs the last-known-location call of the location client
                val callBuilder = I4.f_2()
                callBuilder.b = true
                callBuilder.d = ai.syvevia.faceclient.utils.d_2.b0
                callBuilder.c = 2414
                val lastLocationTask = locationClient.c(0, callBuilder.a())

                lastLocationTask.addSuccessListener(l4.k_2.a, app.callbacks.CallbackDispatcher(18, LocationRequestFunction(owner, 1)))
                lastLocationTask.addFailureListener(l4.k_2.a, LocationSettingsFailureListener(owner, 1))
            }
            // Type 0 never reaches the Location branch below; without permission it returns and no
            // callback runs at all.
            return
        }
        val location = (param as Location?)
        if (location != null) (owner.c as (Location) -> Unit).invoke(location) else owner.g()
    }
}
