/*
 * Stand-in for Tencent route search's query types: start, end and waypoints.
 */
package com.tencent.lbssearch.`object`.param

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Holds only the start, end and waypoints of a route query.
 */
abstract class RoutePlanningParam(val from: LatLng?, val to: LatLng?) {
    val wayPoints = mutableListOf<LatLng>()
    fun addWayPoints(points: List<LatLng>) = apply { wayPoints.addAll(points) }
}

class DrivingParam(from: LatLng?, to: LatLng?) : RoutePlanningParam(from, to)
class TruckingParam(from: LatLng?, to: LatLng?) : RoutePlanningParam(from, to)
class BicyclingParam(from: LatLng?, to: LatLng?) : RoutePlanningParam(from, to)
class WalkingParam(from: LatLng?, to: LatLng?) : RoutePlanningParam(from, to)
