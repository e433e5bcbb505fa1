/*
 * Stand-in for the Tencent map SDK's map (a renderer, not rebuilt): TencentMap keeps what is added
 * to it (overlays, camera, flags, listeners) so calls have effect and can be read back, and moves
 * the camera at once, firing the camera listener. The projection is plain Web Mercator arithmetic.
 */
package com.tencent.tencentmap.mapsdk.maps

import android.content.Context
import android.graphics.Point
import android.location.Location
import android.view.View
import android.widget.FrameLayout
import com.tencent.tencentmap.mapsdk.maps.model.*
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

class TencentMapOptions {
    var isOpaque = true
        private set
    fun setOpaque(opaque: Boolean) = apply { isOpaque = opaque }
}

class TextureMapView(context: Context, val options: TencentMapOptions) : FrameLayout(context) {
    val map = TencentMap(context, this)
    /**
     * Each lifecycle call does nothing here, while the real map view uses them to start, pause and
     * release its rendering.
     */
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onRestart() {}
    fun onStop() {}
    fun onDestroy() {}
}

/**
 * Every flag is only stored and read back: no zoom controls, compass, scale bar or logo are drawn
 * and no gestures are handled, unlike the real map.
 */
class UiSettings {
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isMyLocationButtonEnabled = false
    var isZoomControlsEnabled = true
        private set
    var isScaleViewEnabled = false
        private set
    var isCompassEnabled = false
        private set
    var isGestureScaleByMapCenter = false
        private set
    var logoPosition = 0 to intArrayOf()
        private set
    fun setZoomControlsEnabled(enabled: Boolean) { isZoomControlsEnabled = enabled }
    fun setScaleViewEnabled(enabled: Boolean) { isScaleViewEnabled = enabled }
    fun setCompassEnabled(enabled: Boolean) { isCompassEnabled = enabled }
    fun setGestureScaleByMapCenter(enabled: Boolean) { isGestureScaleByMapCenter = enabled }
    fun setLogoPosition(position: Int, margins: IntArray) { logoPosition = position to margins }
    fun setAllGesturesEnabled(enabled: Boolean) {
        isRotateGesturesEnabled = enabled
        isTiltGesturesEnabled = enabled
        isScrollGesturesEnabled = enabled
        isZoomGesturesEnabled = enabled
    }
}

interface LocationSource {
    fun interface OnLocationChangedListener { fun onLocationChanged(location: Location) }
    fun activate(listener: OnLocationChangedListener)
    fun deactivate()
}

/** Changes a camera position on a given map. */
class CameraUpdate internal constructor(internal val apply: (CameraPosition, TencentMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic fun newCameraPosition(position: CameraPosition) = CameraUpdate { _, _ -> position }
    @JvmStatic fun newLatLng(target: LatLng) = CameraUpdate { c, _ -> c.copy(target = target) }
    @JvmStatic fun zoomTo(zoom: Float) = CameraUpdate { c, _ -> c.copy(zoom = zoom) }
    @JvmStatic fun zoomIn() = CameraUpdate { c, _ -> c.copy(zoom = c.zoom + 1) }
    @JvmStatic fun zoomOut() = CameraUpdate { c, _ -> c.copy(zoom = c.zoom - 1) }
    @JvmStatic fun scrollBy(x: Float, y: Float) = CameraUpdate { c, map ->
        val p = map.projection
        c.copy(target = p.fromScreenLocation(Point((p.centerX() + x).toInt(), (p.centerY() + y).toInt())))
    }

    /** Centres the bounds and picks the largest zoom at which they fit inside the padded view. */
    @JvmStatic fun newLatLngBoundsRect(bounds: LatLngBounds, left: Int, right: Int, top: Int, bottom: Int) =
        CameraUpdate { c, map ->
            val sw = Projection.world(bounds.southwest, 0f)
            val ne = Projection.world(bounds.northeast, 0f)
            val width = (map.mapWidth - left - right).toDouble()
            val height = (map.mapHeight - top - bottom).toDouble()
            val zoom = if (width <= 0 || height <= 0) c.zoom
            else log2(min(width / maxOf(ne.first - sw.first, 1e-9), height / maxOf(sw.second - ne.second, 1e-9))).toFloat()
            val center = Projection.latLng((sw.first + ne.first) / 2, (sw.second + ne.second) / 2, 0f)
            c.copy(target = center, zoom = zoom)
        }
}

/**
 * Ignores the camera's tilt and bearing, which the real projection takes into account.
 */
class Projection internal constructor(private val map: TencentMap) {
    private val camera get() = map.cameraPosition
    internal fun centerX() = map.mapWidth * map.centerProportion.first
    internal fun centerY() = map.mapHeight * map.centerProportion.second

    fun toScreenLocation(latLng: LatLng): Point {
        val c = world(camera.target ?: LatLng(0.0, 0.0), camera.zoom)
        val p = world(latLng, camera.zoom)
        return Point(Math.round(p.first - c.first + centerX()).toInt(), Math.round(p.second - c.second + centerY()).toInt())
    }

    fun fromScreenLocation(point: Point): LatLng {
        val c = world(camera.target ?: LatLng(0.0, 0.0), camera.zoom)
        return latLng(c.first + point.x - centerX(), c.second + point.y - centerY(), camera.zoom)
    }

    fun metersPerPixel(latitude: Double): Double =
        EARTH_CIRCUMFERENCE * cos(Math.toRadians(latitude)) / worldSize(camera.zoom)

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(
            fromScreenLocation(Point(0, map.mapHeight)), fromScreenLocation(Point(map.mapWidth, map.mapHeight)),
            fromScreenLocation(Point(0, 0)), fromScreenLocation(Point(map.mapWidth, 0)))

    internal companion object {
        const val EARTH_CIRCUMFERENCE = 40075016.686
        fun worldSize(zoom: Float) = 256.0 * 2.0.pow(zoom.toDouble())
        fun world(l: LatLng, zoom: Float): Pair<Double, Double> {
            val size = worldSize(zoom)
            val y = ln(tan(PI / 4 + Math.toRadians(l.latitude) / 2))
            return (l.longitude + 180) / 360 * size to (1 - y / PI) / 2 * size
        }
        fun latLng(x: Double, y: Double, zoom: Float): LatLng {
            val size = worldSize(zoom)
            val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / size))) - PI / 2)
            return LatLng(lat, x / size * 360 - 180)
        }
    }
}

class TencentMap internal constructor(val mapContext: Context, private val view: View) {
    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnPolylineClickListener { fun onPolylineClick(polyline: Polyline, latLng: LatLng) }
    fun interface OnMapPoiClickListener { fun onClicked(poi: MapPoi) }
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(latLng: LatLng) }
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker?): View?
        fun getInfoContents(marker: Marker?): View?
    }
    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition?)
        fun onCameraChangeFinished(cameraPosition: CameraPosition?)
    }
    interface CancelableCallback { fun onFinish(); fun onCancel() }

    val uiSettings = UiSettings()
    val overlays = mutableListOf<Overlay>()
    private var nextId = 0
    var cameraPosition = CameraPosition(LatLng(39.908823, 116.397470), 10f)
        private set
    internal var centerProportion = 0.5f to 0.5f
    /**
     * Only stored; no traffic layer is shown, unlike the real map.
     */
    var isTrafficEnabled = false
    var mapStyle = 1
        private set
    var myLocationStyle: MyLocationStyle? = null
        private set
    /** The last fix the location source pushed while the location layer was on. */
    var myLocation: Location? = null
        private set
    private var locationSource: LocationSource? = null
    var isMyLocationEnabled = false
        set(value) {
            if (value != field) {
                if (value) locationSource?.activate { myLocation = it } else locationSource?.deactivate()
            }
            field = value
        }

    /**
     * These callbacks and the gesture listeners are kept but never invoked in this stub, since
     * nothing loads or is touched; the real map calls them when it finishes loading and on user
     * gestures.
     */
    val mapLoadedCallbacks = mutableListOf<OnMapLoadedCallback>()
    val gestureListeners = mutableListOf<TencentMapGestureListener>()
    /**
     * None of these listeners is ever called here, as no taps or camera drags come in, and the
     * info window adapter is never asked for a view; the real map calls them on user input.
     */
    var markerClickListener: OnMarkerClickListener? = null; private set
    var infoWindowAdapter: InfoWindowAdapter? = null; private set
    var polylineClickListener: OnPolylineClickListener? = null; private set
    var poiClickListener: OnMapPoiClickListener? = null; private set
    var mapClickListener: OnMapClickListener? = null; private set
    var mapLongClickListener: OnMapLongClickListener? = null; private set
    var cameraChangeListener: OnCameraChangeListener? = null; private set

    fun setLocationSource(source: LocationSource?) { locationSource = source }
    fun addOnMapLoadedCallback(callback: OnMapLoadedCallback) { mapLoadedCallbacks.add(callback) }
    fun addTencentMapGestureListener(listener: TencentMapGestureListener) { gestureListeners.add(listener) }
    fun setOnMarkerClickListener(l: OnMarkerClickListener?) { markerClickListener = l }
    fun setInfoWindowAdapter(a: InfoWindowAdapter?) { infoWindowAdapter = a }
    fun setOnPolylineClickListener(l: OnPolylineClickListener?) { polylineClickListener = l }
    fun setOnMapPoiClickListener(l: OnMapPoiClickListener?) { poiClickListener = l }
    fun setOnMapClickListener(l: OnMapClickListener?) { mapClickListener = l }
    fun setOnMapLongClickListener(l: OnMapLongClickListener?) { mapLongClickListener = l }
    fun setOnCameraChangeListener(l: OnCameraChangeListener?) { cameraChangeListener = l }

    val mapWidth get() = view.width
    val mapHeight get() = view.height
    val projection get() = Projection(this)
    fun getMaxZoomLevel() = 20f
    fun getMinZoomLevel() = 3f

    fun moveCamera(update: CameraUpdate) {
        val next = update.apply(cameraPosition, this)
        cameraPosition = next.copy(zoom = next.zoom.coerceIn(getMinZoomLevel(), getMaxZoomLevel()))
        cameraChangeListener?.onCameraChange(cameraPosition)
        cameraChangeListener?.onCameraChangeFinished(cameraPosition)
    }

    /** No frames are drawn, so an animation ends at once. */
    @JvmOverloads
    fun animateCamera(update: CameraUpdate, callback: CancelableCallback? = null) {
        moveCamera(update)
        callback?.onFinish()
    }

    /**
     * The animate flag is ignored and the new centre takes effect at once, unlike the real map,
     * which animates the shift when the flag is true.
     */
    fun setCameraCenterProportion(x: Float, y: Float, animate: Boolean) { centerProportion = x to y }
    fun setMyLocationStyle(style: MyLocationStyle) { myLocationStyle = style }
    fun setMapStyle(style: Int) { mapStyle = style }

    private fun <T : Overlay> keep(make: (String) -> T): T = make("overlay_${nextId++}").also { overlays.add(it) }
    fun addMarker(options: MarkerOptions): Marker = keep { Marker(this, it, options) }
    fun addPolyline(options: PolylineOptions): Polyline = keep { Polyline(this, it, options) }
    fun addPolygon(options: PolygonOptions): Polygon = keep { Polygon(this, it, options) }
    fun addCircle(options: CircleOptions): Circle = keep { Circle(this, it, options) }
    fun addVectorOverlay(provider: VectorOverlayProvider): VectorOverlay = keep { VectorOverlay(this, it, provider) }
    fun getScreenMarkers(): List<Marker> = overlays.filterIsInstance<Marker>()
    fun removeOverlay(overlay: Overlay) { overlays.remove(overlay) }
    fun clearAllOverlays() = overlays.clear()
}
