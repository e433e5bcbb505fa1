/*
 * Stand-in for the host's reverse-geocode beans.
 */
package com.solnorix.phantom.plugin.amap.service.bean.services.geocoder

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

class MBRegeocodeWebQuery(val point: MBLatLng?, val coordinateSystem: String? = "gcj02", val isWantId: Boolean = false, val callerFlag: String? = null)

data class MBRegeocodeWebResult(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var address: String? = null,
    var adcode: String? = null,
)
