/*
 * Stand-in for the host's route-search API: the queries, listeners and methods this library implements.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces.services.route

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.services.route.*

interface IRouteSearch {
    open class RouteQuery(val from: MBLatLng?, val to: MBLatLng?, val passedByPoints: List<MBLatLng>? = null)
    class DriveRouteQuery(from: MBLatLng?, to: MBLatLng?, passedByPoints: List<MBLatLng>? = null) : RouteQuery(from, to, passedByPoints)
    class TruckRouteQuery(from: MBLatLng?, to: MBLatLng?, passedByPoints: List<MBLatLng>? = null) : RouteQuery(from, to, passedByPoints)
    class RideRouteQuery(from: MBLatLng?, to: MBLatLng?) : RouteQuery(from, to)
    class WalkRouteQuery(from: MBLatLng?, to: MBLatLng?) : RouteQuery(from, to)
    class DrivePlanQuery

    fun interface OnDriveRouteSearchListener { fun onDriveRouteSearched(result: MBDriveRouteResult, errorMsg: String, errorCode: Int) }
    fun interface OnTruckRouteSearchListener { fun onTruckRouteSearched(result: MBTruckRouteResult, errorMsg: String, errorCode: Int) }
    fun interface OnRideRouteSearchListener { fun onRideRouteSearched(result: MBRideRouteResult, errorMsg: String, errorCode: Int) }
    fun interface OnWalkRouteSearchListener { fun onWalkRouteSearched(result: MBWalkRouteResult, errorMsg: String, errorCode: Int) }
    fun interface OnDrivePlanSearchListener { fun onDrivePlanSearched(result: MBDriveRoutePlanResult, errorMsg: String, errorCode: Int) }

    fun calculateDriveRoute(query: DriveRouteQuery?, listener: OnDriveRouteSearchListener?)
    fun calculateTruckRoute(query: TruckRouteQuery?, listener: OnTruckRouteSearchListener?)
    fun calculateRideRoute(query: RideRouteQuery?, listener: OnRideRouteSearchListener?)
    fun calculateDrivePlan(query: DrivePlanQuery?, listener: OnDrivePlanSearchListener?)
    fun calculateWalkRoute(query: WalkRouteQuery?, listener: OnWalkRouteSearchListener?)
}
