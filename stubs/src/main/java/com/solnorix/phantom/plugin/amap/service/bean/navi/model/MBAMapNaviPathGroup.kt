/*
 * Stand-in for the host bean MBAMapNaviPathGroup: the library only hands it on.
 */
package com.solnorix.phantom.plugin.amap.service.bean.navi.model

class MBAMapNaviPathGroup
