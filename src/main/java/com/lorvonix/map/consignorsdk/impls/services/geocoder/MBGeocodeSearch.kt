/*
 * Performs reverse geocoding by sending a signed web request and passing the converted result to a
 * callback. The public listener method wraps a private lambda-based method. That method handles a
 * null query synchronously, builds the request from the query's point and flags, runs the network
 * call on an IO thread, and delivers results on the Android main thread. A successful response is
 * converted and reported with code 1, and a failed request with an empty result and code -1.
 */
package com.lorvonix.map.consignorsdk.impls.services.geocoder

import android.content.Context
import com.solnorix.phantom.plugin.amap.service.bean.MBBizModel
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebQuery
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebResult
import com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder.IGeocodeSearch
import com.lorvonix.lib.network.core.ServiceManager
import com.lorvonix.map.consignorsdk.api.ApiComm
import com.lorvonix.map.consignorsdk.api.req.ReGeoCodeWebRequest
import com.lorvonix.map.consignorsdk.api.req.buildRequestSign
import com.lorvonix.map.consignorsdk.api.rsp.ReGeoCodeWebResponse
import com.lorvonix.map.consignorsdk.api.rsp.toMBRegeocodeWebResult
import com.lorvonix.map.consignorsdk.interfaces.ITracker
import com.lorvonix.map.consignorsdk.util.delegate.noOpDelegate
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MBGeocodeSearch(context: Context, override var bizModel: MBBizModel? = null) : IGeocodeSearch, ITracker {

    private fun regeocodeSearchWeb(query: MBRegeocodeWebQuery?, block: (MBRegeocodeWebResult, Int) -> Unit) {
        // A null query is answered at once, on the caller's thread, with an empty result and code
        // -1602, and no request is sent.
        if (query == null) {
            block(MBRegeocodeWebResult(), -1602)
            return
        }
        // Point coordinates stay nullable here, so a query without a point still sends a request
        // with null longitude and latitude.
        val request = ReGeoCodeWebRequest(
            query.point?.longitude,
            query.point?.latitude,
            query.coordinateSystem,
            query.isWantId,
            query.callerFlag
        )
        ServiceManager.getService(ApiComm::class.java)
            .getReverseGeoCode(buildRequestSign(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Only onNext and onError are handled; the remaining callbacks are no-ops
            .subscribe(object : Observer<ReGeoCodeWebResponse> by noOpDelegate() {
                override fun onNext(res: ReGeoCodeWebResponse) {
                    block(res.data.toMBRegeocodeWebResult(), 1)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    block(MBRegeocodeWebResult(), -1)
                }
            })
    }

    override fun regeocodeSearchWeb(query: MBRegeocodeWebQuery?, listener: IGeocodeSearch.OnRegeocodeSearchWebListener?) {
        // A null listener still triggers the request, and its result is dropped by the safe call.
        regeocodeSearchWeb(query) { result, code ->
            listener?.onRegeocodeSearchedWeb(result, code)
        }
    }

}
