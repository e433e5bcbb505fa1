/*
 * Stand-in for the host's map plug-in API (interfaces): only the members this library calls or overrides.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces

import android.content.Context
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.solnorix.phantom.plugin.amap.service.bean.*
import com.solnorix.phantom.plugin.amap.service.bean.bridge.IndependentRouteInfoModel
import com.solnorix.phantom.plugin.amap.service.bean.ftamap.FtaRoutePathGroup
import com.solnorix.phantom.plugin.amap.service.bean.navi.model.MBAMapNaviPathGroup

interface ICallback
interface IMapMarker { fun remove() }
interface IMapPolyline { fun remove() }
interface IMapPolygon { fun remove() }
interface IMBCircle { fun remove() }
interface IMBMovingPointOverlay { fun remove() }

interface IMapView {
    interface OnCancelableCallback { fun onFinish(); fun onCancle() }
    interface OnCameraChangeListener {
        fun onCameraChange(position: MBCameraPosition?)
        fun onCameraChangeFinish(position: MBCameraPosition?)
    }
    fun interface OnMyLocationChangeListener { fun onMyLocationChange(location: Location?) }
    fun interface OnMapClickListener { fun onMapClick(latLng: MBLatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(latLng: MBLatLng) }
    fun interface OnPolylineClickListener { fun onPolylineClick(polyline: IMapPolyline) }
    interface OnAMapGestureListener {
        fun onDoubleTap(x: Float, y: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onFling(x: Float, y: Float)
        fun onScroll(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
        fun onDown(x: Float, y: Float)
        fun onUp(x: Float, y: Float)
        fun onMapStable()
    }
    fun interface OnMapLoadedListener { fun onMapLoaded() }
    interface InfoWindowAdapter {
        fun getInfoWindow(marker: IMapMarker): View?
        fun getInfoContents(marker: IMapMarker): View?
    }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: IMapMarker): Boolean }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: IMapMarker) }
    fun interface OnMapTouchListener { fun onTouch(event: MotionEvent) }
    interface OnCacheRemoveListener

    fun getMapView(): View
    fun setGestureScaleByMapCenter(isGestureScaleByMapCenter: Boolean)
    fun setRotateGesturesEnabled(isEnable: Boolean)
    fun setTiltGesturesEnabled(isEnable: Boolean)
    fun setZoomControlsEnabled(isEnable: Boolean)
    fun setMyLocationButtonEnabled(isEnable: Boolean)
    fun setScrollGesturesEnabled(isEnable: Boolean)
    fun moveCamera(update: MBCameraUpdate?)
    fun animateCamera(update: MBCameraUpdate?)
    fun animateCamera(update: MBCameraUpdate?, cancelableCallback: OnCancelableCallback?)
    fun zoomIn()
    fun zoomIn(isAnimation: Boolean)
    fun zoomOut()
    fun zoomOut(isAnimation: Boolean)
    fun setOnCameraChangeListener(listener: OnCameraChangeListener?)
    fun addMarker(markerOptions: MBMarkerOptions?): IMapMarker?
    fun addMarker(markerOptions: MBMarkerOptions?, context: Context?): IMapMarker?
    fun addMarkers(options: MutableList<MBMarkerOptions>?, context: Context?): MutableList<IMapMarker>?
    fun getMapScreenMarkers(): MutableList<IMapMarker>?
    fun getMaxZoomLevel(): Float
    fun getMinZoomLevel(): Float
    fun getZoomLevel(): Float
    fun clear()
    fun isTrafficEnabled(): Boolean
    fun setTrafficEnabled(enable: Boolean)
    fun setMyLocationEnabled(enable: Boolean)
    fun setScaleControlsEnabled(enable: Boolean)
    fun setCompassEnabled(enable: Boolean)
    fun setAllGesturesEnabled(enable: Boolean)
    fun isZoomControlsEnabled(): Boolean
    fun isCompassEnabled(): Boolean
    fun isMyLocationButtonEnabled(): Boolean
    fun isScrollGesturesEnabled(): Boolean
    fun isZoomGesturesEnabled(): Boolean
    fun isTiltGesturesEnabled(): Boolean
    fun isRotateGesturesEnabled(): Boolean
    fun setZoomGesturesEnabled(isZoom: Boolean)
    fun addPolyline(options: MBPolylineOptions?): IMapPolyline?
    fun addPolygon(options: MBPolygonOptions?): IMapPolygon?
    fun getVersion(): String
    fun removeCache(callback: OnCacheRemoveListener?)
    fun addHeatMap(provider: MBHeatMapProvider?)
    fun removeHeatMap()
    fun setPointToCenter(x: Int, y: Int)
    fun getScalePerPixel(): Float
    fun setOnMapLoadedListener(listener: OnMapLoadedListener?)
    fun setInfoWindowAdapter(listener: InfoWindowAdapter?)
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?)
    fun setOnMapTouchListener(listener: OnMapTouchListener?)
    fun setOnMapClickListener(listener: OnMapClickListener?)
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?)
    fun setMyLocationStyle(myLocationStyle: MBLocationStyle?)
    fun setMapBackground(type: Int, context: Context?)
    fun setAMapGestureListener(listener: OnAMapGestureListener?)
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?)
    fun getMBLatLngFromScreenLocation(x: Int, y: Int): MBLatLng?
    fun toScreenLocation(mbLatLng: MBLatLng?): Point?
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onSaveInstanceState(outState: Bundle?)
    fun onPause()
    fun onRestart()
    fun onStop()
    fun onResume()
    fun onDestroy()
    fun setLogoBottomMargin(bottomMargin: Int)
    fun moveCameraBound(padding: Int, southwest: MBCameraUpdate?, northeast: MBCameraUpdate?)
    fun newLatLngBoundsRect(padding: Int, pointList: List<MBLatLng>?)
    fun newLatLngBoundsRect(paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int, pointList: List<MBLatLng>?)
    fun newLatLngBoundsRectWithCenter(padding: Int, pointList: List<MBLatLng>?, centerPoint: MBLatLng?)
    fun newLatLngBoundsRectWithCenter(paddingLeft: Int, paddingRight: Int, paddingTop: Int, paddingBottom: Int, pointList: List<MBLatLng>?, centerPoint: MBLatLng?)
    fun removeMarker(mapMarker: IMapMarker?)
    fun addSmoothMarker(context: Context?, markerOptions: MBMarkerOptions?): IMBMovingPointOverlay?
    fun getCameraPosition(): MBCameraPosition?
    fun addCircleV2(mbCircleOptions: MBCircleOptions?): IMBCircle?
    fun setOnPolylineClickListener(listener: OnPolylineClickListener?)
    fun setZoom(zoom: Float)
    fun setZoom(zoom: Float, animated: Boolean)
    fun getVisibleRegion(): MBVisibleRegion?
    fun getIndepNaviPathGroup(independentReqUid: String): MBAMapNaviPathGroup?
    fun getFtaRoutePathGroup(independentReqUid: String): FtaRoutePathGroup?
    fun getIndepRouteInfoModel(independentReqUid: String): IndependentRouteInfoModel?
    fun reloadMap()
    fun getMyLocationStyle(): MBLocationStyle?
    fun setOnMyLocationChangeListener(listener: OnMyLocationChangeListener?)
    fun setApiKey(mbBizModel: MBBizModel?)
    fun call(method: String, params: String)
    fun call(method: String, params: String, callback: ICallback)
}
