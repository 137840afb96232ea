package com.s.z

/** Base of the configuration models read from JSON; [parent] is the entry this one belongs to, if any. */
open class ConfigEntry(val parent: ConfigEntry?)
