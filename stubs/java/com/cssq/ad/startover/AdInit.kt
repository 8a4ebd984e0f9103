// Stand-in for the maker's ad library (com.cssq.ad, not served): the ad set-up's business id and ad switch.
package com.cssq.ad.startover

import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.AppSettings

object AdInit {
    val businessId: String get() = AppSettings["business_id"]
    val isBlackAd: Boolean get() = ProjectConfig.config.isBlackAd
}
