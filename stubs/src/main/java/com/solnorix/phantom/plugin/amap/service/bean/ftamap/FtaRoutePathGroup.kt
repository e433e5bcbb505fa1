/*
 * Stand-in for the host bean FtaRoutePathGroup: the library only hands it on.
 */
package com.solnorix.phantom.plugin.amap.service.bean.ftamap

class FtaRoutePathGroup
