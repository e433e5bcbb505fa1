/*
 * Adapts the Tencent map SDK's TextureMapView to the IMapView interface. Each call converts MB
 * model types to Tencent types with the transform extension functions, forwards them to tencentMap
 * or uiSettings, and converts any result back. Listener setters only store a callback in a field.
 * The SDK listeners registered once in init read those fields when an event fires, so setters can
 * be called in any order, and setting one to null stops delivery at once. Location fixes from
 * LocationManager and headings from OrientationManagerHelper both update the shared mLocation and
 * push it through MyLocationSource to the map. The host must forward lifecycle calls: onResume
 * registers both feeds, onPause removes both, and onDestroy removes only the orientation feed.
 */
package com.lorvonix.map.consignorsdk.tencent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.View

import com.tencent.gaya.framework.OpenSDK
import com.tencent.gaya.framework.SDKOptions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.UiSettings
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraPosition
import com.solnorix.phantom.plugin.amap.service.bean.MBCameraUpdate
import com.solnorix.phantom.plugin.amap.service.bean.MBCircleOptions
import com.solnorix.phantom.plugin.amap.service.bean.MBHeatMapProvider
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.MBLocationStyle
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions
import com.solnorix.phantom.plugin.amap.service.bean.MBPolygonOptions
import com.solnorix.phantom.plugin.amap.service.bean.MBPolylineOptions
import com.solnorix.phantom.plugin.amap.service.bean.MBVisibleRegion
import com.solnorix.phantom.plugin.amap.service.bean.bridge.IndependentRouteInfoModel
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup
import com.solnorix.phantom.plugin.amap.service.interfaces.ICallback
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBCircle
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBMovingPointOverlay
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapView
import com.lorvonix.map.consignorsdk.interfaces.ITracker
import com.lorvonix.map.consignorsdk.manager.IndepCalculateRouteUtil
import com.lorvonix.map.consignorsdk.manager.LocationManager
import com.lorvonix.map.consignorsdk.manager.OrientationManagerHelper
import com.lorvonix.map.consignorsdk.tracker.TrackerUtil
import com.lorvonix.map.consignorsdk.transform.parseTencentMapMarkers
import com.lorvonix.map.consignorsdk.transform.maps.toMBCameraPosition
import com.lorvonix.map.consignorsdk.transform.maps.toTencentCameraPosition
import com.lorvonix.map.consignorsdk.transform.maps.toTencentCircleOptions
import com.lorvonix.map.consignorsdk.transform.maps.toTencentHeatMapProvider
import com.lorvonix.map.consignorsdk.transform.maps.toTencentLatLng
import com.lorvonix.map.consignorsdk.transform.maps.toMBLatLng
import com.lorvonix.map.consignorsdk.transform.maps.toTencentMarkerOptions
import com.lorvonix.map.consignorsdk.transform.maps.toTencentLocationStyle
import com.lorvonix.map.consignorsdk.transform.maps.toTencentPolygonOptions
import com.lorvonix.map.consignorsdk.transform.maps.toTencentPolylineOptions
import com.lorvonix.map.consignorsdk.transform.maps.toMBVisibleRegion
import com.lorvonix.map.consignorsdk.util.MapContextUtil
import com.lorvonix.map.consignorsdk.util.ext.extSimpleName
import com.lorvonix.map.consignorsdk.util.json.JsonUtil
import com.lorvonix.map.consignorsdk.util.log.LogUtil
import kotlin.math.abs

/**
 * The context is used only as the default argument of addMarker(markerOptions); the map view
 * itself is built from MapContextUtil's context. bizModel starts as the constructor argument and
 * is replaced by setApiKey.
 */
@SuppressLint("LogUtil")
class TencentMapView @JvmOverloads constructor(
    val context: Context,
    override var bizModel: MBBizModel? = null
) : IMapView, ITracker, TencentLocationListener {

    /**
     * A single instance is shared three ways: init registers it with the map, and both the
     * location callback and the orientation callback feed it the same Location object.
     */
    private val myLocationSource by lazy { MyLocationSource() }
    /**
     * OpenSDK.initBiz runs inside the lazy block, so it executes once per instance and always
     * before the TextureMapView is constructed. The first access comes from the tencentMap
     * initializer during construction.
     */
    private val textureMapView by lazy {
        OpenSDK.initBiz(MapContextUtil.getContext(), SDKOptions.create().mode(SDKOptions.SDKMode.MODE_RELEASE))
        TextureMapView(MapContextUtil.getContext(), TencentMapOptions().setOpaque(false))
    }
    /**
     * Reading textureMapView.map here forces the lazy view into existence while the object is
     * being built. Because property initializers run in declaration order, the textureMapView
     * delegate must stay above this line. Every later use goes through ?., so a null map turns
     * calls into no-ops that return null, 0f or false.
     */
    internal var tencentMap: TencentMap? = textureMapView.map

    /**
     * Captured once in init from the map; all gesture, control, logo and scale setters and getters
     * go through this reference.
     */
    private var uiSettings: UiSettings? = null
    /**
     * Holds only the most recently added heat map overlay; addHeatMap overwrites it and
     * removeHeatMap acts on it.
     */
    private var heatTileOverlay: VectorOverlay? = null
    /**
     * Created on the first location fix and then mutated in place. The location callback writes
     * position and accuracy, and the orientation callback writes bearing.
     */
    private var mLocation: Location? = null
    /**
     * The last accepted azimuth in degrees. It becomes the bearing of every new fix and is the
     * baseline for the 3-degree change filter in onResume.
     */
    private var mDirection: Float = 0.0f
    /**
     * These listener fields are read by the SDK callbacks wired in init at the moment an event
     * fires; while a field is null, that event is only logged.
     */
    private var mCameraChangeListener: IMapView.OnCameraChangeListener? = null
    private var mOnMyLocationChangeListener: IMapView.OnMyLocationChangeListener? = null
    private var mMapClickListener: IMapView.OnMapClickListener? = null
    private var mMapLongClickListener: IMapView.OnMapLongClickListener? = null
    private var mPolylineClickListener: IMapView.OnPolylineClickListener? = null
    private var mAMapGestureListener: IMapView.OnAMapGestureListener? = null
    private var mMapLoadedListener: IMapView.OnMapLoadedListener? = null
    /**
     * Read by the info window adapter in init each time the SDK asks for a window or its contents,
     * so a new adapter affects the next window built.
     */
    internal var mInfoWindowAdapter: IMapView.InfoWindowAdapter? = null
    internal var mMarkerClickListener: IMapView.OnMarkerClickListener? = null
    internal var mInfoWindowClickListener: IMapView.OnInfoWindowClickListener? = null
    /**
     * Kept so that setMyLocationEnabled cannot switch the location layer off while a style is set;
     * getMyLocationStyle also returns it.
     */
    private var mbLocationStyle: MBLocationStyle? = null

    /**
     * Registers every SDK callback exactly once. If tencentMap is null, none are registered and
     * uiSettings stays null, so all later calls become no-ops.
     */
    init {
        // Reports a page-view event each time an instance is constructed.
        TrackerUtil.trackerPV("TencentMapView : 5.3.3-231206.06fbc0c2_06fbc0c2")
        uiSettings = tencentMap?.uiSettings
        tencentMap?.let {
            // Makes the map take fixes from myLocationSource. The map hands its own listener to
            // activate, and MyLocationSource stores that listener until deactivate.
            it.setLocationSource(myLocationSource)
            // 增加地图加载完成的回调
            it.addOnMapLoadedCallback {
                log("addOnMapLoadedCallback")
                // The listener is read only when the SDK fires this callback, so a listener set
                // after that moment is not invoked through this path.
                mMapLoadedListener?.onMapLoaded()
            }
            // 点击 Marker 事件回调
            it.setOnMarkerClickListener { marker ->
                log("setOnMarkerClickListener", rst = marker.id)
                // Wraps the SDK marker in a fresh TencentMapMarker on every click. Returns the
                // listener's Boolean, or false when no listener is set.
                mMarkerClickListener?.onMarkerClick(TencentMapMarker(it.mapContext, marker))
                    ?: false
            }

            // 自定义 InfoWindow 的回调
            it.setInfoWindowAdapter(object : TencentMap.InfoWindowAdapter {

                // Asks the adapter for a view built around a new wrapper of the clicked marker.
                // When a click listener exists, it attaches a click handler to that view. If the
                // adapter gives nothing, an empty View is returned instead, so the SDK receives
                // null only if creating that View throws.
                override fun getInfoWindow(marker: Marker?): View? {
                    // Relies on tencentMap still being non-null, as it was when this adapter was
                    // registered inside tencentMap?.let.
                    val mapMarker = TencentMapMarker(tencentMap!!.mapContext, marker)
                    var infoWindow = mInfoWindowAdapter?.getInfoWindow(mapMarker)
                    val listener = mInfoWindowClickListener
                    if (listener != null && infoWindow != null) {
                        // The listener captured above is the one current when the window was
                        // built; a later setOnInfoWindowClickListener affects only windows built
                        // afterwards.
                        infoWindow.setOnClickListener {
                            log("infoWindow?.setOnClickListener")
                            listener.onInfoWindowClick(mapMarker)
                        }
                    }
                    if (infoWindow == null) {
                        try {
                            infoWindow = View(MapContextUtil.getContext())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    return infoWindow
                }

                // Follows the same steps as getInfoWindow, but for the contents view: it attaches
                // the captured click listener when present and falls back to an empty View.
                override fun getInfoContents(marker: Marker?): View? {
                    val mapMarker = TencentMapMarker(tencentMap!!.mapContext, marker)
                    var infoContents = mInfoWindowAdapter?.getInfoContents(mapMarker)
                    val listener = mInfoWindowClickListener
                    if (listener != null && infoContents != null) {
                        infoContents.setOnClickListener {
                            log("infoContents?.setOnClickListenerr")
                            listener.onInfoWindowClick(mapMarker)
                        }
                    }

                    if (infoContents == null) {
                        try {
                            infoContents = View(MapContextUtil.getContext())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    return infoContents
                }
            })
            // 点击 Polyline 事件回调
            it.setOnPolylineClickListener { polyLine, _ ->
                log("setOnPolylineClickListener", rst = polyLine.id)
                // Each click produces a new TencentMapPolyline wrapper around the SDK polyline;
                // the second SDK argument is ignored.
                mPolylineClickListener?.onPolylineClick(TencentMapPolyline(polyLine))
            }
            // 点击 POI 事件回调
            it.setOnMapPoiClickListener { mapPoi ->
                log(
                    "setOnMapPoiClickListener",
                    rst = "lat: ${mapPoi.latitude}; lon: ${mapPoi.longitude}"
                )
                // POI taps are reported through the same map click listener as plain map taps,
                // with only the POI's coordinates, so the listener receives the same callback for
                // both.
                mMapClickListener?.onMapClick(MBLatLng(mapPoi.latitude, mapPoi.longitude))
            }

            // 点击地图事件回调。
            it.setOnMapClickListener { latLng: LatLng ->
                log(
                    "setOnMapClickListener",
                    rst = "lat: ${latLng.latitude}; lon: ${latLng.longitude}"
                )
                mMapClickListener?.onMapClick(latLng.toMBLatLng())
            }

            // 长按地图事件回调。
            it.setOnMapLongClickListener { latLng: LatLng ->
                log(
                    "setOnMapLongClickListener",
                    rst = "lat: ${latLng.latitude}; lon: ${latLng.longitude}"
                )
                mMapLongClickListener?.onMapLongClick(latLng.toMBLatLng())
            }

            // 地图视角变化事件回调。
            it.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {
                    // The SDK may pass a null position; toMBCameraPosition is called on the
                    // nullable value and its result is forwarded as is.
                    mCameraChangeListener?.onCameraChange(cameraPosition.toMBCameraPosition())
                }

                override fun onCameraChangeFinished(cameraPosition: CameraPosition?) {
                    log("onCameraChangeFinished", rst = cameraPosition?.toString())
                    mCameraChangeListener?.onCameraChangeFinish(cameraPosition.toMBCameraPosition())
                }
            })
            // Every gesture handler forwards the screen coordinates to mAMapGestureListener and
            // returns false whether or not a listener is set; the listener's own result is not
            // consulted.
            it.addTencentMapGestureListener(object: TencentMapGestureListener {
                override fun onDoubleTap(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onDoubleTap(x, y)
                    return false
                }

                override fun onSingleTap(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onSingleTap(x, y)
                    return false
                }

                override fun onFling(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onFling(x, y)
                    return false
                }

                override fun onScroll(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onScroll(x, y)
                    return false
                }

                override fun onLongPress(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onLongPress(x, y)
                    return false
                }

                override fun onDown(x: Float, y: Float): Boolean {
                   mAMapGestureListener?.onDown(x, y)
                    return false
                }

                override fun onUp(x: Float, y: Float): Boolean {
                    mAMapGestureListener?.onUp(x, y)
                    return false
                }

                override fun onMapStable() {
                    mAMapGestureListener?.onMapStable()
                }
            })
        }
    }

    /**
     * Delegates to the ITracker default implementation without adding anything.
     */
    override fun trackQpsKey(eventType: String, qpsKeyMap: Map<String, String>?) {
        super.trackQpsKey(eventType, qpsKeyMap)
    }

    /**
     * Returns the same lazily created TextureMapView for the whole life of this object.
     */
    override fun getMapView(): View {
        return textureMapView
    }

    @SuppressLint("LogUtil")
    override fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean) {
        log("setGestureScaleByMapCenter", params = "$isGestureScaleByMapCenter")
        uiSettings?.setGestureScaleByMapCenter(isGestureScaleByMapCenter)
    }

    @SuppressLint("LogUtil")
    override fun setRotateGesturesEnabled(isEnable: Boolean) {
        log("setRotateGesturesEnabled", params = "$isEnable")
        uiSettings?.isRotateGesturesEnabled = isEnable
    }

    @SuppressLint("LogUtil")
    override fun setTiltGesturesEnabled(isEnable: Boolean) {
        log("setTiltGesturesEnabled", params = "$isEnable")
        uiSettings?.isTiltGesturesEnabled = isEnable
    }

    @SuppressLint("LogUtil")
    override fun setZoomControlsEnabled(isEnable: Boolean) {
        log("setZoomControlsEnabled", params = "$isEnable")
        uiSettings?.setZoomControlsEnabled(isEnable)
    }

    @SuppressLint("LogUtil")
    override fun setMyLocationButtonEnabled(isEnable: Boolean) {
        log("setMyLocationButtonEnabled", params = "$isEnable")
        uiSettings?.isMyLocationButtonEnabled = isEnable
    }

    @SuppressLint("LogUtil")
    override fun setScrollGesturesEnabled(isEnable: Boolean) {
        log("setScrollGesturesEnabled", params = "$isEnable")
        uiSettings?.isScrollGesturesEnabled = isEnable
    }

    @SuppressLint("LogUtil")
    override fun moveCamera(update: MBCameraUpdate?) {
        log("moveCamera", params = JsonUtil.toJson(update))
        if (update?.target != null) {
            if (update.isNewPosition) {
                tencentMap?.moveCamera(CameraUpdateFactory.newCameraPosition(update.toTencentCameraPosition()))
            } else {
                tencentMap?.moveCamera(CameraUpdateFactory.newLatLng(update.target!!.toTencentLatLng()))
            }
        }
    }

    @SuppressLint("LogUtil")
    override fun animateCamera(update: MBCameraUpdate?) {
        log("animateCamera", params = JsonUtil.toJson(update))
        if (update?.target != null) {
            if (update.isNewPosition) {
                if (update.scrollY != 0f || update.scorllX != 0f) {
                    tencentMap?.animateCamera(
                        CameraUpdateFactory.scrollBy(
                            update.scorllX,
                            update.scrollY
                        )
                    )
                } else {
                    tencentMap?.animateCamera(CameraUpdateFactory.newCameraPosition(update.toTencentCameraPosition()))
                }
            } else {
                tencentMap?.animateCamera(CameraUpdateFactory.newLatLng(update.target!!.toTencentLatLng()))
            }
        }
    }

    @SuppressLint("LogUtil")
    override fun animateCamera(update: MBCameraUpdate?, cancelableCallback: IMapView.OnCancelableCallback?) {
        log("animateCamera", params = JsonUtil.toJson(update))
        if (update?.target != null) {
            tencentMap?.animateCamera(CameraUpdateFactory.newCameraPosition(update.toTencentCameraPosition()), object : TencentMap.CancelableCallback{
                override fun onFinish() {
                    cancelableCallback?.onFinish()
                }

                override fun onCancel() {
                    cancelableCallback?.onCancle()
                }
            })
        }
    }

    @SuppressLint("LogUtil")
    override fun zoomIn() {
        log("zoomIn")
        zoomIn(false)
    }

    @SuppressLint("LogUtil")
    override fun zoomIn(isAnimation: Boolean) {
        log("zoomIn", params = "$isAnimation")
        if (isAnimation) {
            tencentMap?.animateCamera(CameraUpdateFactory.zoomIn())
        } else {
            tencentMap?.moveCamera(CameraUpdateFactory.zoomIn())
        }
    }

    @SuppressLint("LogUtil")
    override fun zoomOut() {
        log("zoomOut")
        zoomOut(false)
    }

    @SuppressLint("LogUtil")
    override fun zoomOut(isAnimation: Boolean) {
        log("zoomOut", params = "$isAnimation")
        if (isAnimation) {
            tencentMap?.animateCamera(CameraUpdateFactory.zoomOut())
        } else {
            tencentMap?.moveCamera(CameraUpdateFactory.zoomOut())
        }
    }

    override fun setOnCameraChangeListener(listener: IMapView.OnCameraChangeListener?) {
        // Stored only; both camera events in init read this field when they fire.
        log("setOnCameraChangeListener", params = listener.extSimpleName())
        this.mCameraChangeListener = listener
    }

    @SuppressLint("LogUtil")
    override fun addMarker(markerOptions: MBMarkerOptions?): IMapMarker? {
        return addMarker(markerOptions, context)
    }

    @SuppressLint("LogUtil")
    override fun addMarker(markerOptions: MBMarkerOptions?, context: Context?): IMapMarker? {
        // Returns null only when the map or the options are null. The returned wrapper keeps the
        // original MB options alongside the SDK marker.
        if (tencentMap != null && markerOptions != null) {
            val marker: Marker? = tencentMap?.addMarker(markerOptions.toTencentMarkerOptions())
            log(
                "addMarker",
                params = "id: ${marker?.id}, zIndex: ${marker?.zIndex}, level: ${marker?.level}"
            )
            return TencentMapMarker(tencentMap!!.mapContext, marker, markerOptions)
        }

        return null
    }

    /**
     * 批量添加 Marker，空的配置项会被跳过。
     */
    @SuppressLint("LogUtil")
    override fun addMarkers(options: MutableList<MBMarkerOptions>?, context: Context?): MutableList<IMapMarker>? {
        // Options are added in list order. An entry whose conversion yields null is skipped as
        // well, so the result can be shorter than the input. Example: three options with the
        // middle one null produce two markers, wrapping the first and third. A null map, or a null
        // or empty list, returns null.
        tencentMap?.run {
            if (!options.isNullOrEmpty()) {
                val markerList = mutableListOf<Marker>()
                options.forEach { mbMarkerOptions ->
                    mbMarkerOptions?.toTencentMarkerOptions()?.let {
                        val marker = tencentMap!!.addMarker(it)
                        markerList.add(marker)
                        log("addMarkers", params = "id: ${marker.id}, zIndex: ${marker.zIndex}")
                    }
                }

                // Wrapping of the added SDK markers is left to parseTencentMapMarkers, together
                // with the map context.
                return parseTencentMapMarkers(tencentMap!!.mapContext, markerList)
            }
        }
        return null
    }

    @SuppressLint("LogUtil")
    override fun getMapScreenMarkers(): MutableList<IMapMarker>? {
        // Builds a new list of fresh wrappers on each call. Returns null when the map is absent or
        // the SDK returns no list.
        log("getMapScreenMarkers")
        tencentMap?.run {
            val markerList = getScreenMarkers()
            if (markerList != null) {
                val mapMarkerList = mutableListOf<IMapMarker>()
                markerList.forEach { mapMarkerList.add(TencentMapMarker(mapContext, it)) }
                return mapMarkerList
            }
        }
        return null
    }

    @SuppressLint("LogUtil")
    override fun getMaxZoomLevel(): Float {
        // Returns 0f when the map is absent.
        log("getMaxZoomLevel", rst = tencentMap?.getMaxZoomLevel().toString())
        return tencentMap?.getMaxZoomLevel() ?: 0f
    }

    @SuppressLint("LogUtil")
    override fun getMinZoomLevel(): Float {
        // Returns 0f when the map is absent.
        log("getMinZoomLevel", rst = tencentMap?.getMinZoomLevel().toString())
        return tencentMap?.getMinZoomLevel() ?: 0f
    }

    @SuppressLint("LogUtil")
    override fun getZoomLevel(): Float {
        // Reads the zoom from the current camera position; returns 0f when the map or its camera
        // position is null.
        log("getZoomLevel", rst = tencentMap?.cameraPosition?.zoom.toString())
        return tencentMap?.cameraPosition?.zoom ?: 0f
    }

    @SuppressLint("LogUtil")
    override fun clear() {
        // 清除地图所有覆盖物
        log("clear")
        // Removes every overlay from the map at once, including ones still referenced by wrappers
        // returned earlier.
        tencentMap?.clearAllOverlays()
    }

    @SuppressLint("LogUtil")
    override fun isTrafficEnabled(): Boolean {
        log("isTrafficEnabled", rst = tencentMap?.isTrafficEnabled.toString())
        // Returns false when the map is absent.
        return tencentMap?.isTrafficEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun setTrafficEnabled(enable: Boolean) {
        log("setTrafficEnabled", params = "$enable")
        tencentMap?.isTrafficEnabled = enable
    }

    @SuppressLint("LogUtil")
    override fun setMyLocationEnabled(enable: Boolean) {
        log("setMyLocationEnabled", params = "$enable")
        tencentMap?.run {
            // While a location style is set, the layer stays on whatever is passed: with
            // mbLocationStyle set, enable false still results in true. Without a style, the flag
            // is applied as given.
            isMyLocationEnabled = mbLocationStyle != null || enable
        }
    }

    @SuppressLint("LogUtil")
    override fun setScaleControlsEnabled(enable: Boolean) {
        log("setScaleControlsEnabled", params = "$enable")
        uiSettings?.setScaleViewEnabled(enable)
    }

    @SuppressLint("LogUtil")
    override fun setCompassEnabled(enable: Boolean) {
        log("setCompassEnabled", params = "$enable")
        uiSettings?.setCompassEnabled(enable)
    }

    @SuppressLint("LogUtil")
    override fun setAllGesturesEnabled(enable: Boolean) {
        log("setAllGesturesEnabled", params = "$enable")
        uiSettings?.setAllGesturesEnabled(enable)
    }

    @SuppressLint("LogUtil")
    override fun isZoomControlsEnabled(): Boolean {
        log("isZoomControlsEnabled", rst = "${uiSettings?.isZoomControlsEnabled}")
        // Returns false when uiSettings is absent.
        return uiSettings?.isZoomControlsEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isCompassEnabled(): Boolean {
        log("isCompassEnabled", rst = "${uiSettings?.isCompassEnabled}")
        return uiSettings?.isCompassEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isMyLocationButtonEnabled(): Boolean {
        log("isMyLocationButtonEnabled", rst = "${uiSettings?.isMyLocationButtonEnabled}")
        return uiSettings?.isMyLocationButtonEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isScrollGesturesEnabled(): Boolean {
        log("isScrollGesturesEnabled", rst = "${uiSettings?.isScrollGesturesEnabled}")
        return uiSettings?.isScrollGesturesEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isZoomGesturesEnabled(): Boolean {
        log("isZoomGesturesEnabled", rst = "${uiSettings?.isZoomGesturesEnabled}")
        return uiSettings?.isZoomGesturesEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isTiltGesturesEnabled(): Boolean {
        log("isTiltGesturesEnabled", rst = "${uiSettings?.isTiltGesturesEnabled}")
        return uiSettings?.isTiltGesturesEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun isRotateGesturesEnabled(): Boolean {
        log("isRotateGesturesEnabled", rst = "${uiSettings?.isRotateGesturesEnabled}")
        return uiSettings?.isRotateGesturesEnabled ?: false
    }

    @SuppressLint("LogUtil")
    override fun setZoomGesturesEnabled(isZoom: Boolean) {
        log("setZoomGesturesEnabled", params = "$isZoom")
        uiSettings?.isZoomGesturesEnabled = isZoom
    }

    @SuppressLint("LogUtil")
    override fun addPolyline(options: MBPolylineOptions?): IMapPolyline? {
        options?.let {
            // The new polyline's collision mode is set to NONE right after it is added. Returns
            // null when options is null, or when the map is absent and so no polyline is created.
            val polyLine = tencentMap?.addPolyline(it.toTencentPolylineOptions())
            polyLine?.setCollisions(PolylineOptions.PolylineCollision.NONE)
            log(
                "addPolyline",
                params = "id: ${polyLine?.id};" + " zIndex: ${polyLine?.zIndex}, level: ${polyLine?.level}"
            )
            return polyLine?.let { line -> TencentMapPolyline(line) }

        }
        return null
    }

    @SuppressLint("LogUtil")
    override fun addPolygon(options: MBPolygonOptions?): IMapPolygon? {
        options?.let {
            // Whenever options is non-null, returns a TencentMapPolygon that receives the SDK
            // polygon as is, even when it is null.
            val polygon = tencentMap?.addPolygon(it.toTencentPolygonOptions())
            log(
                "addPolygon",
                params = "id: ${polygon?.id};" + " zIndex: ${polygon?.zIndex}, level: ${polygon?.level}"
            )
            return TencentMapPolygon(polygon)
        }
        return null
    }

    @SuppressLint("LogUtil")
    override fun getVersion(): String {
        log("getVersion")
        // Returns a fixed string that does not depend on the SDK.
        return "1.0.0"
    }

    @SuppressLint("LogUtil")
    override fun removeCache(callback: IMapView.OnCacheRemoveListener?) {
        log("removeCache")
    }

    @SuppressLint("LogUtil")
    override fun addHeatMap(provider: MBHeatMapProvider?) {
        log("addHeatMap")
        provider?.let {
            // A second call overwrites heatTileOverlay, after which only the newest overlay can be
            // reached through removeHeatMap.
            heatTileOverlay = tencentMap?.addVectorOverlay(it.toTencentHeatMapProvider())
        }

    }

    @SuppressLint("LogUtil")
    override fun removeHeatMap() {
        log("removeHeatMap")
        // heatTileOverlay is not cleared afterwards, so a second call acts on the same overlay
        // again.
        heatTileOverlay?.remove()
    }

    /**
     * 按屏幕坐标占地图宽高的比例设置地图中心点。
     * @param x 距离屏幕左边的距离
     * @param y 到屏幕上边的距离
     */
    @SuppressLint("LogUtil")
    override fun setPointToCenter(x: Int, y: Int) {
        // Converts pixel offsets into fractions of the map's size before handing them to the SDK.
        // Example: a 1080x1920 map with x = 540, y = 480 gives proportions 0.5 and 0.25. The call
        // is skipped while either dimension is 0, such as before layout.
        log("setPointToCenter", params = "x = $x , y =$y")
        tencentMap?.let {
            if (it.mapHeight > 0 && it.mapWidth > 0) {
                log(
                    "setCameraCenterProportion",
                    params = "x = ${x * 1f / it.mapWidth} , y =${y * 1f / it.mapHeight}"
                )
                it.setCameraCenterProportion(x *1f/ it.mapWidth, y*1f / it.mapHeight, true)
            }
        }
    }

    /**
     * meter/pixel.
     */
    @SuppressLint("LogUtil")
    override fun getScalePerPixel(): Float {
        // Asks the projection for meters per pixel at the latitude of the camera target. Returns
        // 0F when the map, target latitude or projection is missing, or when the call throws.
        try {
            tencentMap?.let {
                val latitude = it.cameraPosition?.target?.latitude
                if (latitude != null) {
                    val projection = it.projection
                    return projection?.metersPerPixel(latitude)?.toFloat() ?: 0F
                }
            }
            return 0F
        } catch (ex: Exception) {
            ex.printStackTrace()
            log("getScalePerPixel Exception", rst = "0")
        }
        return 0F
    }

    @SuppressLint("LogUtil")
    override fun setOnMapLoadedListener(listener: IMapView.OnMapLoadedListener?) {
        // Stored only; the load callback registered in init reads this field.
        log("setOnMapLoadedListener", params = listener.extSimpleName())
        this.mMapLoadedListener = listener
    }

    @SuppressLint("LogUtil")
    override fun setInfoWindowAdapter(listener: IMapView.InfoWindowAdapter?) {
        log("setInfoWindowAdapter", params = "adapter is null: ${listener == null}")
        // Stored only; the adapter registered in init reads it on every window request.
        mInfoWindowAdapter = listener
    }

    @SuppressLint("LogUtil")
    override fun setOnMarkerClickListener(listener: IMapView.OnMarkerClickListener?) {
        // Stored only; the marker click callback in init reads it and returns false while it is
        // null.
        log("setOnMarkerClickListener", params = listener.extSimpleName())
        mMarkerClickListener = listener
    }

    override fun setOnMapTouchListener(listener: IMapView.OnMapTouchListener?) {
        // Unlike the other setters, this installs a touch listener directly on the view. Passing
        // null leaves any earlier touch listener in place.
        log("setOnMapTouchListener", params = listener.extSimpleName())
        listener?.let {
            // 设置 MapView 触摸事件
            textureMapView.setOnTouchListener { _, event ->
                listener.onTouch(event)
                // Returning false leaves the touch event unconsumed, so the map view still
                // processes it after the listener has seen it.
                false
            }
        }

    }

    @SuppressLint("LogUtil")
    override fun setOnMapClickListener(listener: IMapView.OnMapClickListener?) {
        log("setOnMapClickListener", params = listener.extSimpleName())
        // Receives both plain map taps and POI taps from init.
        mMapClickListener = listener
    }

    @SuppressLint("LogUtil")
    override fun setOnMapLongClickListener(listener: IMapView.OnMapLongClickListener?) {
        log("setOnMapLongClickListener", params = listener.extSimpleName())
        mMapLongClickListener = listener
    }

    @SuppressLint("LogUtil")
    override fun setMyLocationStyle(myLocationStyle: MBLocationStyle?) {
        // Non-null styles are serialized for the log. A non-null style is applied to the map and
        // switches the location layer on. Null only clears the stored style, leaving the map's
        // current style and layer state unchanged.
        val params = myLocationStyle?.run { JsonUtil.toJson(myLocationStyle) }
        log("setMyLocationStyle", params = params)
        mbLocationStyle = myLocationStyle
        myLocationStyle?.run {
            tencentMap?.setMyLocationStyle(toTencentLocationStyle())
            tencentMap?.isMyLocationEnabled = true
        }
    }

    @SuppressLint("LogUtil")
    override fun setMapBackground(type: Int, context: Context?) {
        // Type 2 selects map style 2; any other value, including 0 or a negative number, selects
        // style 1.
        log("setMapBackground", params = "type = $type")
        if (type == 2) {
            tencentMap?.setMapStyle(2)
        } else {
            tencentMap?.setMapStyle(1)
        }
    }

    @SuppressLint("LogUtil")
    override fun setAMapGestureListener(listener: IMapView.OnAMapGestureListener?) {
        log("setAMapGestureListener", params = listener.extSimpleName())
        // Stored only; the gesture listener in init reads it on every gesture.
        mAMapGestureListener = listener
    }

    @SuppressLint("LogUtil")
    override fun setOnInfoWindowClickListener(listener: IMapView.OnInfoWindowClickListener?) {
        log("setOnInfoWindowClickListener", params = listener.extSimpleName())
        // Read when a window is built, so it applies only to windows built after this call.
        mInfoWindowClickListener = listener
    }

    /**
     * 获取屏幕坐标对应的经纬度
     */
    @SuppressLint("LogUtil")
    override fun getMBLatLngFromScreenLocation(x: Int, y: Int): MBLatLng? {
        // Returns null when the map or its projection is absent, or when the projection gives no
        // result.
        log("getMBLatLngFromScreenLocation")
        tencentMap?.let {
            val latLng = it.projection?.fromScreenLocation(Point(x, y))
            if (latLng != null) {
                return latLng.toMBLatLng()
            }
        }
        return null
    }

    /**
     * 将经纬度转换成屏幕上的点
     */
    @SuppressLint("LogUtil")
    override fun toScreenLocation(mbLatLng: MBLatLng?): Point? {
        // Returns null for a null coordinate or an absent map; otherwise returns whatever the
        // projection gives, which may itself be null.
        log("toScreenLocation")
        mbLatLng?.let {
            tencentMap?.let {
                return it.projection?.toScreenLocation(mbLatLng.toTencentLatLng())
            }
            return null
        }
        return null
    }

    /** 地图onCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is ignored. Instead, the full resume path runs, which registers both
        // listeners and resumes the view.
        log("onCreate")
        onResume()
    }

    @SuppressLint("LogUtil")
    override fun onStart() {
        // Forwards the start event to the map view.
        log("onStart")
        textureMapView.onStart()
    }

    @SuppressLint("LogUtil")
    override fun onSaveInstanceState(outState: Bundle?) {
        log("onSaveInstanceState")
    }

    @SuppressLint("LogUtil")
    override fun onPause() {
        // Both feeds are unregistered before the view pauses, so no fixes or headings are pushed
        // into a paused map.
        log("onPause")
        OrientationManagerHelper.removeListener(this)
        LocationManager.removeListener(this)
        textureMapView.onPause()
    }

    @SuppressLint("LogUtil")
    override fun onRestart() {
        log("onRestart")
        // Forwards the restart event to the map view.
        textureMapView.onRestart()
    }

    @SuppressLint("LogUtil")
    override fun onStop() {
        log("onStop")
        // Forwards the stop event to the map view.
        textureMapView.onStop()
    }

    @SuppressLint("LogUtil")
    override fun onResume() {
        log("onResume")
        // The lambda is registered with this instance as owner, and onPause and onDestroy remove
        // it by the same owner.
        OrientationManagerHelper.addListener(this) { azimuth, pitch, roll ->
            // 只接受 0 到 360 度的 azimuth，变化小于 3 度时忽略
            if (azimuth.isNaN() || azimuth < 0 || azimuth > 360|| abs(azimuth - mDirection) < 3.0) {
                return@addListener
            }
            mDirection = azimuth
            // Runs only once a fix exists. The bearing is written into the same Location and
            // re-pushed to the map, but mOnMyLocationChangeListener is not told about heading-only
            // changes.
            mLocation?.run {
                mLocation?.bearing = azimuth
                mLocation?.let {
                    myLocationSource.onLocationChanged(it)
                }
            }
        }
        // Registers this instance both as the owner key and as the TencentLocationListener that
        // receives onLocationChanged.
        LocationManager.addListener(this, this)
        textureMapView.onResume()
    }

    @SuppressLint("LogUtil")
    override fun onDestroy() {
        log("onDestroy")
        // Only the orientation listener is removed here; the location listener is removed in
        // onPause.
        OrientationManagerHelper.removeListener(this)
        textureMapView.onDestroy()
    }

    @SuppressLint("LogUtil")
    override fun setLogoBottomMargin(bottomMargin: Int) {
        log("setLogoBottomMargin", params = "margin = $bottomMargin")
        // Passes the requested margin as the first element of the margin array, with a fixed
        // second value and a fixed position argument.
        uiSettings?.setLogoPosition(
            1,
            intArrayOf(bottomMargin, 16)
        )
    }

    @SuppressLint("LogUtil")
    override fun moveCameraBound(padding: Int, southwest: MBCameraUpdate?, northeast: MBCameraUpdate?) {
        // The two updates' targets become two corner points fitted with equal padding. If either
        // update or its target is null, the camera does not move.
        log("moveCameraBound")
        southwest?.target?.let { sw ->
            northeast?.target?.let { ne ->
                newLatLngBoundsRect(padding, mutableListOf(sw, ne))
            }
        }
    }

    override fun newLatLngBoundsRect(padding: Int, pointList: List<MBLatLng>?) {
        // Applies the same padding to all four sides.
        log("newLatLngBoundsRect1")
        newLatLngBoundsRect(padding, padding, padding, padding, pointList)
    }

    /**
     * 移动视野以包含所有点
     */
    @SuppressLint("LogUtil")
    override fun newLatLngBoundsRect(
        paddingLeft: Int,
        paddingRight: Int,
        paddingTop: Int,
        paddingBottom: Int,
        pointList: List<MBLatLng>?
    ) {
        try {
            // Logs the point list through JsonUtil.toJsonFilter with a limit of 10. Any exception
            // thrown while building the bounds or moving the camera is printed and swallowed,
            // leaving the camera where it was.
            log("newLatLngBoundsRect2", JsonUtil.toJsonFilter(pointList, 10))
            if (pointList.isNullOrEmpty()) {
                return
            }

            // A single point cannot form a useful bounds box, so the camera just recenters on it
            // without changing the zoom.
            if (pointList.size == 1) {
                tencentMap?.moveCamera(CameraUpdateFactory.newLatLng((pointList[0].toTencentLatLng())))
                return
            }

            val builder = LatLngBounds.Builder()
            builder.include(pointList.map { it.toTencentLatLng() })
            // The paddings are passed in left, right, top, bottom order, the same as this method's
            // parameters.
            tencentMap?.moveCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    builder.build(),
                    paddingLeft,
                    paddingRight,
                    paddingTop,
                    paddingBottom
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun newLatLngBoundsRectWithCenter(padding: Int, pointList: List<MBLatLng>?, centerPoint: MBLatLng?) {
        // Applies the same padding to all four sides.
        log("newLatLngBoundsRectWithCenter")
        newLatLngBoundsRectWithCenter(padding, padding, padding, padding, pointList, centerPoint)
    }

    override fun newLatLngBoundsRectWithCenter(paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int, pointList: List<MBLatLng>?, centerPoint: MBLatLng?) {
        log("newLatLngBoundsRectWithCenter")
        // Either a null center or an empty point list makes this a no-op. Unlike
        // newLatLngBoundsRect, exceptions are not caught here.
        centerPoint?: return
        if (pointList.isNullOrEmpty()) {
            return
        }

        val builder = LatLngBounds.Builder()
        // 每个点再加上它关于中心点的对称点，使中心点落在视野中心
        pointList.forEach {
            builder.include(it.toTencentLatLng())
            builder.include(LatLng(2*centerPoint.latitude-it.latitude, 2*centerPoint.longitude-it.longitude))
        }
        tencentMap?.moveCamera(
            CameraUpdateFactory.newLatLngBoundsRect(
                builder.build(),
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom
            )
        )
    }

    @SuppressLint("LogUtil")
    override fun removeMarker(mapMarker: IMapMarker?) {
        log("removeMarker")
        // Delegates removal to the marker wrapper; a null marker is ignored.
        mapMarker?.remove()
    }

    /**
     * 添加可平滑移动的 Marker。
     */
    @SuppressLint("LogUtil")
    override fun addSmoothMarker(context: Context?, markerOptions: MBMarkerOptions?): IMBMovingPointOverlay? {

        // The context is only checked for null. The returned overlay wraps the map and a marker
        // newly added from the options.
        if (tencentMap != null && context != null && markerOptions != null) {
            return TencentMovingPointOverlay(
                tencentMap!!,
                tencentMap?.addMarker(markerOptions.toTencentMarkerOptions())
            )
        }
        return null
    }

    @SuppressLint("LogUtil")
    override fun getCameraPosition(): MBCameraPosition? {
        log("getCameraPosition")
        // toMBCameraPosition is called on a possibly null camera position, so the result follows
        // that conversion's handling of null.
        return tencentMap?.cameraPosition.toMBCameraPosition()
    }

    @SuppressLint("LogUtil")
    override fun addCircleV2(mbCircleOptions: MBCircleOptions?): IMBCircle? {
        // Returns null without touching the map when the options or their centerTarget are
        // missing, and also when the map is absent or the SDK returns no circle.
        log("addCircleV2", params = JsonUtil.toJsonFilter(mbCircleOptions))
        mbCircleOptions?.centerTarget ?: return null
        tencentMap?.addCircle(mbCircleOptions.toTencentCircleOptions())?.let {
            return TencentCircle(it)
        }
        return null
    }

    override fun setOnPolylineClickListener(listener: IMapView.OnPolylineClickListener?) {
        log("setOnPolylineClickListener", params = listener.extSimpleName())
        // Stored only; the polyline click callback in init reads it.
        mPolylineClickListener = listener
    }

    override fun setZoom(zoom: Float) {
        // Sets the zoom without animation by delegating to setZoom(zoom, false).
        log("setZoom", params = zoom.toString())
        setZoom(zoom, false)
    }

    override fun setZoom(zoom: Float, animated: Boolean) {
        log("setZoom", params = "zoom = $zoom , animated = $animated")
        // zoomTo sets an absolute level, unlike zoomIn and zoomOut, which step relative to the
        // current zoom.
        if (animated) {
            tencentMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom))
        } else {
            tencentMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        }
    }

    @SuppressLint("LogUtil")
    override fun getVisibleRegion(): MBVisibleRegion? {
        // Returns null when the map, projection, visible region or its conversion is missing.
        tencentMap?.projection?.visibleRegion?.toMBVisibleRegion()?.let {
            return it
        }
        return null
    }

    /**
     * 按请求 id 获取独立算路的路径组
     */
    @SuppressLint("LogUtil")
    override fun getIndepNaviPathGroup(independentReqUid: String): MBAMapNaviPathGroup? {
        // Looks the request id up in the shared map kept by IndepCalculateRouteUtil. A missing id
        // gives null; a stored value of another type makes the cast throw.
        return IndepCalculateRouteUtil.getBridgePathGroupMap()
            .get(independentReqUid) as MBAMapNaviPathGroup?
    }

    /**
     * 按请求 id 获取独立算路的路径组
     */
    @SuppressLint("LogUtil")
    override fun getFtaRoutePathGroup(independentReqUid: String): FtaRoutePathGroup? {
        // Same lookup pattern as getIndepNaviPathGroup: null for a missing id, and the cast throws
        // on a stored value of another type.
        return IndepCalculateRouteUtil.getFtaRoutePathGroupMap()
            .get(independentReqUid) as FtaRoutePathGroup?
    }

    /**
     * 按请求 id 获取独立算路的路线信息
     */
    @SuppressLint("LogUtil")
    override fun getIndepRouteInfoModel(independentReqUid: String): IndependentRouteInfoModel? {
        // Null for a missing id; the cast throws when the stored value has another type.
        return IndepCalculateRouteUtil.getBridgeRouteInfoModelMap()
            .get(independentReqUid) as IndependentRouteInfoModel?
    }

    @SuppressLint("LogUtil")
    override fun reloadMap() {
        log("reloadMap")
    }

    override fun getMyLocationStyle(): MBLocationStyle? {
        // Returns the value last passed to setMyLocationStyle, not one read back from the map.
        return mbLocationStyle
    }

    @SuppressLint("LogUtil")
    override fun setOnMyLocationChangeListener(listener: IMapView.OnMyLocationChangeListener?) {
        log("setOnMyLocationChangeListener", params = listener.extSimpleName())
        // Notified from onLocationChanged with the shared, mutable Location instance.
        mOnMyLocationChangeListener = listener
    }

    override fun setApiKey(mbBizModel: MBBizModel?) {
        log("setApiKey", params = "mbBizModel = ${JsonUtil.toJson(mbBizModel)}")
        // Replaces bizModel and reports the serialized model to the tracker; nothing on the map
        // changes.
        bizModel = mbBizModel
        TrackerUtil.trackerPV("QPS__setQpsKey", JsonUtil.toJson(mbBizModel))
    }

    override fun call(method: String, params: String) {
    }

    override fun call(method: String, params: String, callback: ICallback) {
    }

    override fun onStatusUpdate(status: String, resultParam: Int, message: String) {
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, error: Int, reason: String?) {
        // A fix with a non-zero error code holds no valid position and is dropped.
        if (error != 0) return
        // The Location is created once, using the provider of the first fix. Later fixes overwrite
        // only latitude, longitude, accuracy and bearing, so the provider stays the first one.
        if (null == mLocation) {
            mLocation = Location(tencentLocation.provider)
        }
        mLocation?.latitude = tencentLocation.latitude
        mLocation?.longitude = tencentLocation.longitude
        mLocation?.accuracy = tencentLocation.accuracy
        // The bearing comes from the latest accepted compass azimuth, not from the fix itself.
        mLocation?.bearing = mDirection
        // The same Location object goes to the map and to the listener; a listener that keeps it
        // will see later in-place updates.
        myLocationSource.onLocationChanged(mLocation)
        mOnMyLocationChangeListener?.onMyLocationChange(mLocation)
    }

    /**
     * Holds the map's listener between activate and deactivate. Fixes pushed before activate or
     * after deactivate are dropped.
     */
    class MyLocationSource : LocationSource {
        private var mListener: LocationSource.OnLocationChangedListener? = null
        @SuppressLint("LogUtil")
        override fun activate(listener: LocationSource.OnLocationChangedListener) {
            LogUtil.logABV2(this, "activate", null, null)
            mListener = listener
        }

        @SuppressLint("LogUtil")
        override fun deactivate() {
            LogUtil.logABV2(this, "deactivate", null, null)
            mListener = null
        }

        /**
         * A null location is ignored rather than forwarded.
         */
        fun onLocationChanged(location: Location?) {
            if (location != null) {
                mListener?.onLocationChanged(location)
            }
        }
    }

    /**
     * Every entry is tagged with this instance and the map view, along with the method name,
     * parameters and result.
     */
    private fun log(method: String, params: String? = null, rst: String? = null) {
        LogUtil.logAB(this, textureMapView, method, params, rst)
    }
}
