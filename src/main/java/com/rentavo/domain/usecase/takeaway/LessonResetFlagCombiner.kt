package com.rentavo.domain.usecase.takeaway

import com.rentavo.data.manager.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import unnamed.UserConfiguration

/**
 * Either source alone requests a reset: (false, true) gives true.
 */
private fun combineLessonResetFlags(
    lessonReset: Boolean,
    takeawayReset: Boolean,
): Boolean = lessonReset || takeawayReset

/**
 * Lesson reset is on while the stored user config enables it or the user is a tester; with no
 * stored config the defaults answer.
 */
fun observeLessonResetEnabled(store: AppDataStore, testerStore: AppDataStore): Flow<Boolean> =
    combine(
        store.observeUserRemoteConfigInfo().map { (it ?: UserConfiguration.Default).enableLessonReset },
        testerStore.observeUserRemoteConfigInfo().map { (it ?: UserConfiguration.Default).isTester },
        ::combineLessonResetFlags,
    )
