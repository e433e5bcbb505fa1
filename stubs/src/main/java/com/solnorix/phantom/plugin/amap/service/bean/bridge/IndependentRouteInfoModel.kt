/*
 * Stand-in for the host bean IndependentRouteInfoModel: the library only hands it on.
 */
package com.solnorix.phantom.plugin.amap.service.bean.bridge

class IndependentRouteInfoModel
