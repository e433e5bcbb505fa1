/*
 * Shares one feed of location fixes among listeners keyed by their owner. Updates are requested
 * from TencentLocationManager when the first listener is added and removed with the last one.
 */
package com.lorvonix.map.consignorsdk.manager

import com.lorvonix.map.consignorsdk.util.MapContextUtil
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

object LocationManager : TencentLocationListener {
    private const val INTERVAL_MILLIS = 1000L
    private val listeners = LinkedHashMap<Any, TencentLocationListener>()

    /** A second listener of the same owner replaces the first. */
    @JvmStatic
    fun addListener(owner: Any, listener: TencentLocationListener) {
        if (listeners.isEmpty()) {
            TencentLocationManager.getInstance(MapContextUtil.getContext()).requestLocationUpdates(INTERVAL_MILLIS, this)
        }
        listeners[owner] = listener
    }

    @JvmStatic
    fun removeListener(owner: Any) {
        if (listeners.remove(owner) != null && listeners.isEmpty()) {
            TencentLocationManager.getInstance(MapContextUtil.getContext()).removeUpdates(this)
        }
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String?) {
        listeners.values.toList().forEach { it.onLocationChanged(tencentLocation, error, reason) }
    }

    override fun onStatusUpdate(status: String, resultParam: Int, message: String) {
        listeners.values.toList().forEach { it.onStatusUpdate(status, resultParam, message) }
    }
}
