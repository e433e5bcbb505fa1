/*
 * Runs driving, truck, cycling and walking route planning through the Tencent TencentSearch client
 * and returns each outcome as the matching MB route result type. All four entry points take the
 * same path. A null Context or query is rejected at once with a fixed negative code. Otherwise the
 * query is converted to a Tencent query, a new TencentSearch is built for that call, and the
 * Tencent result is converted back in the callback using the original query. Success and failure
 * both report to trackerHubble before the caller's listener is invoked once, with a non-null
 * result, a message and a code.
 */
package com.lorvonix.map.consignorsdk.manager

import android.content.Context
import com.tencent.lbssearch.HttpResponseListener
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.result.BicyclingResultObject
import com.tencent.lbssearch.`object`.result.DrivingResultObject
import com.tencent.lbssearch.`object`.result.TruckingResultObject
import com.tencent.lbssearch.`object`.result.WalkingResultObject
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.services.core.MBAMapException
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBDriveRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBRideRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBTruckRouteResult
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBWalkRouteResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.route.IRouteSearch
import com.lorvonix.map.consignorsdk.tracker.trackerHubble
import com.lorvonix.map.consignorsdk.transform.route.toMBDriveRouteResult
import com.lorvonix.map.consignorsdk.transform.route.toMBRideRouteResult
import com.lorvonix.map.consignorsdk.transform.route.toMBTruckRouteResult
import com.lorvonix.map.consignorsdk.transform.route.toMBWalkRouteResult
import com.lorvonix.map.consignorsdk.transform.route.toTencentDriveRouteQuery
import com.lorvonix.map.consignorsdk.transform.route.toTencentRideRouteQuery
import com.lorvonix.map.consignorsdk.transform.route.toTencentTruckRouteQuery
import com.lorvonix.map.consignorsdk.transform.route.toTencentWalkRouteQuery
import com.lorvonix.map.consignorsdk.util.json.toJson
import com.lorvonix.map.consignorsdk.util.json.toJsonFilter
import com.lorvonix.map.consignorsdk.util.log.logABV2

/**
*本类用于调用腾讯地图进行  驾车、货车、骑行、步行算路
 */
object TencentRouteSearchUtil {

    /**
     * Message for an onSuccess callback whose converted result is null or has no paths; in that
     * case the status code from Tencent is kept instead of 1000.
     */
    const val DEF_ERROR_MSG = "TencentSearch getRoutePlan success, but result is null"

    /**
     * Calls listener once on every path below: at once for a null argument, otherwise from the
     * Tencent callback. The null-argument messages here are literal strings, while the other three
     * methods build theirs with MBAMapException.formatCode using the same codes.
     */
    @JvmStatic
    fun calculateDriveRoute(
        context: Context?,
        driveQuery: IRouteSearch.DriveRouteQuery?,
        bizModel: MBBizModel?,
        listener: (
            result: MBDriveRouteResult,
            errorMessage: String,
            errorCode: Int) -> Unit) {
        // Checked first because TencentSearch is constructed from the Context; -1601 reports it,
        // and no request is sent.
        if (context == null) {
            listener.invoke(MBDriveRouteResult(), "Context上下文为null", -1601)
            return
        }
        // -1602 reports a null query, and returning here means toTencentDriveRouteQuery is never
        // called on null.
        if (driveQuery == null) {
            listener.invoke(MBDriveRouteResult(), "Query请求参数为null", -1602)
            return
        }
        // The original driveQuery is still kept, because the result conversion and the tracker's
        // request field both read it rather than the Tencent query.
        val driveQueryNew = driveQuery.toTencentDriveRouteQuery()
        // A new client is built for each call, so requests share no client instance.
        val mReqService: TencentSearch =
            TencentSearch(context, "YOUR_TENCENT_MAP_KEY")
        // The anonymous listener captures driveQuery, bizModel and listener, and they stay
        // referenced until Tencent calls back.
        mReqService.getRoutePlan(driveQueryNew, object : HttpResponseListener<DrivingResultObject?>() {
            // resultObject or its result may be null; the safe calls then leave result null, and
            // the check below treats that like a response without paths.
            override fun onSuccess(statusCode: Int, resultObject: DrivingResultObject?) {
                // 请求成功回调
                val result = resultObject?.result?.toMBDriveRouteResult(driveQuery)
                // toJsonFilter is called on the nullable result, so the log line is written even
                // when result is null.
                logABV2(
                    TencentRouteSearchUtil,
                    "calculateDriveRoute onSuccess",
                    result.toJsonFilter()
                )
                // Starts as the status Tencent passed; only a result with at least one path
                // replaces it. For example, a non-empty paths list gives code 1000 and the success
                // message, while a null or empty list keeps statusCode with DEF_ERROR_MSG.
                var errorCode = statusCode
                val errorMsg: String
                if (result == null || result.paths.isNullOrEmpty()) {
                    errorMsg = DEF_ERROR_MSG
                } else {
                    errorCode = 1000
                    errorMsg = "请求正常"
                }
                // The tracker errorCode is the final code with a prefix, so 1000 becomes
                // "errorCode__1000"; mbmap_rsp is an empty string when result is null.
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateDriveRoute",
                    errorCode = "errorCode__$errorCode",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to driveQuery.toJson(),
                        "mbmap_rsp" to (result?.toJsonFilter() ?: "")
                    ),
                    bizModel = bizModel
                )
                // An empty MBDriveRouteResult replaces a null result, so the listener never
                // receives a null result.
                listener.invoke(result ?: MBDriveRouteResult(), errorMsg, errorCode)
            }

            // Failure path: no conversion is attempted, and statusCode is passed through unchanged
            // as the listener's code.
            override fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?) {
                logABV2(
                    TencentRouteSearchUtil,
                    "calculateDriveRoute onFailure",
                    "${statusCode}_$errMsg"
                )
                // mbmap_rsp is always empty here because there is no result to record.
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateDriveRoute",
                    errorCode = "errorCode__${statusCode}",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to driveQuery.toJson(),
                        "mbmap_rsp" to ""
                    ),
                    bizModel = bizModel
                )
                // When errMsg is null, the status code as text becomes the message; statusCode 404
                // would give the message "404".
                listener.invoke(
                    MBDriveRouteResult(),
                    errMsg ?: statusCode.toString(),
                    statusCode
                )

            }
        })
    }

    /**
     * 货车专属的   算路业务
     */
    @JvmStatic
    fun calculateTruckRoute(
        context: Context?,
        truckQuery: IRouteSearch.TruckRouteQuery?,
        bizModel: MBBizModel?,
        listener: (
            result: MBTruckRouteResult,
            errorMessage: String,
            errorCode: Int) -> Unit) {
        // Same guard order and codes as calculateDriveRoute; here MBAMapException.formatCode turns
        // the code into the message text.
        if (context == null) {
            listener.invoke(MBTruckRouteResult(), MBAMapException.formatCode(-1601), -1601)
            return
        }
        if (truckQuery == null) {
            listener.invoke(MBTruckRouteResult(), MBAMapException.formatCode(-1602), -1602)
            return
        }
        // truckQuery is kept alongside the converted query because toMBTruckRouteResult and the
        // tracker both read the original.
        val truckQueryNew = truckQuery.toTencentTruckRouteQuery()
        val mReqService: TencentSearch =
            TencentSearch(context, "YOUR_TENCENT_MAP_KEY")
        mReqService.getRoutePlan(truckQueryNew, object : HttpResponseListener<TruckingResultObject?>() {
            // Mirrors the drive callback: a null object, a null result or empty paths keeps
            // statusCode with DEF_ERROR_MSG, and at least one path makes the code 1000.
            override fun onSuccess(statusCode: Int, truckingResultObject: TruckingResultObject?) {
                // 请求成功回调
                val result = truckingResultObject?.result?.toMBTruckRouteResult(truckQuery)
                logABV2(
                    TencentRouteSearchUtil,
                    "calculateTruckRoute onSuccess",
                    result.toJsonFilter()
                )
                var errorCode = statusCode
                val errorMsg: String
                if (result == null || result.paths.isNullOrEmpty()) {
                    errorMsg = DEF_ERROR_MSG
                } else {
                    errorCode = 1000
                    errorMsg = "请求正常"
                }
                // A truck-specific tracker name records truck outcomes apart from drive outcomes.
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateTruckRoute",
                    errorCode = "errorCode__$errorCode",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to truckQuery.toJson(),
                        "mbmap_rsp" to (result?.toJsonFilter() ?: "")
                    ),
                    bizModel = bizModel
                )
                // The fallback keeps the listener's result non-null.
                listener.invoke(result ?: MBTruckRouteResult(), errorMsg, errorCode)
            }

            // The code stays statusCode; the message is errMsg, or the code as text when errMsg is
            // null.
            override fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?) {
                logABV2(
                    TencentRouteSearchUtil,
                    "calculateTruckRoute onFailure",
                    "${statusCode}_$errMsg"
                )
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateTruckRoute",
                    errorCode = "errorCode__${statusCode}",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to truckQuery.toJson(),
                        "mbmap_rsp" to ""
                    ),
                    bizModel = bizModel
                )
                listener.invoke(MBTruckRouteResult(),
                    errMsg ?: statusCode.toString(),
                    statusCode)
            }
        })
    }

    /**
     * 骑行算路
     */
    @JvmStatic
    fun calculateRideRoute(
        context: Context?,
        rideQuery: IRouteSearch.RideRouteQuery?,
        bizModel: MBBizModel?,
        listener: (
            result: MBRideRouteResult,
            errorMessage: String,
            errorCode: Int) -> Unit) {
        // The guards return before any request, Context first, so a call with both arguments null
        // reports only -1601.
        if (context == null) {
            listener.invoke(MBRideRouteResult(), MBAMapException.formatCode(-1601), -1601)
            return
        }
        if (rideQuery == null) {
            listener.invoke(MBRideRouteResult(), MBAMapException.formatCode(-1602), -1602)
            return
        }
        // The converted cycling query goes to getRoutePlan with a callback typed for
        // BicyclingResultObject.
        val rideQueryNew = rideQuery.toTencentRideRouteQuery()
        val mReqService: TencentSearch =
            TencentSearch(context, "YOUR_TENCENT_MAP_KEY")
        mReqService.getRoutePlan(rideQueryNew, object : HttpResponseListener<BicyclingResultObject?>() {
            // bicyclingResultObject, its result, or both may be null; either way result ends up
            // null and the listener gets an empty MBRideRouteResult.
            override fun onSuccess(statusCode: Int, bicyclingResultObject: BicyclingResultObject?) {
                // 请求成功回调
                val result = bicyclingResultObject?.result?.toMBRideRouteResult(rideQuery)
                // Same rule as the other methods: code 1000 only when the converted result has a
                // non-empty paths list.
                var errorCode = statusCode
                val errorMsg: String
                if (result == null || result.paths.isNullOrEmpty()) {
                    errorMsg = DEF_ERROR_MSG
                } else {
                    errorCode = 1000
                    errorMsg = "请求正常"
                }
                // Recorded under the ride tracker name, with the request serialized from
                // rideQuery.
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateRideRoute",
                    errorCode = "errorCode__$errorCode",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to rideQuery.toJson(),
                        "mbmap_rsp" to (result?.toJsonFilter() ?: "")
                    ),
                    bizModel = bizModel
                )
                // An empty MBRideRouteResult stands in for a null result.
                listener.invoke(result ?: MBRideRouteResult(), errorMsg, errorCode)
            }

            // The status code goes to the tracker and the listener unchanged.
            override fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?) {
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateRideRoute",
                    errorCode = "errorCode__${statusCode}",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to rideQuery.toJson(),
                        "mbmap_rsp" to ""
                    ),
                    bizModel = bizModel
                )
                // errMsg falls back to the status code as text.
                listener.invoke(MBRideRouteResult(),
                    errMsg ?: statusCode.toString(),
                    statusCode)
            }
        })
    }

    /**
     * 步行算路
     */
    @JvmStatic
    fun calculateWalkRoute(
        context: Context?,
        walkQuery: IRouteSearch.WalkRouteQuery?,
        bizModel: MBBizModel?,
        listener: (
            result: MBWalkRouteResult,
            errorMessage: String,
            errorCode: Int) -> Unit) {
        // Context is checked before walkQuery, as in the other three methods, with the same -1601
        // and -1602 codes.
        if (context == null) {
            listener.invoke(MBWalkRouteResult(), MBAMapException.formatCode(-1601), -1601)
            return
        }
        if (walkQuery == null) {
            listener.invoke(MBWalkRouteResult(), MBAMapException.formatCode(-1602), -1602)
            return
        }
        // walkQuery stays in use after conversion: the result conversion and the tracker read it.
        val walkQueryNew = walkQuery.toTencentWalkRouteQuery()
        val mReqService: TencentSearch =
            TencentSearch(context, "YOUR_TENCENT_MAP_KEY")
        mReqService.getRoutePlan(walkQueryNew, object : HttpResponseListener<WalkingResultObject?>() {
            // The converted result is null when walkingResultObject or its result is null.
            override fun onSuccess(statusCode: Int, walkingResultObject: WalkingResultObject?) {
                // 请求成功回调
                val result = walkingResultObject?.result?.toMBWalkRouteResult(walkQuery)
                // Both values are set in each branch below, so the listener always gets a message
                // matching the code.
                var errorMsg: String
                var errorCode = statusCode
                if (result == null || result.paths.isNullOrEmpty()) {
                    errorMsg = DEF_ERROR_MSG
                } else {
                    errorCode = 1000
                    errorMsg = "请求正常"
                }
                // The tracker code string is built from the final errorCode, for example
                // "errorCode__1000" when paths exist.
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateWalkRoute",
                    errorCode = "errorCode__$errorCode",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to walkQuery.toJson(),
                        "mbmap_rsp" to (result?.toJsonFilter() ?: "")
                    ),
                    bizModel = bizModel
                )
                // A null result is replaced by an empty MBWalkRouteResult before the listener sees
                // it.
                listener.invoke(result ?: MBWalkRouteResult(),
                    errorMsg,
                    errorCode)
            }

            // No result exists on this path, so mbmap_rsp is empty and the listener gets an empty
            // result.
            override fun onFailure(statusCode: Int, errMsg: String?, throwable: Throwable?) {
                trackerHubble(
                    trackerName = "map_tencent_route_search__tencent_calculateWalkRoute",
                    errorCode = "errorCode__${statusCode}",
                    trackerMap = mutableMapOf(
                        "mbmap_req" to walkQuery.toJson(),
                        "mbmap_rsp" to ""
                    ),
                    bizModel = bizModel
                )
                // The message is errMsg or, when that is null, statusCode as text; the code is
                // statusCode unchanged.
                listener.invoke(MBWalkRouteResult(),
                    errMsg ?: statusCode.toString(),
                    statusCode)
            }
        })
    }
}
