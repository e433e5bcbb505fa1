/*
 * Stand-in for Tencent route search (a route-planning server that can't be had here): a small
 * working replacement that plans from the query's own points, from through the waypoints to to,
 * with great-circle distances and a duration from a speed per mode. It answers synchronously.
 */
package com.tencent.lbssearch

import android.content.Context
import com.tencent.lbssearch.`object`.param.*
import com.tencent.lbssearch.`object`.result.*
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

abstract class HttpResponseListener<T> {
    abstract fun onSuccess(statusCode: Int, result: T)
    abstract fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?)
}

class TencentSearch(val context: Context, val key: String) {

    fun getRoutePlan(param: DrivingParam, listener: HttpResponseListener<DrivingResultObject?>) =
        plan(param, 40.0, listener) { DrivingResultObject(it) }

    fun getRoutePlan(param: TruckingParam, listener: HttpResponseListener<TruckingResultObject?>) =
        plan(param, 30.0, listener) { TruckingResultObject(it) }

    fun getRoutePlan(param: BicyclingParam, listener: HttpResponseListener<BicyclingResultObject?>) =
        plan(param, 15.0, listener) { BicyclingResultObject(it) }

    fun getRoutePlan(param: WalkingParam, listener: HttpResponseListener<WalkingResultObject?>) =
        plan(param, 5.0, listener) { WalkingResultObject(it) }

    private fun <T> plan(param: RoutePlanningParam, kmPerHour: Double, listener: HttpResponseListener<T?>, wrap: (RouteResult) -> T) {
        val from = param.from
        val to = param.to
        if (from == null || to == null) {
            listener.onFailure(INVALID_PARAM, "from and to are required", null)
            return
        }
        val points = listOf(from) + param.wayPoints + to
        val meters = points.zipWithNext { a, b -> distance(a, b) }.sum()
        // Unlike the Tencent route service, which times a route along roads, this stub times the
        // straight path at a fixed speed. For example, 10,000 m driving at 40 km/h gives 10 / 40 *
        // 60 = 15 minutes.
        val minutes = meters / 1000 / kmPerHour * 60
        listener.onSuccess(0, wrap(RouteResult(listOf(Route(meters.toFloat(), minutes.toFloat(), points)))))
    }

    companion object {
        const val INVALID_PARAM = 310
        private const val EARTH_RADIUS = 6371008.8

        /** Great-circle distance in metres (haversine). */
        fun distance(a: LatLng, b: LatLng): Double {
            val dLat = Math.toRadians(b.latitude - a.latitude)
            val dLng = Math.toRadians(b.longitude - a.longitude)
            val h = sin(dLat / 2).let { it * it } +
                cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(dLng / 2).let { it * it }
            return 2 * EARTH_RADIUS * asin(sqrt(h))
        }
    }
}
