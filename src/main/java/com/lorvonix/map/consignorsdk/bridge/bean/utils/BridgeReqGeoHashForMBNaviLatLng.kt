/*
 * Request wrapping a mutable list of points, empty by default.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

data class BridgeReqGeoHashForMBNaviLatLng(
    var points: MutableList<MBLatLng> = mutableListOf()
)
