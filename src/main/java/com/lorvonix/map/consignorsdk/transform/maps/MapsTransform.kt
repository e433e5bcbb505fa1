/*
 * Conversions between the host's map beans and the Tencent map SDK's model types.
 */
package com.lorvonix.map.consignorsdk.transform.maps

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
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions
import com.tencent.tencentmap.mapsdk.maps.model.HeatMapOverlayProvider
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions
import com.tencent.tencentmap.mapsdk.maps.model.VisibleRegion

/**
 * Both types take latitude first; this and toMBLatLng are the point conversions that every other
 * conversion here and in the route transforms builds on.
 */
fun MBLatLng.toTencentLatLng() = LatLng(latitude, longitude)

fun LatLng.toMBLatLng() = MBLatLng(latitude, longitude)

/**
 * A null target gives a camera position with a null target; zoom, tilt and bearing pass through
 * unchanged.
 */
fun MBCameraUpdate.toTencentCameraPosition() = CameraPosition(target?.toTencentLatLng(), zoom, tilt, bearing)

/** A null position gives null. */
fun CameraPosition?.toMBCameraPosition(): MBCameraPosition? =
    this?.let { MBCameraPosition(it.target?.toMBLatLng(), it.zoom, it.tilt, it.bearing) }

/**
 * Each of the four corners is converted by name, so near-left stays near-left.
 */
fun VisibleRegion.toMBVisibleRegion() =
    MBVisibleRegion(nearLeft.toMBLatLng(), nearRight.toMBLatLng(), farLeft.toMBLatLng(), farRight.toMBLatLng())

/**
 * A null position gives marker options with a null LatLng; only position, title and zIndex are
 * carried over.
 */
fun MBMarkerOptions.toTencentMarkerOptions() = MarkerOptions(position?.toTencentLatLng()).title(title).zIndex(zIndex)

/**
 * Points keep their order, which is the order the line is drawn in; width and color pass through.
 */
fun MBPolylineOptions.toTencentPolylineOptions() =
    PolylineOptions().addAll(points.map { it.toTencentLatLng() }).width(width).color(color)

/**
 * Only the points, the fill color and the stroke color are carried over.
 */
fun MBPolygonOptions.toTencentPolygonOptions() =
    PolygonOptions().addAll(points.map { it.toTencentLatLng() }).fillColor(fillColor).strokeColor(strokeColor)

/**
 * Center, radius and fill color are carried over; a null center is passed on as null.
 */
fun MBCircleOptions.toTencentCircleOptions() =
    CircleOptions().center(centerTarget?.toTencentLatLng()).radius(radius).fillColor(fillColor)

/**
 * The heat map gets the points, in order, and the radius.
 */
fun MBHeatMapProvider.toTencentHeatMapProvider() = HeatMapOverlayProvider(points.map { it.toTencentLatLng() }, radius)

/**
 * Only the location type is carried into the style.
 */
fun MBLocationStyle.toTencentLocationStyle() = MyLocationStyle().myLocationType(myLocationType)
