/*
 * Stand-in for the host's reverse-geocode API.
 */
package com.solnorix.phantom.plugin.amap.service.interfaces.services.geocoder

import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebQuery
import com.solnorix.phantom.plugin.amap.service.bean.services.geocoder.MBRegeocodeWebResult

interface IGeocodeSearch {
    fun interface OnRegeocodeSearchWebListener { fun onRegeocodeSearchedWeb(result: MBRegeocodeWebResult, code: Int) }
    fun regeocodeSearchWeb(query: MBRegeocodeWebQuery?, listener: OnRegeocodeSearchWebListener?)
}
