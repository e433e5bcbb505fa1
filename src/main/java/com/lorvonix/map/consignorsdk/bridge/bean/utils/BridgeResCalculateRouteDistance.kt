/*
 * Holds one route distance result: distance, duration, origin and destination IDs, code and info.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

data class BridgeResCalculateRouteDistance(
    var distance: Float = 0f,
    var duration: Long = 0,
    var originID: Int = 0,
    var code: Int = 0,
    var info: String? = null,
    var destID: Int = 0
)
