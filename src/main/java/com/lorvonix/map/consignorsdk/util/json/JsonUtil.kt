/*
 * JSON for the log and the tracker, over Gson. The filtered form cuts every array to a few
 * elements, so that long point lists do not flood the log.
 */
package com.lorvonix.map.consignorsdk.util.json

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    @JvmOverloads
    fun toJsonFilter(obj: Any?, maxSize: Int = 20): String = gson.toJson(cut(gson.toJsonTree(obj), maxSize))

    private fun cut(element: JsonElement, maxSize: Int): JsonElement = when {
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.take(maxSize).forEach { add(cut(it, maxSize)) } }
        element.isJsonObject -> JsonObject().apply { element.asJsonObject.entrySet().forEach { (k, v) -> add(k, cut(v, maxSize)) } }
        else -> element
    }
}

fun Any?.toJson(): String = JsonUtil.toJson(this)

fun Any?.toJsonFilter(): String = JsonUtil.toJsonFilter(this)
