/*
 * The results of independent route calculations, kept by request id for the map views that show
 * them: path groups for navigation, path groups of the FTA route, and route infos.
 */
package com.lorvonix.map.consignorsdk.manager

import java.util.concurrent.ConcurrentHashMap

object IndepCalculateRouteUtil {
    private val bridgePathGroupMap = ConcurrentHashMap<String, Any>()
    private val ftaRoutePathGroupMap = ConcurrentHashMap<String, Any>()
    private val bridgeRouteInfoModelMap = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun getBridgePathGroupMap(): MutableMap<String, Any> = bridgePathGroupMap

    @JvmStatic
    fun getFtaRoutePathGroupMap(): MutableMap<String, Any> = ftaRoutePathGroupMap

    @JvmStatic
    fun getBridgeRouteInfoModelMap(): MutableMap<String, Any> = bridgeRouteInfoModelMap
}
