/*
 * Conversions between the host's route queries and results and Tencent route search's params and
 * results: the query's from, waypoints and to go into the param, and each Tencent route becomes a
 * path with its distance in metres, duration in seconds and points.
 */
package com.lorvonix.map.consignorsdk.transform.route

import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBDriveRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRideRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRoutePath
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBTruckRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBWalkRouteResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.route.IRouteSearch
import com.lorvonix.map.consignorsdk.transform.maps.toMBLatLng
import com.lorvonix.map.consignorsdk.transform.maps.toTencentLatLng
import com.tencent.lbssearch.`object`.param.BicyclingParam
import com.tencent.lbssearch.`object`.param.DrivingParam
import com.tencent.lbssearch.`object`.param.RoutePlanningParam
import com.tencent.lbssearch.`object`.param.TruckingParam
import com.tencent.lbssearch.`object`.param.WalkingParam
import com.tencent.lbssearch.`object`.result.RouteResult
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Shared by the four route modes: make is a param constructor taking from and to, and a null from
 * or to is passed on as null; MBRouteSearchTest shows the search then answers 310 with from and to
 * are required.
 */
private fun <T : RoutePlanningParam> IRouteSearch.RouteQuery.toParam(make: (LatLng?, LatLng?) -> T): T =
    make(from?.toTencentLatLng(), to?.toTencentLatLng()).apply {
        // Waypoints are added in query order and only when the query has a list; a null list adds
        // none.
        passedByPoints?.let { points -> addWayPoints(points.map { it.toTencentLatLng() }) }
    }

/**
 * The constructor reference chooses the param type; truck, ride and walk below differ only in it.
 */
fun IRouteSearch.DriveRouteQuery.toTencentDriveRouteQuery() = toParam(::DrivingParam)

fun IRouteSearch.TruckRouteQuery.toTencentTruckRouteQuery() = toParam(::TruckingParam)

fun IRouteSearch.RideRouteQuery.toTencentRideRouteQuery() = toParam(::BicyclingParam)

fun IRouteSearch.WalkRouteQuery.toTencentWalkRouteQuery() = toParam(::WalkingParam)

/**
 * Fills the result object it is given and returns it: start and target come from the query, not
 * from the route, and each Tencent route becomes one path. Duration is multiplied by 60 and
 * rounded, so a route duration of 12.5 minutes becomes 750 seconds; distance and points pass
 * through.
 */
private fun <T : MBRouteResult> RouteResult.toMB(result: T, query: IRouteSearch.RouteQuery): T = result.apply {
    startPos = query.from
    targetPos = query.to
    paths = routes.map { route ->
        MBRoutePath(route.distance, Math.round(route.duration * 60.0), route.polyline.map { it.toMBLatLng() })
    }
}

/**
 * Each of these picks the result subtype for its mode and takes its own query for start and
 * target.
 */
fun RouteResult.toMBDriveRouteResult(query: IRouteSearch.DriveRouteQuery) = toMB(MBDriveRouteResult(), query)

fun RouteResult.toMBTruckRouteResult(query: IRouteSearch.TruckRouteQuery) = toMB(MBTruckRouteResult(), query)

fun RouteResult.toMBRideRouteResult(query: IRouteSearch.RideRouteQuery) = toMB(MBRideRouteResult(), query)

fun RouteResult.toMBWalkRouteResult(query: IRouteSearch.WalkRouteQuery) = toMB(MBWalkRouteResult(), query)
