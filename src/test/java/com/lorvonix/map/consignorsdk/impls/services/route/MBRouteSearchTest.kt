/*
 * Drives MBRouteSearch through all four route modes and checks the code, message and paths that
 * reach each callback. Success is code 1000; a null context gives -1601 and a null query -1602
 * without searching, a failed search passes the search's own status and message on, and drive
 * plans are refused with -1. Through ShadowLog it also checks that tracking events are logged only
 * when a listener is given.
 */
package com.lorvonix.map.consignorsdk.impls.services.route

import com.lorvonix.map.consignorsdk.util.log.LogUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.services.core.MBAMapException
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRouteResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.route.IRouteSearch
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MBRouteSearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val from = MBLatLng(39.9088, 116.3975)
    private val via = MBLatLng(39.8950, 116.3219)
    private val to = MBLatLng(39.8650, 116.3785)

    /**
     * One callback's arguments, kept in the order they arrived.
     */
    private class Answer(val result: MBRouteResult, val message: String, val code: Int)

    /** Drive, truck, ride and walk, in that order; each query null when [nullQuery]. */
    private fun searchAll(search: MBRouteSearch, from: MBLatLng?, nullQuery: Boolean = false): List<Answer> {
        val out = mutableListOf<Answer>()
        // takeUnless turns the query into null when nullQuery is set, so the same calls cover the
        // null case.
        search.calculateDriveRoute(IRouteSearch.DriveRouteQuery(from, to, listOf(via)).takeUnless { nullQuery }) { r, m, c -> out += Answer(r, m, c) }
        search.calculateTruckRoute(IRouteSearch.TruckRouteQuery(from, to, listOf(via)).takeUnless { nullQuery }) { r, m, c -> out += Answer(r, m, c) }
        search.calculateRideRoute(IRouteSearch.RideRouteQuery(from, to).takeUnless { nullQuery }) { r, m, c -> out += Answer(r, m, c) }
        search.calculateWalkRoute(IRouteSearch.WalkRouteQuery(from, to).takeUnless { nullQuery }) { r, m, c -> out += Answer(r, m, c) }
        // Returned straight after the calls, so only answers delivered during them are counted;
        // the tests expect all four each time.
        return out
    }

    @Test
    fun everyModePlansThroughItsPoints() {
        val answers = searchAll(MBRouteSearch(app, MBBizModel("consignor")), from)
        // All four modes answer, each with code 1000 and the same success message.
        assertEquals(4, answers.size)
        answers.forEach {
            assertEquals(1000, it.code)
            assertEquals("请求正常", it.message)
        }
        // Each mode gives exactly one path; single throws if there are none or several.
        val (drive, truck, ride, walk) = answers.map { it.result.paths!!.single() }
        // The drive line passes through via, while the walk query carries no waypoint and goes
        // straight from from to to.
        assertEquals(listOf(from, via, to), drive.polyline)
        // Truck and drive share the same waypoint and get the same distance.
        assertEquals(drive.distance, truck.distance)
        assertEquals(listOf(from, to), walk.polyline)
        // Driving through via is longer than walking straight, and the walk itself is over 1000
        // metres.
        assertTrue(drive.distance > walk.distance && walk.distance > 1000f)
        // Walking takes longer than riding, and riding takes some time.
        assertTrue(walk.duration > ride.duration && ride.duration > 0)
    }

    @Test
    fun searchesAreTrackedOnlyWithAListener() {
        val search = MBRouteSearch(app, MBBizModel("consignor"))
        // With a null listener nothing is logged, not even the QPS count.
        search.calculateDriveRoute(IRouteSearch.DriveRouteQuery(from, to), null)
        search.calculateWalkRoute(IRouteSearch.WalkRouteQuery(from, to), null)
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).isEmpty())

        search.calculateDriveRoute(IRouteSearch.DriveRouteQuery(from, to)) { _, _, _ -> }
        val logs = ShadowLog.getLogsForTag(LogUtil.TAG).map { it.msg }
        // The QPS event names the mode and carries the biz model's name in its JSON.
        assertTrue(logs.any { "hubble QPS__routePlan_car_map" in it && "consignor" in it })
        // The search's own event records the status, here 1000, in its error code.
        assertTrue(logs.any { "hubble map_tencent_route_search__tencent_calculateDriveRoute" in it && "errorCode__1000" in it })
    }

    @Test
    fun nullContextAndNullQueryAreRejectedAtOnce() {
        // A null context rejects every mode with -1601; only the drive search has its own message,
        // while the other three use MBAMapException.formatCode.
        val noContext = searchAll(MBRouteSearch(null, MBBizModel()), from)
        assertEquals(listOf(-1601, -1601, -1601, -1601), noContext.map { it.code })
        assertEquals(listOf("Context上下文为null") + List(3) { MBAMapException.formatCode(-1601) }, noContext.map { it.message })

        // A null query gives -1602 in the same way.
        val noQuery = searchAll(MBRouteSearch(app), from, nullQuery = true)
        assertEquals(listOf(-1602, -1602, -1602, -1602), noQuery.map { it.code })
        assertEquals(listOf("Query请求参数为null") + List(3) { MBAMapException.formatCode(-1602) }, noQuery.map { it.message })
        // Rejected requests get a result with null paths.
        assertTrue((noContext + noQuery).all { it.result.paths == null })
    }

    @Test
    fun aFailedSearchPassesStatusAndMessageOn() {
        // A null from reaches the search itself, which answers 310 with from and to are required
        // for every mode, and no paths.
        val answers = searchAll(MBRouteSearch(app), from = null)
        assertEquals(List(4) { 310 }, answers.map { it.code })
        assertEquals(List(4) { "from and to are required" }, answers.map { it.message })
        assertTrue(answers.all { it.result.paths == null })
    }

    @Test
    fun drivePlanIsUnsupported() {
        var answer: Pair<String, Int>? = null
        // Drive plans get code -1 and a message that the Tencent map does not support them yet.
        MBRouteSearch(app).calculateDrivePlan(IRouteSearch.DrivePlanQuery()) { _, m, c -> answer = m to c }
        assertEquals("腾讯地图暂不支持" to -1, answer)
    }
}
