/*
 * Stand-in for Tencent location (a device service): fixes come from Android's LocationManager,
 * GPS provider, and reach each TencentLocationListener on the main looper.
 */
package com.tencent.map.geolocation

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class TencentLocation(val provider: String, val latitude: Double, val longitude: Double, val accuracy: Float)

interface TencentLocationListener {
    fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String?)
    fun onStatusUpdate(status: String, resultParam: Int, message: String)
}

class TencentLocationManager private constructor(private val context: Context) {
    private val system = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val bridges = mutableMapOf<TencentLocationListener, LocationListener>()

    /**
     * Always returns ERROR_OK and delivers only GPS fixes with no error or status update; the real
     * Tencent manager also uses network positioning and returns a nonzero code when it cannot
     * start.
     */
    @Suppress("MissingPermission")
    fun requestLocationUpdates(intervalMillis: Long, listener: TencentLocationListener): Int {
        val bridge = LocationListener { l: Location ->
            listener.onLocationChanged(TencentLocation(l.provider ?: LocationManager.GPS_PROVIDER, l.latitude, l.longitude, l.accuracy), ERROR_OK, "ok")
        }
        bridges.put(listener, bridge)?.let { system.removeUpdates(it) }
        system.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0f, bridge, Looper.getMainLooper())
        return ERROR_OK
    }

    fun removeUpdates(listener: TencentLocationListener) {
        bridges.remove(listener)?.let { system.removeUpdates(it) }
    }

    companion object {
        const val ERROR_OK = 0
        private var instance: TencentLocationManager? = null

        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager {
            val app = context.applicationContext ?: context
            return instance?.takeIf { it.context === app } ?: TencentLocationManager(app).also { instance = it }
        }
    }
}
