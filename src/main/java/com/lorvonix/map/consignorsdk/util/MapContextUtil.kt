/*
 * Holds the application context that the host gives, for the classes that build views and reach
 * system services outside a caller's context.
 */
package com.lorvonix.map.consignorsdk.util

import android.content.Context

object MapContextUtil {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = checkNotNull(context) { "MapContextUtil.init has not been called" }
}
