/*
 * The host's overlay interfaces over the Tencent map's overlays: removing one takes it off the map.
 */
package com.lorvonix.map.consignorsdk.tencent

import android.content.Context
import com.solnorix.phantom.plugin.amap.service.bean.MBMarkerOptions
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBCircle
import com.solnorix.phantom.plugin.amap.service.interfaces.IMBMovingPointOverlay
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapMarker
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolygon
import com.solnorix.phantom.plugin.amap.service.interfaces.IMapPolyline
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.model.Circle
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import com.tencent.tencentmap.mapsdk.maps.model.Polyline

/** Keeps the host's options, when it was added from them, beside the marker. */
class TencentMapMarker @JvmOverloads constructor(
    val context: Context,
    val marker: Marker?,
    val options: MBMarkerOptions? = null
) : IMapMarker {
    override fun remove() {
        marker?.remove()
    }
}

class TencentMapPolyline(val polyline: Polyline) : IMapPolyline {
    override fun remove() = polyline.remove()
}

class TencentMapPolygon(val polygon: Polygon?) : IMapPolygon {
    override fun remove() {
        polygon?.remove()
    }
}

class TencentCircle(val circle: Circle) : IMBCircle {
    override fun remove() = circle.remove()
}

/** A marker that moves smoothly on the map it was added to. */
class TencentMovingPointOverlay(val map: TencentMap, val marker: Marker?) : IMBMovingPointOverlay {
    override fun remove() {
        marker?.remove()
    }
}
