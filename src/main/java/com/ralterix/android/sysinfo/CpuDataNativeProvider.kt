/*
 * Reads the CPU name once, from /proc/cpuinfo or else Build.HARDWARE, and caches it; getCpuName
 * triggers that read itself.
 */
package com.ralterix.android.sysinfo

import android.os.Build
import java.io.File

/** The device's CPU name, as the device reports it. */
object CpuDataNativeProvider {
    private var cpuName: String? = null

    /** Reads the CPU name once. */
    fun initLibrary() {
        if (cpuName != null) return
        val lines = runCatching { File("/proc/cpuinfo").readLines() }.getOrDefault(emptyList())
        cpuName = lines.firstNotNullOfOrNull { line ->
            val (key, value) = line.split(':', limit = 2).takeIf { it.size == 2 } ?: return@firstNotNullOfOrNull null
            value.trim().takeIf { key.trim() in setOf("Hardware", "model name") && it.isNotEmpty() }
        } ?: Build.HARDWARE
    }

    fun getCpuName(): String {
        initLibrary()
        return cpuName ?: Build.HARDWARE
    }
}
