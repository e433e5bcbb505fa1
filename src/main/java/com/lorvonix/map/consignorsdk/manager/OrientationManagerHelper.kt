/*
 * Shares the device's heading among listeners keyed by their owner: azimuth (0 to 360), pitch and
 * roll in degrees from the rotation-vector sensor, which is listened to while any listener is set.
 */
package com.lorvonix.map.consignorsdk.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.lorvonix.map.consignorsdk.util.MapContextUtil

object OrientationManagerHelper : SensorEventListener {
    /**
     * Keyed by owner, so a second addListener from the same owner replaces its first listener.
     */
    private val listeners = LinkedHashMap<Any, (azimuth: Float, pitch: Float, roll: Float) -> Unit>()
    /**
     * Buffers reused on every sensor event: a 3 by 3 rotation matrix, and azimuth, pitch and roll
     * in radians.
     */
    private val rotation = FloatArray(9)
    private val angles = FloatArray(3)

    private fun sensorManager() = MapContextUtil.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    @JvmStatic
    fun addListener(owner: Any, listener: (azimuth: Float, pitch: Float, roll: Float) -> Unit) {
        // The sensor is registered only for the first listener; on a device with no
        // rotation-vector sensor nothing is registered and listeners are never called.
        if (listeners.isEmpty()) {
            val manager = sensorManager()
            manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
                manager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
        listeners[owner] = listener
    }

    @JvmStatic
    fun removeListener(owner: Any) {
        // Removing an owner that was never added changes nothing; the sensor is released only when
        // the last listener goes.
        if (listeners.remove(owner) != null && listeners.isEmpty()) {
            sensorManager().unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        SensorManager.getOrientation(rotation, angles)
        // getOrientation gives azimuth in radians from -π to π; adding 360 after converting to
        // degrees and taking the remainder maps, for example, -90 to 270 and keeps 90 at 90.
        val azimuth = (Math.toDegrees(angles[0].toDouble()).toFloat() + 360f) % 360f
        val pitch = Math.toDegrees(angles[1].toDouble()).toFloat()
        val roll = Math.toDegrees(angles[2].toDouble()).toFloat()
        // Dispatches over a copy, so a listener may remove itself while it is being called.
        listeners.values.toList().forEach { it(azimuth, pitch, roll) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
