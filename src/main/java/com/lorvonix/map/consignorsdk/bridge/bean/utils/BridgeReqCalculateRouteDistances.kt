/*
 * Batch route-distance request with lists of origin and destination points, each defaulting to an
 * empty list; the remaining fields default to null.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.lorvonix.map.consignorsdk.bridge.bean.BridgeBizModel

data class BridgeReqCalculateRouteDistances(
    var type: String? = null,
    var strategy: Int? = null,
    var requireExtension: String? = null,
    var origins: List<MBLatLng> = mutableListOf(),
    var destination: List<MBLatLng> = mutableListOf(),
    var bizModel: BridgeBizModel? = null
)
