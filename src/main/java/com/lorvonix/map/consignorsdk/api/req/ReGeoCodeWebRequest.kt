/*
 * A reverse-geocode request, and the signing that turns a request's fields into the body that is
 * sent: the set fields and a timestamp, sorted by name, with the MD5 of "name=value&..." as sign.
 */
package com.lorvonix.map.consignorsdk.api.req

import java.security.MessageDigest

data class ReGeoCodeWebRequest(
    val lon: Double?,
    val lat: Double?,
    val coordinateSystem: String?,
    val isWantId: Boolean,
    val callerFlag: String?,
)

fun buildRequestSign(request: ReGeoCodeWebRequest): Map<String, String> {
    val fields = sortedMapOf(
        "lon" to request.lon?.toString(),
        "lat" to request.lat?.toString(),
        "coordinateSystem" to request.coordinateSystem,
        "isWantId" to request.isWantId.toString(),
        "callerFlag" to request.callerFlag,
        "timestamp" to System.currentTimeMillis().toString(),
    )
    val body = LinkedHashMap<String, String>()
    fields.forEach { (k, v) -> if (v != null) body[k] = v }
    val plain = body.entries.joinToString("&") { "${it.key}=${it.value}" }
    body["sign"] = MessageDigest.getInstance("MD5").digest(plain.toByteArray()).joinToString("") { "%02x".format(it) }
    return body
}
