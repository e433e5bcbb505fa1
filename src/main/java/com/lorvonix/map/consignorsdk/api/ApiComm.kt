/*
 * The web API that the library calls through ServiceManager.
 */
package com.lorvonix.map.consignorsdk.api

import com.lorvonix.map.consignorsdk.api.rsp.ReGeoCodeWebResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiComm {
    /** The body is a request signed by buildRequestSign. */
    @POST("map/regeocode")
    fun getReverseGeoCode(@Body body: Map<String, String>): Observable<ReGeoCodeWebResponse>
}
