// Stand-in for the maker's ad library (com.cssq.ad, not served): the project's links and ids, here from the app's settings file.
package com.cssq.ad.util

import com.tellenix.mobiletravel.AppSettings

object ProjectJsonConfig {
    val serviceLink: String get() = AppSettings["service_link"]
    val policyLink: String get() = AppSettings["policy_link"]
    val appIcpRecordNumber: String get() = AppSettings["icp_record"]
    val projectId: String get() = AppSettings["project_id"]
    val appClient: String get() = AppSettings["app_client"]

    /** The page of the ICP filing record. */
    fun filingLink(): String = AppSettings["filing_link"]
}
