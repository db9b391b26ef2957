package com.rentavo.avatar.visemes.core.impl.cache

import unnamed.SignedTag

/** Thrown when no cached bitmap exists for [frame]. */
internal data class VisBitmapNotCached(
    val frame: SignedTag,
) : Exception("Not cached $frame", null)
