package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.LogHolder
import unnamed.SkillScores
import unnamed.UserProfile
import unnamed.UserProfileUiState

/** On creation: a kept profile is shown at once; without one the state keeps its empty value. */
internal fun UserProfileViewModel.launchCachedProfileLoad(): Job = viewModelScope.launch {
    userUseCase.getCachedProfile()?.let { userProfileState.value = it.toUiState() }
}

/**
 * The profile fetched again (busy only when no profile is kept); a failed fetch is only logged
 * and the state keeps its value.
 */
internal fun UserProfileViewModel.launchProfileLoad(): Job = viewModelScope.launch {
    if (!userUseCase.hasCachedProfile()) setBusy()
    userUseCase(true).fold(
        onSuccess = { userProfileState.value = it.toUiState() },
        onFailure = { LogHolder.logger.logError(it) },
    )
    clearBusy()
}

/**
 * The profile as the screen shows it. The profile the server sends holds no lessons count, league
 * name, words used, estimated vocabulary, skill scores or saved words: those keep the screen's
 * empty values.
 */
internal fun UserProfile.toUiState(): UserProfileUiState {
    val ownedWords = stats?.ownedWords.orEmpty()
    return UserProfileUiState(
        name = name.orEmpty(),
        numOfLessons = 0,
        league = "",
        streak = currentStreak,
        gems = stats?.totalGems ?: 0,
        stars = stats?.totalStars ?: 0,
        url = picture3?.url.orEmpty(),
        totalWordsUsed = 0,
        weeks = stats?.streakTimeline.orEmpty().map { it.label },
        estimatedWords = 0,
        numOfDailyWords = ownedWords.size,
        dailyWords = ownedWords.map { it.text },
        triangleFraction = SkillScores(0f, 0f, 0f),
        savedWords = emptyList(),
        achievements = achievements.filter { it.isDisplayed }.map { it.title },
        unlockedAchievementsNumber = stats?.ownedBadges.orEmpty().size,
    )
}
