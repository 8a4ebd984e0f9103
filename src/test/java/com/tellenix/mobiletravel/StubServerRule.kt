/*
 * Per-test lifecycle. before starts the server on port 0, saves and replaces server_url, and
 * empties result maps inside AMap classes by reflection. after stops the server and restores the
 * previous property or clears it.
 */
package com.tellenix.mobiletravel

import org.junit.rules.ExternalResource
import stubserver.StubServer

/**
 * Runs the stand-in server (stubs/server) on an ephemeral loopback port for one test: points the setting
 * `server_url` at it, empties AMap's in-memory POI result cache (it outlives a test), stops it afterwards.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
    /**
     * Valid only after before() has assigned server.
     */
    val url: String get() = "http://127.0.0.1:${server.port()}/"
    private var previousUrl: String? = null

    override fun before() {
        server = StubServer.start(0)
        previousUrl = System.getProperty("server_url")
        System.setProperty("server_url", url)
        // Invokes static method a of com.amap.api.col.s.am, reads its map field b, and clears the
        // maps in fields e and g of every value. If any of these members is missing, the lookup
        // throws and the test fails before it runs.
        val cache = Class.forName("com.amap.api.col.s.am")
        val instance = cache.getDeclaredMethod("a").invoke(null)
        val workers = cache.getDeclaredField("b").apply { isAccessible = true }.get(instance) as Map<*, *>
        val worker = Class.forName("com.amap.api.col.s.an")
        for (w in workers.values) for (f in listOf("e", "g"))
            (worker.getDeclaredField(f).apply { isAccessible = true }.get(w) as MutableMap<*, *>).clear()
    }

    override fun after() {
        server.stop()
        previousUrl?.let { System.setProperty("server_url", it) } ?: System.clearProperty("server_url")
    }
}
