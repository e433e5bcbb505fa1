/*
 * The reverse-geocode web response, and its conversion to the host's result.
 */
package com.lorvonix.map.consignorsdk.api.rsp

import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebResult

class ReGeoCodeWebResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: ReGeoCodeWebData? = null,
)

class ReGeoCodeWebData(
    val province: String? = null,
    val city: String? = null,
    val district: String? = null,
    val address: String? = null,
    val adcode: String? = null,
)

/** An absent data gives an empty result. */
fun ReGeoCodeWebData?.toMBRegeocodeWebResult(): MBRegeocodeWebResult =
    MBRegeocodeWebResult(this?.province, this?.city, this?.district, this?.address, this?.adcode)
