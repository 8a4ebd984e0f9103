/*
 * Adds no members; all behavior comes from BaseViewModel typed to MineRepository.
 */
package com.tellenix.mobiletravel.ui.mine.viewmodel

import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.repository.MineRepository

class ABoutViewModel : BaseViewModel<MineRepository>() {
}
