package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/** The user centre's info; nothing reads its fields. */
@Keep
class CenterInfoBean
