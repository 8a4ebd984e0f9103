package com.tellenix.mobiletravel.event

import com.tellenix.mobiletravel.repository.bean.CityBean

/** Posted with the located city when the nearby map is refreshed. */
class RefreshMapEvent(val city: CityBean)
