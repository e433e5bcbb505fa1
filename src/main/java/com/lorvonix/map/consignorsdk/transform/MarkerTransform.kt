/*
 * Wraps markers of the Tencent map for the host.
 */
package com.lorvonix.map.consignorsdk.transform

import android.content.Context
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.lorvonix.map.consignorsdk.tencent.TencentMapMarker
import com.tencent.tencentmap.mapsdk.maps.model.Marker

fun parseTencentMapMarkers(context: Context, markers: List<Marker>): MutableList<IMapMarker> =
    markers.mapTo(mutableListOf()) { TencentMapMarker(context, it) }
