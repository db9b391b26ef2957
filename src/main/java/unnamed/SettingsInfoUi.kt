package unnamed

/** The learner's settings as the settings and support screens show them. */
data class SettingsInfoUi(
    val userName: String,
    val userEmail: String,
    val picture: PictureUi?,
    val supportMessageInfo: SupportMessageInfoUi?,
    val voiceUiList: List<LessonSettingItem>,
    val nativeLanguage: NativeLanguageUi?,
    val selectedAppLanguage: SelectedAppLanguageUi?,
    val pushNotificationsEnabled: Boolean,
    val dailyPracticeTime: String?,
    val subscription: ReplayMeta?,
    val userGoalVerticals: List<UserGoalVerticalUi>,
    val userId: String,
    val userType: String
) {
    /**
     * Returns a copy with only the support message replaced. Passing null clears it, and the
     * receiver stays unchanged.
     */
    fun withSupportMessageInfo(supportMessageInfo: SupportMessageInfoUi?): SettingsInfoUi {
        return copy(supportMessageInfo = supportMessageInfo)
    }
}

/** The learner's native language: its code and name. */
data class NativeLanguageUi(val code: String, val name: String)

/** The learner's profile picture: its address and file name. */
data class PictureUi(val imageUrl: String?, val filename: String?)

/** One of the learning goals offered: its name, id and whether the learner picked it. */
data class UserGoalVerticalUi(val name: String, val id: String, val selected: Boolean)
