package com.s.z

/** One entry of a [Profile]'s data list, read from JSON. */
class Building
