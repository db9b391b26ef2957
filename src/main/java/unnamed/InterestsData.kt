package unnamed

/** The learner's settings as the settings screens show them. */
data class InterestsData(
    val email: String?,
    val fullName: String?,
    val nativeLanguage: NativeLanguage?,
    val selectedAppLanguage: SelectedAppLanguage?,
    val picture: Picture?,
    val pushNotificationsEnabled: Boolean,
    val userGoalVerticals: List<UserGoalVerticals2>,
    val paymentInfo: ReplayMeta?,
    val userId: String,
    val userType: String,
    val supportMessageInfo: SupportMessageInfo?,
    val voices: List<Voice>,
    val dailyPracticeGoal: String?,
    val userInterests: List<UserInterests2>,
    val englishDialect: String?,
    val voiceSpeed: String?,
    val selectedVoice: String?,
    val marketingConsent: Boolean,
    val selfEvalLevel: String?,
    val feedbackFrequency: String?,
)

/** The subscription of a settings or home response as the app keeps it. */
fun SubscriptionDto.mapPaymentInfo(): ReplayMeta = ReplayMeta(businessInfo, expiresAt, url)
