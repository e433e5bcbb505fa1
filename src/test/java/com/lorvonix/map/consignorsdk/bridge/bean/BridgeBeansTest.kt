/*
 * Checks the bridge beans against Gson and the settings conversion. A calculate-line-distance
 * request parsed from JSON must equal the bean built directly and serialize back to the same text,
 * and toBridgeRspNavConfigureInfo must give fixed codes for day, night and other modes.
 */
package com.lorvonix.map.consignorsdk.bridge.bean

import com.google.gson.Gson
import com.lorvonix.map.consignorsdk.bridge.bean.setting.BridgeRspNavConfigureInfo
import com.lorvonix.map.consignorsdk.bridge.bean.setting.toBridgeRspNavConfigureInfo
import com.lorvonix.map.consignorsdk.bridge.bean.utils.BridgeReqCalculateLineDistance
import com.lorvonix.map.consignorsdk.util.json.JsonUtil
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData
import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData.MapMode
import org.junit.Assert.assertEquals
import org.junit.Test

class BridgeBeansTest {
    @Test
    fun aRequestCrossesTheBridgeAsJson() {
        // The keys follow the beans' field order and apiKey is absent, because the round trip
        // below compares text exactly and Gson leaves null fields out.
        val json = """{"fromLocation":{"latitude":39.9,"longitude":116.4},"toLocation":{"latitude":31.2,"longitude":121.5},"bizModel":{"bizName":"consignor"}}"""
        val request = Gson().fromJson(json, BridgeReqCalculateLineDistance::class.java)
        assertEquals(BridgeReqCalculateLineDistance(BridgeLatLng(39.9, 116.4), BridgeLatLng(31.2, 121.5), BridgeBizModel("consignor")), request)
        assertEquals(json, JsonUtil.toJson(request))
    }

    @Test
    fun naviSettingsMapToBridgeCodes() {
        // True flags become 1, the numbers 2, 3 and 4 pass through, and DAY gives 1 in the last
        // field.
        assertEquals(BridgeRspNavConfigureInfo(1, 2, 3, 4, 1, 1, 2, 1), MBNaviSettingData(true, 2, 3, 4, true, 0, 0, MapMode.DAY).toBridgeRspNavConfigureInfo())
        // Default settings with NIGHT give 0 in the first six fields, 1 in the seventh and 2 in
        // the last.
        assertEquals(BridgeRspNavConfigureInfo(0, 0, 0, 0, 0, 0, 1, 2), MBNaviSettingData(mNaviMode = 1, mBroadcastMode = 1, mDayNightMode = MapMode.NIGHT).toBridgeRspNavConfigureInfo())
        // AUTO and null give the same codes: navDayNightMode 0, and with mode 7 and broadcast 5,
        // navVisualAngle 1 and navVoiceAnnouncements 0.
        for (other in listOf(MapMode.AUTO, null)) {
            assertEquals(BridgeRspNavConfigureInfo(navVisualAngle = 1, navVoiceAnnouncements = 0, navDayNightMode = 0),
                MBNaviSettingData(mNaviMode = 7, mBroadcastMode = 5, mDayNightMode = other).toBridgeRspNavConfigureInfo())
        }
    }
}
