/*
 * Response carrying a distance as a Float, 0 when not set.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

data class BridgeResCalculateLineDistance(
    var distance: Float = 0f
)
