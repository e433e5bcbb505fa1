/*
 * Stand-in for the host's map beans: the fields this library reads and writes.
 */
package com.solnorix.phantom.plugin.amap.service.bean

data class MBLatLng(val latitude: Double, val longitude: Double)

data class MBBizModel(var bizName: String? = null, var apiKey: String? = null)

data class MBCameraPosition(val target: MBLatLng?, val zoom: Float, val tilt: Float, val bearing: Float)

class MBCameraUpdate(
    var target: MBLatLng? = null,
    var zoom: Float = 0f,
    var tilt: Float = 0f,
    var bearing: Float = 0f,
    var isNewPosition: Boolean = false,
    var scorllX: Float = 0f,
    var scrollY: Float = 0f,
)

class MBMarkerOptions(var position: MBLatLng? = null, var title: String? = null, var zIndex: Float = 0f)

class MBPolylineOptions(var points: List<MBLatLng> = emptyList(), var width: Float = 0f, var color: Int = 0)

class MBPolygonOptions(var points: List<MBLatLng> = emptyList(), var fillColor: Int = 0, var strokeColor: Int = 0)

class MBCircleOptions(var centerTarget: MBLatLng? = null, var radius: Double = 0.0, var fillColor: Int = 0)

class MBHeatMapProvider(var points: List<MBLatLng> = emptyList(), var radius: Int = 0)

class MBLocationStyle(var myLocationType: Int = 0)

data class MBVisibleRegion(val nearLeft: MBLatLng, val nearRight: MBLatLng, val farLeft: MBLatLng, val farRight: MBLatLng)

class MBNaviSettingData(
    var mSetVehicleLoadSwitch: Boolean = false,
    var navVoiceControl: Int = 0,
    var mScreenOrientation: Int = 0,
    var navRouteStrategy: Int = 0,
    var mAvoidRestriction: Boolean = false,
    var mNaviMode: Int = 0,
    var mBroadcastMode: Int = 0,
    var mDayNightMode: MapMode? = null,
) {
    enum class MapMode { AUTO, DAY, NIGHT }
}
