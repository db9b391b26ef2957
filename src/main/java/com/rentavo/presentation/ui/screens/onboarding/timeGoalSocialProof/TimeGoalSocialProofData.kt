package com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof

import com.rentavo.app.R

/**
 * The daily speaking goals the time goal's social proof knows ([kind]: minutes a day, as the time
 * goal step stores them), with the texts it shows for each.
 */
enum class TimeGoalSocialProofData(val kind: Int, val titleRes: Int, val subtitleRes: Int) {
    FIVE(5, R.string.time_goal_proof_title_5, R.string.time_goal_proof_subtitle),
    TEN(10, R.string.time_goal_proof_title_10, R.string.time_goal_proof_subtitle),
    FIFTEEN(15, R.string.time_goal_proof_title_15, R.string.time_goal_proof_subtitle),
    TWENTY(20, R.string.time_goal_proof_title_20, R.string.time_goal_proof_subtitle),
}
