package com.lorvonix.map.consignorsdk.impls.services.geocoder

import android.os.Looper
import com.lorvonix.server.regeocode.ReGeoCodeServer
import com.solnorix.phantom.plugin.amap.service.bean.MBLatLng
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebQuery
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MBGeocodeSearchTest {
    private val search = MBGeocodeSearch(RuntimeEnvironment.getApplication())

    @Test
    fun aPointIsAnsweredWithItsAddressAndCode1() {
        val server = ReGeoCodeServer.start().useFor()
        try {
            var answer: Pair<MBRegeocodeWebResult, Int>? = null
            search.regeocodeSearchWeb(MBRegeocodeWebQuery(MBLatLng(39.8960, 116.3219))) { r, c -> answer = r to c }
            val deadline = System.currentTimeMillis() + 10_000
            while (answer == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(MBRegeocodeWebResult("北京市", "北京市", "丰台区", "北京西站附近116米", "110106") to 1, answer)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNullQueryIsAnsweredAtOnce() {
        var answer: Pair<MBRegeocodeWebResult, Int>? = null
        search.regeocodeSearchWeb(null) { r, c -> answer = r to c }
        assertEquals(MBRegeocodeWebResult() to -1602, answer)
    }
}
