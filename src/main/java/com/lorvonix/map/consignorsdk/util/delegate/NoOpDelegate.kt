/*
 * An implementation of an interface whose methods do nothing, to delegate the members that a
 * caller does not override to.
 */
package com.lorvonix.map.consignorsdk.util.delegate

import java.lang.reflect.Proxy

inline fun <reified T : Any> noOpDelegate(): T {
    val type = T::class.java
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
}
