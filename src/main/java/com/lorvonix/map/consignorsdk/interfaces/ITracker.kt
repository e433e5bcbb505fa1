/*
 * Implemented by the classes that serve a caller: they carry the caller's bizModel, and count
 * each request against it.
 */
package com.lorvonix.map.consignorsdk.interfaces

import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.lorvonix.map.consignorsdk.tracker.trackerHubble

interface ITracker {
    var bizModel: MBBizModel?

    fun trackQpsKey(eventType: String, qpsKeyMap: Map<String, String>?) {
        trackerHubble(trackerName = eventType, errorCode = "", trackerMap = qpsKeyMap, bizModel = bizModel)
    }
}
