/*
 * Stand-in for the Tencent map SDK's gaya framework start-up (part of the renderer, not rebuilt):
 * it records the options that the map was started with.
 */
package com.tencent.gaya.framework

import android.content.Context

class SDKOptions private constructor() {
    enum class SDKMode { MODE_DEBUG, MODE_RELEASE }

    var mode = SDKMode.MODE_DEBUG
        private set

    fun mode(mode: SDKMode) = apply { this.mode = mode }

    companion object {
        @JvmStatic fun create() = SDKOptions()
    }
}

object OpenSDK {
    var options: SDKOptions? = null
        private set

    @JvmStatic
    fun initBiz(context: Context, options: SDKOptions) {
        this.options = options
    }
}
