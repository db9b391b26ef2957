package com.rentavo.domain.gateway

/** Where the learner's streak stands (the wire's StreakInfoDto.StreakStatusDto). */
enum class StreakStatus {
    ACTIVE,
    BROKEN,
    ENDED,
}
