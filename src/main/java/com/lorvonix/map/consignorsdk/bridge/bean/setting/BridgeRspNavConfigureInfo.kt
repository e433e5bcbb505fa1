/*
 * Extension that builds the bridge navigation-settings response from the navi settings data:
 * boolean switches become 1/0 flags, and three mode fields are remapped to bridge codes after
 * construction.
 */
package com.lorvonix.map.consignorsdk.bridge.bean.setting

import com.solnorix.phantom.plugin.amap.service.bean.MBNaviSettingData

/** The navigation settings that the bridge sends back; switches and modes are codes. */
data class BridgeRspNavConfigureInfo(
    var setVehicleLoadSwitch: Int = 0,
    var navPreference: Int = 0,
    var navOrientation: Int = 0,
    var navPathSelection: Int = 0,
    var avoidRestrictedAreas: Int = 0,
    var navVisualAngle: Int = 0,
    var navVoiceAnnouncements: Int = 0,
    var navDayNightMode: Int = 0,
)

fun MBNaviSettingData.toBridgeRspNavConfigureInfo(): BridgeRspNavConfigureInfo {
    val data = BridgeRspNavConfigureInfo(
        setVehicleLoadSwitch = if (this.mSetVehicleLoadSwitch) 1 else 0,
        navPreference = this.navVoiceControl,
        navOrientation = this.mScreenOrientation,
        navPathSelection = this.navRouteStrategy,
        avoidRestrictedAreas = if (this.mAvoidRestriction) 1 else 0)
    // Navi mode 1 maps to visual angle 0; every other mode maps to 1
    data.navVisualAngle = when (this.mNaviMode) {
        0 -> 1
        1 -> 0
        else -> 1
    }
    // Broadcast mode 0 -> 2, 1 -> 1, anything else -> 0
    data.navVoiceAnnouncements = when (this.mBroadcastMode) {
        0 -> 2
        1 -> 1
        else -> 0
    }
    // Day gives 1, night gives 2, and any other map mode falls back to 0.
    data.navDayNightMode = when (this.mDayNightMode) {
        MBNaviSettingData.MapMode.DAY -> 1
        MBNaviSettingData.MapMode.NIGHT -> 2
        else -> 0
    }
    return data
}
