/*
 * Serves the daily word through the shared cache executor and falls back to a gateway fetch by the
 * optional id.
 */
package com.rentavo.domain.usecase.lesson

import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.domain.ConcurrentCacheImpl
import kotlin.reflect.typeOf
import unnamed.StudentDailyWord
import unnamed.TodayChecker

class GetDailyWordUseCase(
    private val gateway: LessonFlowGatewayImpl,
    val executor: ConcurrentCacheImpl,
    private val config: TodayChecker,
) {
    val typeName = typeOf<StudentDailyWord?>().toString()

    /**
     * With skipTodayCheck false, the first predicate accepts only a non-null word that
     * config.isToday confirms. With it true, it accepts any value.
     */
    suspend operator fun invoke(
        skipTodayCheck: Boolean = true,
        id: String? = null,
    ): Result<StudentDailyWord?> =
        executor.getOrFetch(
            typeName,
            { skipTodayCheck || (it != null && config.isToday(it)) },
            // Only a word is kept; a null answer is returned uncached.
            { it != null },
            null,
        ) { gateway.fetchDailyWord(id) }
}
