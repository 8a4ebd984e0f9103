/*
 * Declares no members; all behaviour comes from BaseViewModel over AppRepository.
 */
package com.tellenix.mobiletravel.ui.home.viewmodel

import com.cssq.base.base.BaseViewModel
import unnamed.AppRepository

class LocationSettingActivityViewModel : BaseViewModel<AppRepository>()
