/*
 * Tracking events: each goes to the log with its name, code, map and bizModel.
 */
package com.lorvonix.map.consignorsdk.tracker

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.lorvonix.map.consignorsdk.util.json.JsonUtil
import com.lorvonix.map.consignorsdk.util.log.LogUtil

fun trackerHubble(trackerName: String, errorCode: String, trackerMap: Map<String, String>?, bizModel: MBBizModel?) {
    LogUtil.logABV2(TrackerUtil, "hubble $trackerName", "errorCode=$errorCode map=${JsonUtil.toJson(trackerMap)}", JsonUtil.toJson(bizModel))
}

object TrackerUtil {
    /** A page view, with the page's name and what it was opened with. */
    @JvmStatic
    @JvmOverloads
    fun trackerPV(pageName: String, params: String? = null) {
        LogUtil.logABV2(this, "pv $pageName", params, null)
    }
}
