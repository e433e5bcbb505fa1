/*
 * Small extensions shared by the library.
 */
package com.lorvonix.map.consignorsdk.util.ext

/** The simple class name of this object for the log, or "null". */
fun Any?.extSimpleName(): String = this?.javaClass?.simpleName ?: "null"
