/*
 * Stand-in for the Lorvonix network core: hands on to Retrofit with Gson and RxJava 2. The base URL
 * comes from the setting consignorsdk.api.baseUrl, which points at this machine.
 */
package com.lorvonix.lib.network.core

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceManager {
    const val BASE_URL_SETTING = "consignorsdk.api.baseUrl"

    @JvmStatic
    fun <T> getService(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)
}
