/*
 * Request for a route distance between two points; type defaults to 0, the other fields to null.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

import com.lorvonix.map.consignorsdk.bridge.bean.BridgeBizModel
import com.lorvonix.map.consignorsdk.bridge.bean.BridgeLatLng

data class BridgeReqCalculateRouteDistance(
    var fromLocation: BridgeLatLng? = null,
    var toLocation: BridgeLatLng? = null,
    var type: Int = 0,
    var bizModel: BridgeBizModel? = null,
)
