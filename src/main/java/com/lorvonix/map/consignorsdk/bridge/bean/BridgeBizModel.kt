/*
 * The caller's business model as the bridge exchanges it, the counterpart of MBBizModel.
 */
package com.lorvonix.map.consignorsdk.bridge.bean

data class BridgeBizModel(
    var bizName: String? = null,
    var apiKey: String? = null,
)
