/*
 * Stand-in for Tencent route search's result types: routes with distance in metres, duration in
 * minutes and the points they pass.
 */
package com.tencent.lbssearch.`object`.result

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class Route(val distance: Float, val duration: Float, val polyline: List<LatLng>)
class RouteResult(val routes: List<Route>)

open class RoutePlanningObject(val result: RouteResult?)
class DrivingResultObject(result: RouteResult?) : RoutePlanningObject(result)
class TruckingResultObject(result: RouteResult?) : RoutePlanningObject(result)
class BicyclingResultObject(result: RouteResult?) : RoutePlanningObject(result)
class WalkingResultObject(result: RouteResult?) : RoutePlanningObject(result)
