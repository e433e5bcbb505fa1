/*
 * Stand-in for the host's route result beans.
 */
package com.solnorix.phantom.plugin.amap.service.bean.services.route

import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng

/** distance in metres, duration in seconds. */
data class MBRoutePath(val distance: Float, val duration: Long, val polyline: List<MBLatLng>)

open class MBRouteResult(var startPos: MBLatLng? = null, var targetPos: MBLatLng? = null, var paths: List<MBRoutePath>? = null)
class MBDriveRouteResult : MBRouteResult()
class MBTruckRouteResult : MBRouteResult()
class MBRideRouteResult : MBRouteResult()
class MBWalkRouteResult : MBRouteResult()
class MBDriveRoutePlanResult
