/*
 * The library's log over android.util.Log: each line names the class that logs, the method, its
 * parameters and its result.
 */
package com.lorvonix.map.consignorsdk.util.log

import android.util.Log
import com.lorvonix.map.consignorsdk.util.ext.extSimpleName

object LogUtil {
    const val TAG = "consignorsdk"

    /** Also names the view that the owner works on. */
    @JvmStatic
    fun logAB(owner: Any?, view: Any?, method: String, params: String?, rst: String?) {
        logABV2(owner, "$method [${view.extSimpleName()}@${System.identityHashCode(view)}]", params, rst)
    }

    @JvmStatic
    fun logABV2(owner: Any?, method: String, params: String?, rst: String?) {
        Log.d(TAG, "${owner.extSimpleName()}.$method params=$params rst=$rst")
    }
}

fun logABV2(owner: Any?, method: String, params: String? = null, rst: String? = null) =
    LogUtil.logABV2(owner, method, params, rst)
