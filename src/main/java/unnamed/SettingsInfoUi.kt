package unnamed

data class SettingsInfoUi(
    val userName: String,
    val userEmail: String,
    val picture: PictureUi?,
    val supportMessageInfo: SupportMessageInfoUi?,
    val voiceUiList: List<VoiceUi>,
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
