/*
 * Checks that MapConfigCenter.OnlineConfig reads its two keys from the MBConfigService registered
 * with ApiManager, and gives an empty string while none is registered.
 */
package com.lorvonix.map.consignorsdk.config

import com.lorvonix.biz.configcenter.service.MBConfigService
import com.lorvonix.biz.configcenter.service.SettingsConfigService
import com.lorvonix.lib.componentcore.ApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class MapConfigCenterTest {
    /**
     * Unregisters after each test, so a later test starts with no service.
     */
    @After
    fun tearDown() = ApiManager.unregister(MBConfigService::class.java)

    @Test
    fun gettersReadTheRegisteredServiceOrGiveEmpty() {
        assertEquals("", MapConfigCenter.OnlineConfig.bizNameMapKeyMapping)
        assertEquals("", MapConfigCenter.OnlineConfig.sourceBizNameMap)

        ApiManager.register(MBConfigService::class.java, SettingsConfigService(mapOf(
            "truckNavi.biz_name_map_key_mapping" to "{\"consignor\":\"key-1\"}",
            "truckNavi.route_source_biz_name_mapping" to "{\"1\":\"consignor\"}")))
        // The values come back as the raw JSON text, not parsed.
        assertEquals("{\"consignor\":\"key-1\"}", MapConfigCenter.OnlineConfig.bizNameMapKeyMapping)
        assertEquals("{\"1\":\"consignor\"}", MapConfigCenter.OnlineConfig.sourceBizNameMap)
    }
}
