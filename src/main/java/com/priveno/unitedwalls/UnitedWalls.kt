/*
 * Application class that, on process start, opens a private SharedPreferences file named after the
 * current process and logs the privacy-policy flag, which reads false while the key is absent.
 */
package com.priveno.unitedwalls

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class UnitedWalls : Hilt_UnitedWalls() {
    /**
     * Null until onCreate assigns it, so read it only after the application has been created.
     */
    var preferences: SharedPreferences? = null

    override fun onCreate() {
        super.onCreate()
        preferences = this.getSharedPreferences(
            getProcessName() + "_preferences",
            Context.MODE_PRIVATE
        )

        Log.d("PREFs", "${preferences?.getBoolean("privacy-policy-accepted", false)}")
    }
}
