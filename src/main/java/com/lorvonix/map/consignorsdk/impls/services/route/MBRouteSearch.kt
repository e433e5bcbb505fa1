/*
 * Routes drive, truck, ride and walk queries to TencentRouteSearchUtil and forwards each result,
 * error message and error code to the caller's listener. Every supported method follows one
 * pattern: return early when the listener is null, record a per-mode QPS key through ITracker,
 * then delegate with the weakly held context and the current bizModel. Drive-plan queries are not
 * delegated and are answered immediately with an empty result.
 */
package com.lorvonix.map.consignorsdk.impls.services.route

import android.content.Context
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.services.route.MBDriveRoutePlanResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.route.IRouteSearch
import com.lorvonix.map.consignorsdk.interfaces.ITracker
import com.lorvonix.map.consignorsdk.manager.TencentRouteSearchUtil
import java.lang.ref.WeakReference

class MBRouteSearch(context: Context?, override var bizModel: MBBizModel? = null) : IRouteSearch, ITracker {

    /**
     * Held weakly so this object does not keep the context alive; get() may return null after
     * collection, and that null is passed straight to the util.
     */
    private val mWeakContext: WeakReference<Context?> = WeakReference(context)

    override fun calculateDriveRoute(
        query: IRouteSearch.DriveRouteQuery?,
        listener: IRouteSearch.OnDriveRouteSearchListener?
    ) {
        // Checking the listener before tracking means calls without a listener are neither counted
        // nor sent.
        listener ?: return
        trackQpsKey("QPS__routePlan_car_map", null)
        TencentRouteSearchUtil.calculateDriveRoute(
            mWeakContext.get(), query, bizModel
        ) { result, errorMsg, errorCode ->
            listener.onDriveRouteSearched(result, errorMsg, errorCode)
        }

    }

    override fun calculateTruckRoute(
        query: IRouteSearch.TruckRouteQuery?,
        listener: IRouteSearch.OnTruckRouteSearchListener?
    ) {
        listener ?: return
        trackQpsKey("QPS__routePlan_truck_map", null)
        TencentRouteSearchUtil.calculateTruckRoute(mWeakContext.get(), query, bizModel) { result, errorMsg, errorCode ->
            listener.onTruckRouteSearched(result, errorMsg, errorCode)
        }
    }

    override fun calculateRideRoute(
        query: IRouteSearch.RideRouteQuery?,
        listener: IRouteSearch.OnRideRouteSearchListener?
    ) {
        listener ?: return
        trackQpsKey("QPS__routePlan_ride_map", null)
        TencentRouteSearchUtil.calculateRideRoute(mWeakContext.get(), query, bizModel) { result, errorMsg, errorCode ->
            listener.onRideRouteSearched(result, errorMsg, errorCode)
        }
    }

    override fun calculateDrivePlan(query: IRouteSearch.DrivePlanQuery?, listener: IRouteSearch.OnDrivePlanSearchListener?) {
        // Answers synchronously with an empty plan, a fixed message and code -1 whatever the
        // query, and nothing is tracked.
        listener?.onDrivePlanSearched(MBDriveRoutePlanResult(), "腾讯地图暂不支持", -1)
    }

    override fun calculateWalkRoute(query: IRouteSearch.WalkRouteQuery?, listener: IRouteSearch.OnWalkRouteSearchListener?) {
        listener ?: return
        trackQpsKey("QPS__routePlan_walk_map", null)
        TencentRouteSearchUtil.calculateWalkRoute(mWeakContext.get(), query, bizModel) { result, errorMsg, errorCode ->
            listener.onWalkRouteSearched(result, errorMsg, errorCode)
        }
    }

}
