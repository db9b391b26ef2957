package com.rentavo.domain.entities

import kotlinx.serialization.Serializable

/** How the learner last signed in, remembered to offer the same way next time. */
@Serializable
enum class LastLoginMethod { Password, Google, Sso }
