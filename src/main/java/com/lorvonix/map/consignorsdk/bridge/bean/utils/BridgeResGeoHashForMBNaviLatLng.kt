/*
 * Carries one nullable string of geohash points, which defaults to null.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.utils

data class BridgeResGeoHashForMBNaviLatLng(var geoHashPoints: String? = null)
