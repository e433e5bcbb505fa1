/*
 * Stand-in for the Lorvonix reverse-geocode web server (a remote service that can't be had here):
 * a small HTTP server that answers POST /map/regeocode, a JSON body with lon and lat, with the
 * nearest entry of the place table below and the distance to it. Start it on localhost and point
 * ServiceManager's base-URL setting at it with useFor.
 */
package com.lorvonix.server.regeocode

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvonix.lib.network.core.ServiceManager
import com.sun.net.httpserver.HttpServer
import com.tencent.lbssearch.TencentSearch
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import java.net.InetAddress
import java.net.InetSocketAddress

class ReGeoCodeServer private constructor(private val server: HttpServer) {
    class Place(val name: String, val province: String, val city: String, val district: String, val adcode: String, val lat: Double, val lon: Double)

    val port get() = server.address.port

    /** Points ServiceManager at this server. */
    fun useFor() = apply { System.setProperty(ServiceManager.BASE_URL_SETTING, "http://localhost:$port/") }

    fun stop() = server.stop(0)

    companion object {
        val PLACES = listOf(
            Place("天安门", "北京市", "北京市", "东城区", "110101", 39.908823, 116.397470),
            Place("北京西站", "北京市", "北京市", "丰台区", "110106", 39.894960, 116.321930),
            Place("人民广场", "上海市", "上海市", "黄浦区", "310101", 31.230416, 121.473701),
            Place("广州塔", "广东省", "广州市", "海珠区", "440105", 23.106400, 113.324500),
            Place("深圳北站", "广东省", "深圳市", "龙华区", "440309", 22.609700, 114.029200),
            Place("西湖", "浙江省", "杭州市", "西湖区", "330106", 30.242800, 120.150000),
            Place("天府广场", "四川省", "成都市", "青羊区", "510105", 30.657400, 104.065900),
            Place("钟楼", "陕西省", "西安市", "碑林区", "610103", 34.260900, 108.942700),
        )

        private fun distance(lat: Double, lon: Double, place: Place) = TencentSearch.distance(LatLng(lat, lon), LatLng(place.lat, place.lon))

        /** Starts on localhost; port 0 takes a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): ReGeoCodeServer {
            val gson = Gson()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.createContext("/map/regeocode") { exchange ->
                val body = exchange.requestBody.reader().readText()
                val req = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
                val lat = req?.get("lat")?.asString?.toDoubleOrNull()
                val lon = req?.get("lon")?.asString?.toDoubleOrNull()
                val rsp = JsonObject()
                if (exchange.requestMethod != "POST" || lat == null || lon == null) {
                    rsp.addProperty("code", 400)
                    rsp.addProperty("msg", "lon and lat are required")
                } else {
                    val place = PLACES.minBy { distance(lat, lon, it) }
                    rsp.addProperty("code", 0)
                    rsp.addProperty("msg", "ok")
                    rsp.add("data", JsonObject().apply {
                        addProperty("province", place.province)
                        addProperty("city", place.city)
                        addProperty("district", place.district)
                        addProperty("address", "${place.name}附近${Math.round(distance(lat, lon, place))}米")
                        addProperty("adcode", place.adcode)
                    })
                }
                val bytes = rsp.toString().toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(if (rsp.has("data")) 200 else 400, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            return ReGeoCodeServer(server)
        }
    }
}
