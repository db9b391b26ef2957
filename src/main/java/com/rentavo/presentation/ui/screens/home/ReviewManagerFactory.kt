/*
 * Builds a b_2 from the use case's application context, or from its plain context when that is
 * null.
 */
package com.rentavo.presentation.ui.screens.home

import com.google.android.play.core.review.b_2

private class ReviewManagerFactory(
    private val useCase: LaunchInAppReviewFlowUseCase,
) : () -> b_2 {
    override fun invoke(): b_2	= b_2(A5.b_2(useCase.context.applicationContext ?: useCase.context))
}
