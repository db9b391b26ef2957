package com.rentavo.domain.usecase

/**
 * A stretch of start-up work marked in the store while it runs, so that a crash inside it is
 * seen on the next launch.
 */
enum class CrashSection {
    SILERO_INIT,
}
