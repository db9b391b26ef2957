/*
 * Fetches the daily word through the use case; a success may carry null.
 */
package com.rentavo.presentation.ui.screens.lessons.dailyword

import kotlin.Result
import unnamed.StudentDailyWord

internal suspend fun DailyWordViewModelImpl.requestDailyWord(): Result<StudentDailyWord?> = dailyWordUseCase()
