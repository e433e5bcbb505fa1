/*
 * Request carrying two points for a straight-line distance; every field defaults to null.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

import com.lorvonix.map.consignorsdk.bridge.bean.BridgeBizModel
import com.lorvonix.map.consignorsdk.bridge.bean.BridgeLatLng

data class BridgeReqCalculateLineDistance(
    var fromLocation: BridgeLatLng? = null,
    var toLocation: BridgeLatLng? = null,
    var bizModel: BridgeBizModel? = null,
)
