/*
 * Stand-in for the host's map error codes and their messages.
 */
package com.solnorix.phantom.plugin.amap.service.bean.services.core

object MBAMapException {
    private val messages = mapOf(-1601 to "上下文为空", -1602 to "请求参数为空")

    @JvmStatic
    fun formatCode(code: Int): String = "${messages[code] ?: "未知错误"}($code)"
}
