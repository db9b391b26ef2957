package com.rentavo.presentation.ui.screens.home.stories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R
import kotlin.math.roundToInt
import unnamed.ColorConstants
import unnamed.DailyWordValue
import unnamed.LocalCustomTypography
import unnamed.SkillProgress
import unnamed.SkillsData
import unnamed.VocabularyProgressData

/** The daily word slide: the new word, the tutor's line on it, and that it joined My daily words. */
@Composable
fun DailyWordSlideView(value: DailyWordValue) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.story_daily_word_new_word), color = ColorConstants.textSecondary)
        Text(value.word, style = LocalCustomTypography.current.body)
        Text("\u201c${value.messageText}\u201d", style = LocalCustomTypography.current.body)
        Text(stringResource(R.string.story_daily_word_added_to_my_daily_words), color = ColorConstants.textSecondary)
    }
}

/** The skills slide: pronunciation, fluency and grammar, each at the level the lesson brought it to. */
@Composable
fun SkillsSlideView(skills: SkillsData) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.story_skills_pronunciation_with_percentage, skills.speaking.percentage()), style = LocalCustomTypography.current.body)
        Text(stringResource(R.string.story_skills_fluency_with_percentage, skills.listening.percentage()), style = LocalCustomTypography.current.body)
        Text(stringResource(R.string.story_skills_grammar_with_percentage, skills.complexity.percentage()), style = LocalCustomTypography.current.body)
    }
}

/** The vocabulary progress slide: the words the learner had and has now. */
@Composable
fun VocabularyProgressSlideView(progress: VocabularyProgressData) {
    Text(
        stringResource(R.string.story_vocabulary_progress, progress.initial, progress.initial + progress.addition),
        style = LocalCustomTypography.current.body,
    )
}

/** A skill's level after the lesson, as a whole percentage of the full level. */
private fun SkillProgress.percentage(): Int = (to * 100).roundToInt()
