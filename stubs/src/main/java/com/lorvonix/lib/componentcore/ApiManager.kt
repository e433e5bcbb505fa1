/*
 * Stand-in for the Lorvonix component registry: the host registers a service implementation for
 * an interface, and library code looks it up by that interface.
 */
package com.lorvonix.lib.componentcore

object ApiManager {
    private val impls = mutableMapOf<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(api: Class<T>, impl: T) {
        impls[api] = impl
    }

    @JvmStatic
    fun <T : Any> unregister(api: Class<T>) {
        impls.remove(api)
    }

    @JvmStatic
    fun <T : Any> getImpl(api: Class<T>): T? = impls[api]?.let(api::cast)
}
