package com.rentavo.avatar.ml.core.api

/** Why a speak request was not taken: no lease is held, or no engine is published. */
enum class IgnoreReason { NoLease, NotReady }
