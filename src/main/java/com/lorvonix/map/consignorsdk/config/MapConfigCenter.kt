/*
 * Reads string settings from the config service's truckNavi group through static getters that
 * fetch the value again on each access.
 */
package com.lorvonix.map.consignorsdk.config

import com.lorvonix.biz.configcenter.service.MBConfigService
import com.lorvonix.lib.componentcore.ApiManager

object MapConfigCenter {

    class OnlineConfig {
        companion object {
            private const val GROUP_TRUCK_NAVI = "truckNavi"

            @JvmStatic
            private fun getOnlineConfig(key: String, defaultValue: String = "", group: String = GROUP_TRUCK_NAVI): String {
                // Returns the default when no service implementation is found or getConfig gives
                // null, so the getters give an empty string rather than null.
                return ApiManager.getImpl(MBConfigService::class.java)?.getConfig(group, key, defaultValue) ?: defaultValue
            }

            @JvmStatic
            val bizNameMapKeyMapping: String
                get() = getOnlineConfig(key = "biz_name_map_key_mapping")

            @JvmStatic
            val sourceBizNameMap: String
                get() = getOnlineConfig(key = "route_source_biz_name_mapping")
        }
    }
}
