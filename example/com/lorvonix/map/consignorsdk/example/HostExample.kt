/*
 * A host's use of the library under Robolectric, run by `mvn -q -Pexample test`: the host gives the
 * context, registers the config service and starts the reverse-geocode stand-in server, then calls
 * each job and prints what came back.
 */
package com.lorvonix.map.consignorsdk.example

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.lorvonix.biz.configcenter.service.MBConfigService
import com.lorvonix.biz.configcenter.service.SettingsConfigService
import com.lorvonix.lib.componentcore.ApiManager
import com.lorvonix.map.consignorsdk.bridge.bean.setting.toBridgeRspNavConfigureInfo
import com.lorvonix.map.consignorsdk.config.MapConfigCenter
import com.lorvonix.map.consignorsdk.impls.services.geocoder.MBGeocodeSearch
import com.lorvonix.map.consignorsdk.impls.services.route.MBRouteSearch
import com.lorvonix.map.consignorsdk.tencent.TencentMapView
import com.lorvonix.map.consignorsdk.util.MapContextUtil
import com.lorvonix.server.regeocode.ReGeoCodeServer
import com.solnorix.phantom.plugin.amap.service.bean.*
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebQuery
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRouteResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.route.IRouteSearch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs as a Robolectric test so that the map view, the location shadows and the main looper exist
 * without a device; it asserts nothing and only prints what each call gives back.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {

    @Test
    fun run() {
        // The host's part.
        val app = RuntimeEnvironment.getApplication()
        // Must come before anything that calls MapContextUtil.getContext, such as the shared
        // location and orientation feeds, which otherwise throw; init keeps the application
        // context rather than the one passed.
        MapContextUtil.init(app)
        // MapConfigCenter.OnlineConfig reads these two keys back as raw JSON strings; here the biz
        // name consignor maps to an API key, and route source 1 maps to consignor.
        ApiManager.register(MBConfigService::class.java, SettingsConfigService(mapOf(
            "truckNavi.biz_name_map_key_mapping" to "{\"consignor\":\"key-1\"}",
            "truckNavi.route_source_biz_name_mapping" to "{\"1\":\"consignor\"}")))
        // The geocode searches below are answered by this server, so it must be running before
        // they are sent; it is stopped only after both answers arrive or the wait runs out.
        val server = ReGeoCodeServer.start().useFor()
        // The same biz model goes to the map view and to both searches, so their tracking events
        // carry the name consignor.
        val biz = MBBizModel("consignor")
        val tiananmen = MBLatLng(39.9088, 116.3975)
        val westStation = MBLatLng(39.8950, 116.3219)
        val peoplesSquare = MBLatLng(31.2304, 121.4737)

        // Map view, laid out as a host's layout would.
        val map = TencentMapView(app, biz)
        // Gives the view a 1080 by 1920 size, as a host's layout pass would, so that converting
        // between points and screen positions has a screen to work on.
        map.getMapView().layout(0, 0, 1080, 1920)
        // addMarkers may return null, hence the safe call on its size.
        val markers = map.addMarkers(mutableListOf(MBMarkerOptions(tiananmen, "A"), MBMarkerOptions(westStation, "B")), app)
        println("map: markers ${markers?.size}, polyline ${map.addPolyline(MBPolylineOptions(listOf(tiananmen, westStation), 8f)) != null}")
        map.moveCamera(MBCameraUpdate(tiananmen, zoom = 12f, isNewPosition = true))
        println("map: camera ${map.getCameraPosition()}")
        val screen = map.toScreenLocation(westStation)
        // Turns the screen position back into a point, which should land near westStation; a null
        // screen position skips the second conversion.
        println("map: $westStation -> screen $screen -> ${screen?.let { map.getMBLatLngFromScreenLocation(it.x, it.y) }}")
        // The location may be null, so each field is read with a safe call.
        map.setOnMyLocationChangeListener { println("map: my location ${it?.latitude}, ${it?.longitude} ±${it?.accuracy} m") }
        // The view is resumed before the fix is simulated and paused only after the looper has
        // run, so the listener is live while the fix is delivered.
        map.onResume()
        // Granting fine location and enabling the GPS provider on the shadows lets the simulated
        // fix reach listeners of the system LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val system = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(system).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(system).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9042; longitude = 116.4074; accuracy = 12f; time = System.currentTimeMillis()
        })
        // Robolectric holds work posted to the main looper until the looper is idled, so this runs
        // the callbacks that carry the fix.
        shadowOf(Looper.getMainLooper()).idle()
        map.onPause()

        // Route search.
        val routes = MBRouteSearch(app, biz)
        // Prints the status code, the message, the first path's distance and the number of paths;
        // a result with null paths prints a null distance and 0 paths.
        fun show(mode: String, r: MBRouteResult, msg: String, code: Int) =
            println("route $mode: $code $msg, distance ${r.paths?.firstOrNull()?.distance} m, paths ${r.paths?.size ?: 0}")
        // westStation is a waypoint, so the drive passes through it on the way to peoplesSquare.
        routes.calculateDriveRoute(IRouteSearch.DriveRouteQuery(tiananmen, peoplesSquare, listOf(westStation))) { r, m, c -> show("drive", r, m, c) }
        routes.calculateWalkRoute(IRouteSearch.WalkRouteQuery(tiananmen, westStation)) { r, m, c -> show("walk", r, m, c) }
        // A null query is answered at once with code -1602 and no paths, as MBRouteSearchTest
        // checks.
        routes.calculateDriveRoute(null) { r, m, c -> show("drive null query", r, m, c) }
        // Drive plans are not supported and come back with code -1 and a message saying so.
        routes.calculateDrivePlan(IRouteSearch.DrivePlanQuery()) { _, m, c -> println("route drive plan: $c $m") }

        // Reverse geocode, answered on the main looper.
        val geocode = MBGeocodeSearch(app, biz)
        // Counted by the callbacks, which run on the main looper only when the loop below idles
        // it.
        var answers = 0
        for (point in listOf(tiananmen, peoplesSquare)) {
            geocode.regeocodeSearchWeb(MBRegeocodeWebQuery(point)) { r, c -> answers++; println("geocode $point: $c $r") }
        }
        // Waits at most 10 seconds for the two answers, idling the looper every 20 ms so that
        // answers already back are delivered; on timeout the loop ends with fewer answers and the
        // server is stopped anyway.
        val deadline = System.currentTimeMillis() + 10_000
        while (answers < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        server.stop()

        // Online config and nav settings.
        println("config: ${MapConfigCenter.OnlineConfig.bizNameMapKeyMapping} ${MapConfigCenter.OnlineConfig.sourceBizNameMap}")
        // toBridgeRspNavConfigureInfo turns these values into the bridge's integer codes, which
        // BridgeBeansTest pins down case by case.
        val settings = MBNaviSettingData(mSetVehicleLoadSwitch = true, navVoiceControl = 2, mNaviMode = 1,
            mBroadcastMode = 0, mDayNightMode = MBNaviSettingData.MapMode.NIGHT)
        println("nav settings: ${settings.toBridgeRspNavConfigureInfo()}")
    }
}
