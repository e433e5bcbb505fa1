/*
 * Robolectric tests that drive TencentMapView through its IMapView methods and check the results
 * on the Tencent map it wraps, which they read through the map property. setUp initialises
 * MapContextUtil, builds a fresh view for the "consignor" business and lays it out at 1080 by 1920
 * so that projection has a screen size. tearDown pauses the view after each test. The tests cover
 * overlays, camera moves and their callbacks, zoom flags, screen projection and bounds fitting,
 * location fixes and heading, click routing, and lookup of independent route path groups.
 */
package com.lorvonix.map.consignorsdk.tencent

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.os.Looper
import android.os.SystemClock
import com.lorvonix.map.consignorsdk.manager.IndepCalculateRouteUtil
import com.lorvonix.map.consignorsdk.util.MapContextUtil
import com.solnorix.phantom.plugin.amap.service.bean.*
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import kotlin.math.cos
import kotlin.math.sin
import android.location.LocationManager as SystemLocationManager

@RunWith(RobolectricTestRunner::class)
class TencentMapViewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared points for most tests: b lies west of a (longitude 116.3219 against 116.3975) and
     * slightly south (39.8950 against 39.9088).
     */
    private val a = MBLatLng(39.9088, 116.3975)
    private val b = MBLatLng(39.8950, 116.3219)
    private lateinit var view: TencentMapView
    /**
     * This re-reads view.tencentMap on every access, and the !! makes a test fail with
     * NullPointerException if the view holds no Tencent map.
     */
    private val map get() = view.tencentMap!!

    @Before
    fun setUp() {
        MapContextUtil.init(app)
        view = TencentMapView(app, MBBizModel("consignor"))
        // The bounds checks in projectionRoundTripsAndBoundsFit come from this size: 1080 - 100
        // padding = 980 and 1920 - 100 = 1820, each with one pixel of slack.
        view.getMapView().layout(0, 0, 1080, 1920)
    }

    @After
    fun tearDown() = view.onPause()

    @Test
    fun overlaysAreAddedAndRemoved() {
        // Each entry is a bound remove reference, taken now and invoked at the end; addMarkers
        // adds two more, which makes six overlays.
        val added = listOf(
            view.addMarker(MBMarkerOptions(a, "A"))!!::remove,
            view.addPolyline(MBPolylineOptions(listOf(a, b), 8f))!!::remove,
            view.addPolygon(MBPolygonOptions(listOf(a, b, MBLatLng(39.9, 116.35))))!!::remove,
            view.addCircleV2(MBCircleOptions(a, 500.0))!!::remove,
        ) + view.addMarkers(mutableListOf(MBMarkerOptions(a), MBMarkerOptions(b)), app)!!.map { it::remove }
        assertEquals(6, map.overlays.size)
        // A circle without a centre must give null, and the empty overlay list after the six
        // removes shows it added nothing.
        assertNull(view.addCircleV2(MBCircleOptions(null, 500.0)))
        added.forEach { it() }
        assertTrue(map.overlays.isEmpty())
    }

    @Test
    fun cameraMovesAnimatesAndReports() {
        val seen = mutableListOf<String>()
        view.setOnCameraChangeListener(object : IMapView.OnCameraChangeListener {
            override fun onCameraChange(position: MBCameraPosition?) { seen += "change" }
            override fun onCameraChangeFinish(position: MBCameraPosition?) { seen += "finish" }
        })
        view.moveCamera(MBCameraUpdate(a, zoom = 12f, isNewPosition = true))
        assertEquals(MBCameraPosition(a, 12f, 0f, 0f), view.getCameraPosition())
        // This update keeps its default zoom of 0f and has isNewPosition false, so the test
        // expects only the target to change and the zoom to stay at 12.
        view.moveCamera(MBCameraUpdate(b))
        assertEquals(b, view.getCameraPosition()!!.target)
        assertEquals(12f, view.getZoomLevel())
        var finished = false
        // onFinish must run before animateCamera returns, because finished is checked on the next
        // line; any cancel fails the test.
        view.animateCamera(MBCameraUpdate(a, zoom = 15f, isNewPosition = true), object : IMapView.OnCancelableCallback {
            override fun onFinish() { finished = true }
            override fun onCancle() = fail()
        })
        assertTrue(finished)
        assertEquals(MBCameraPosition(a, 15f, 0f, 0f), view.getCameraPosition())
        // Only the order of the first two events is checked; six events are expected in all across
        // the two moves and the animation.
        assertEquals(listOf("change", "finish"), seen.take(2))
        assertEquals(6, seen.size)
        // A zoom above the range must be clamped to getMaxZoomLevel.
        view.setZoom(25f)
        assertEquals(view.getMaxZoomLevel(), view.getZoomLevel())
    }

    @Test
    fun zoomControlsAreReportedApartFromZoomGestures() {
        view.setZoomControlsEnabled(false)
        // Turning zoom gestures on must not turn the disabled zoom controls back on.
        view.setZoomGesturesEnabled(true)
        assertFalse(view.isZoomControlsEnabled())
    }

    @Test
    fun projectionRoundTripsAndBoundsFit() {
        view.moveCamera(MBCameraUpdate(a, zoom = 14f, isNewPosition = true))
        val point = view.toScreenLocation(b)!!
        val back = view.getMBLatLngFromScreenLocation(point.x, point.y)!!
        // At these latitudes, 1e-3 degrees is roughly 100 m.
        assertEquals(b.latitude, back.latitude, 1e-3)
        assertEquals(b.longitude, back.longitude, 1e-3)

        view.newLatLngBoundsRect(100, listOf(a, b))
        for (p in listOf(a, b).map { view.toScreenLocation(it)!! }) {
            assertTrue("$p", p.x in 99..981 && p.y in 99..1821)
        }
        val zoom = view.getZoomLevel()
        // With a single point, the view is expected to centre on it and keep the zoom from the
        // previous fit.
        view.newLatLngBoundsRect(100, listOf(b))
        assertEquals(MBCameraPosition(b, zoom, 0f, 0f), view.getCameraPosition())

        val center = MBLatLng(39.90, 116.38)
        // The target must be the given centre to within 1e-6 degrees, not the midpoint of a and b.
        view.newLatLngBoundsRectWithCenter(100, listOf(a, b), center)
        val target = view.getCameraPosition()!!.target!!
        assertEquals(center.latitude, target.latitude, 1e-6)
        assertEquals(center.longitude, target.longitude, 1e-6)
    }

    @Test
    fun locationFixesReachListenerOnlyWhileResumedAndHeadingIsFiltered() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)
        shadowOf(sensors).addSensor(sensor)
        fun heading(degrees: Double) {
            // This builds a rotation-vector quaternion about the z axis for -degrees. For 90
            // degrees, half is -π/4, giving values (0, 0, -0.7071, 0.7071), which the test expects
            // to read as a bearing of 90.
            val half = Math.toRadians(-degrees) / 2
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setValues(floatArrayOf(0f, 0f, sin(half).toFloat(), cos(half).toFloat())).setTimestamp(1).build())
        }
        // The permission and the enabled GPS provider let the shadow location manager deliver the
        // simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        shadowOf(system).setProviderEnabled(SystemLocationManager.GPS_PROVIDER, true)
        fun fix(lat: Double) {
            shadowOf(system).simulateLocation(Location(SystemLocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 116.4; accuracy = 10f
                time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // Idling the main looper for two seconds runs the callbacks that the fix queued,
            // including delayed ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        val got = mutableListOf<Double>()
        view.setOnMyLocationChangeListener { got += it!!.latitude }
        view.setMyLocationEnabled(true)
        view.onResume()
        fix(39.90)
        assertEquals(listOf(39.90), got)
        assertEquals(39.90, map.myLocation!!.latitude, 1e-9)
        // A callback with error code 1 must neither reach the listener nor move map.myLocation.
        view.onLocationChanged(TencentLocation(SystemLocationManager.GPS_PROVIDER, 0.0, 0.0, 0f), 1, "no fix")
        assertEquals(listOf(39.90), got)
        assertEquals(39.90, map.myLocation!!.latitude, 1e-9)

        heading(90.0)
        assertEquals(90f, map.myLocation!!.bearing, 0.01f)
        // A 2-degree turn from 90 must be ignored, while the 10-degree turn to 100 below must be
        // applied.
        heading(92.0)
        assertEquals(90f, map.myLocation!!.bearing, 0.01f)
        heading(100.0)
        assertEquals(100f, map.myLocation!!.bearing, 0.01f)

        view.onPause()
        // After onPause, neither this fix nor the 200-degree heading may change what the listener
        // or the map saw.
        fix(39.95)
        heading(200.0)
        assertEquals(listOf(39.90), got)
        assertEquals(100f, map.myLocation!!.bearing, 0.01f)
    }

    @Test
    fun clicksReachTheCurrentListeners() {
        val marker = view.addMarker(MBMarkerOptions(a)) as TencentMapMarker
        val line = view.addPolyline(MBPolylineOptions(listOf(a, b))) as TencentMapPolyline
        val clicks = mutableListOf<Any>()
        // Even before a listener is set, the map has a marker click listener, and it returns
        // false.
        assertFalse(map.markerClickListener!!.onMarkerClick(marker.marker!!))
        view.setOnMarkerClickListener { clicks += (it as TencentMapMarker).marker!!; true }
        view.setOnMapClickListener { clicks += it }
        view.setOnPolylineClickListener { clicks += (it as TencentMapPolyline).polyline }
        assertTrue(map.markerClickListener!!.onMarkerClick(marker.marker!!))
        map.mapClickListener!!.onMapClick(LatLng(1.0, 2.0))
        // A POI click is expected to reach the map click listener as MBLatLng(3.0, 4.0).
        map.poiClickListener!!.onClicked(MapPoi(3.0, 4.0))
        map.polylineClickListener!!.onPolylineClick(line.polyline, LatLng(a.latitude, a.longitude))
        assertEquals(listOf<Any>(marker.marker!!, MBLatLng(1.0, 2.0), MBLatLng(3.0, 4.0), line.polyline), clicks)

        view.setOnMapClickListener(null)
        // After the map click listener is cleared, the map still has a click handler, but the
        // click records nothing.
        map.mapClickListener!!.onMapClick(LatLng(5.0, 6.0))
        assertEquals(4, clicks.size)
    }

    @Test
    fun independentPathGroupsAreLookedUpById() {
        val group = MBAMapNaviPathGroup()
        // The group goes into the map returned by IndepCalculateRouteUtil.getBridgePathGroupMap;
        // the view must return the same instance for its id and null for an unknown id.
        IndepCalculateRouteUtil.getBridgePathGroupMap()["req-1"] = group
        assertSame(group, view.getIndepNaviPathGroup("req-1"))
        assertNull(view.getIndepNaviPathGroup("req-2"))
    }
}
