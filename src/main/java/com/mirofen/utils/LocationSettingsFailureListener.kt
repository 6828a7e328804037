/*
 * Handles failures of location tasks, with behaviour picked by actionType. With 0, a J3.j_2
 * exception whose status carries a PendingIntent starts that intent's sender for a result, using
 * request code 1001. Any other exception shows a toast. Any other actionType only calls owner.g(),
 * which is how LocationRequestFunction's failed last-location call ends.
 */
package com.mirofen.utils

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.ComponentActivity

import com.mirofen.ui.SecureBaseActivity
import com.google.android.gms.common.api.Status
import com.google.crypto.tink.internal.t_2

class LocationSettingsFailureListener(
    private val owner: t_2,
    private val actionType: Int
) : tasks.FailureListener {
    override fun onFailure(exception: Exception) {
        if (actionType == 0) {
            val result: Exception = exception
            if (result is J3.j_2) {
                try {
                    // Opens the resolution screen for the location settings, if one is offered
                    val activity: ComponentActivity = owner.b as SecureBaseActivity
                    val status: Status = result.X
                    if (status.Z != null) {
                        // On Android 14 and above an options bundle derived from
                        // ActivityOptions.makeBasic() is passed; older versions pass null.
                        val bundle: Bundle? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                            B.j_2.d(ActivityOptions.makeBasic()).toBundle() else null
                        val intent: PendingIntent = status.Z
                        L3.z_2.g(intent)
                        // The outcome comes back to the activity under request code 1001.
                        activity.startIntentSenderForResult(intent.intentSender, 1001, null, 0, 0, 0, bundle)
                    }
                } catch (sendError: IntentSender.SendIntentException) {
                    Toast.makeText(owner.a as SecureBaseActivity, "Cannot open GPS settings", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(
                    owner.a as SecureBaseActivity,
                    "Location settings are not satisfied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            owner.g()
        }
    }
}
