/*
 * Stand-in for the Tencent map SDK's model types (a renderer, not rebuilt): plain holders of what
 * the map keeps. Overlays remove themselves from the TencentMap that made them.
 */
package com.tencent.tencentmap.mapsdk.maps.model

import com.tencent.tencentmap.mapsdk.maps.TencentMap

data class LatLng(val latitude: Double, val longitude: Double)

data class CameraPosition(val target: LatLng?, val zoom: Float, val tilt: Float = 0f, val bearing: Float = 0f)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        fun include(list: List<LatLng>) = apply { points.addAll(list) }
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no points included" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }
}

data class VisibleRegion(val nearLeft: LatLng, val nearRight: LatLng, val farLeft: LatLng, val farRight: LatLng) {
    val latLngBounds get() = LatLngBounds.Builder().include(listOf(nearLeft, nearRight, farLeft, farRight)).build()
}

data class MapPoi(val latitude: Double, val longitude: Double)

/** Any overlay kept by a TencentMap; ids are unique per map. */
abstract class Overlay(internal val map: TencentMap, val id: String, val zIndex: Float = 0f) {
    val level = 0
    /**
     * Only drops the overlay from the map's list, since nothing is drawn here; the real SDK also
     * clears it from the rendered map.
     */
    fun remove() = map.removeOverlay(this)
}

class MarkerOptions(var position: LatLng?) {
    var title: String? = null
    var zIndex = 0f
    fun title(t: String?) = apply { title = t }
    fun zIndex(z: Float) = apply { zIndex = z }
}

class Marker(map: TencentMap, id: String, val options: MarkerOptions) : Overlay(map, id, options.zIndex) {
    var position = options.position
    val title get() = options.title
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 0f
    var color = 0
    fun addAll(list: List<LatLng>) = apply { points.addAll(list) }
    fun width(w: Float) = apply { width = w }
    fun color(c: Int) = apply { color = c }
    enum class PolylineCollision { NONE, POI, MARKER }
}

class Polyline(map: TencentMap, id: String, val options: PolylineOptions) : Overlay(map, id) {
    var collisions: Array<out PolylineOptions.PolylineCollision> = emptyArray()
        private set
    fun setCollisions(vararg c: PolylineOptions.PolylineCollision) { collisions = c }
}

class PolygonOptions {
    val points = mutableListOf<LatLng>()
    var fillColor = 0
    var strokeColor = 0
    fun addAll(list: List<LatLng>) = apply { points.addAll(list) }
    fun fillColor(c: Int) = apply { fillColor = c }
    fun strokeColor(c: Int) = apply { strokeColor = c }
}

class Polygon(map: TencentMap, id: String, val options: PolygonOptions) : Overlay(map, id)

class CircleOptions {
    var center: LatLng? = null
    var radius = 0.0
    var fillColor = 0
    fun center(c: LatLng?) = apply { center = c }
    fun radius(r: Double) = apply { radius = r }
    fun fillColor(c: Int) = apply { fillColor = c }
}

class Circle(map: TencentMap, id: String, val options: CircleOptions) : Overlay(map, id)

abstract class VectorOverlayProvider

class HeatMapOverlayProvider(val points: List<LatLng>, val radius: Int) : VectorOverlayProvider()

class VectorOverlay(map: TencentMap, id: String, val provider: VectorOverlayProvider) : Overlay(map, id)

class MyLocationStyle {
    var myLocationType = 0
        private set
    fun myLocationType(type: Int) = apply { myLocationType = type }
}

interface TencentMapGestureListener {
    fun onDoubleTap(x: Float, y: Float): Boolean
    fun onSingleTap(x: Float, y: Float): Boolean
    fun onFling(x: Float, y: Float): Boolean
    fun onScroll(x: Float, y: Float): Boolean
    fun onLongPress(x: Float, y: Float): Boolean
    fun onDown(x: Float, y: Float): Boolean
    fun onUp(x: Float, y: Float): Boolean
    fun onMapStable()
}
