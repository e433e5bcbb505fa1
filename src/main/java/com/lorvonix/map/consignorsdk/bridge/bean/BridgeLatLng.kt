/*
 * A point as the bridge exchanges it.
 */
package com.lorvonix.map.consignorsdk.bridge.bean

data class BridgeLatLng(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
