/*
 * Stand-in for the Lorvonix online config service: the interface the library asks, and a plain
 * settings-backed implementation that answers from "group.key" entries.
 */
package com.lorvonix.biz.configcenter.service

interface MBConfigService {
    fun getConfig(group: String, key: String, defaultValue: String): String?
}

class SettingsConfigService(private val settings: Map<String, String>) : MBConfigService {
    override fun getConfig(group: String, key: String, defaultValue: String): String? =
        settings["$group.$key"] ?: defaultValue
}
