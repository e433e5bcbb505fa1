/*
 * Sends reverse-geocode queries to the local server and checks the result and code that reach the
 * callback. Answers arrive on the main looper, so ask polls it until one comes; a null query needs
 * no polling.
 */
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
    /**
     * Built with only a context and no biz model.
     */
    private val search = MBGeocodeSearch(RuntimeEnvironment.getApplication())

    /**
     * Returns null if no answer arrives within 10 seconds, which then fails the assertEquals that
     * compares it.
     */
    private fun ask(query: MBRegeocodeWebQuery): Pair<MBRegeocodeWebResult, Int>? {
        var answer: Pair<MBRegeocodeWebResult, Int>? = null
        search.regeocodeSearchWeb(query) { r, c -> answer = r to c }
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer
    }

    @Test
    fun aPointIsAnsweredWithItsAddressAndCode1AndAFailedRequestIsReported() {
        val server = ReGeoCodeServer.start().useFor()
        try {
            // A known point comes back with province, city, district, address and adcode, and with
            // code 1.
            assertEquals(MBRegeocodeWebResult("北京市", "北京市", "丰台区", "北京西站附近116米", "110106") to 1, ask(MBRegeocodeWebQuery(MBLatLng(39.8960, 116.3219))))
            // The server refuses a query without a point.
            assertEquals(MBRegeocodeWebResult() to -1, ask(MBRegeocodeWebQuery(null)))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNullQueryIsAnsweredAtOnce() {
        var answer: Pair<MBRegeocodeWebResult, Int>? = null
        search.regeocodeSearchWeb(null) { r, c -> answer = r to c }
        // The answer is set during the call itself, with an empty result and code -1602, before
        // the main looper is ever idled.
        assertEquals(MBRegeocodeWebResult() to -1602, answer)
    }
}
