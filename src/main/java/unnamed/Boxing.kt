package unnamed

// Returns the value as a boxed Boolean.
public fun Boolean.boxBoolean(): Boolean? = this

// Always allocates a new Integer instance.
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
public fun Int.boxInt(): java.lang.Integer = java.lang.Integer(this)
