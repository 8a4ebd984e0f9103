package com.tellenix.mobiletravel.event

/** Posted when the main screen's tab changes; page is the tab's index. */
class PageSelectEvent(val page: Int)
