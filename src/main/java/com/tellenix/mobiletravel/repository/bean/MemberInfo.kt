package com.tellenix.mobiletravel.repository.bean

import androidx.annotation.Keep

/** The member's info; nothing reads its fields. */
@Keep
class MemberInfo
