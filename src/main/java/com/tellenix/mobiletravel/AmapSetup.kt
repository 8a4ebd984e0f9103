/*
 * Grants AMap privacy consent, sets the key and protocol, and installs a proxy that calls proxyFor
 * on every request. AppSettings must therefore be loaded before AMap's first request.
 */
package com.tellenix.mobiletravel

import android.content.Context
import android.content.pm.PackageManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.amap.apis.utils.core.api.AMapUtilCoreApi
import com.amap.apis.utils.core.api.NetProxy
import java.net.URI

/**
 * Wires the AMap search SDK once the user has accepted the agreement: privacy consent (search and location), the API key
 * from the manifest, plain HTTP, and AMap's hosts sent to the host:port of the setting server_url, read at each request.
 */
object AmapSetup {
    const val API_KEY_META_DATA = "com.amap.api.v2.apikey"

    fun init(context: Context) {
        val app = context.applicationContext
        ServiceSettings.updatePrivacyShow(app, true, true)
        ServiceSettings.updatePrivacyAgree(app, true)
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        // metaData is null when the manifest carries none, and then the key step is skipped.
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        meta?.getString(API_KEY_META_DATA)?.let { ServiceSettings.getInstance().setApiKey(it) }
        ServiceSettings.getInstance().setProtocol(ServiceSettings.HTTP)
        AMapUtilCoreApi.setNetProxy(NetProxy { host, _ -> proxyFor(host) })
    }

    /** The server's host:port; the device-id host (always https) goes to port 1 of that host, where it fails at once. */
    fun proxyFor(host: String?): String {
        // A malformed setting makes URI throw URISyntaxException.
        val server = URI(AppSettings["server_url"])
        // URI gives port -1 when the setting names none, so 80 is used; a setting with port 8080
        // keeps 8080. A null host counts as empty and gets the server's port.
        val port = if (host.orEmpty().startsWith("adiu.")) 1 else if (server.port < 0) 80 else server.port
        return "${server.host}:$port"
    }
}
