/*
 * Carries the user's settings and profile as decoded from a serialized response. Only userId and
 * userType are required. Every other field defaults to null, so kotlinx.serialization leaves it
 * null when its key is missing, and decoding fails when userId or userType is absent. Because this
 * is a plain class and not a data class, equality, hashing and the text form are written out by
 * hand and cover all twenty fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class UserSettingsInfoResponse(
    val email: String? = null,
    val fullName: String? = null,
    val nativeLanguage: NativeLanguageDto? = null,
    val selectedAppLanguage: SelectedAppLanguageDto? = null,
    val picture: PictureDto? = null,
    val pushNotificationsEnabled: Boolean? = null,
    val userGoalVerticals: List<UserGoalVerticals>? = null,
    val subscriptionDto: SubscriptionDto? = null,
    val userId: String,
    val userType: String,
    val supportMessageInfo: SupportMessageInfoDto? = null,
    val voices: List<VoiceDto>? = null,
    val dailyPracticeTime: String? = null,
    val userInterests: List<UserInterests>? = null,
    val englishDialect: String? = null,
    val voiceSpeed: String? = null,
    val selectedVoice: String? = null,
    val marketingConsent: Boolean? = null,
    val selfEvalLevel: String? = null,
    val feedbackFrequency: String? = null,
) {
    /**
     * Compares every one of the twenty fields in declaration order and returns at the first
     * mismatch; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserSettingsInfoResponse) return false
        if (email != other.email) return false
        if (fullName != other.fullName) return false
        if (nativeLanguage != other.nativeLanguage) return false
        if (selectedAppLanguage != other.selectedAppLanguage) return false
        if (picture != other.picture) return false
        if (pushNotificationsEnabled != other.pushNotificationsEnabled) return false
        // List fields compare element by element in order, so the same items in a different order
        // make the objects unequal.
        if (userGoalVerticals != other.userGoalVerticals) return false
        if (subscriptionDto != other.subscriptionDto) return false
        if (userId != other.userId) return false
        if (userType != other.userType) return false
        if (supportMessageInfo != other.supportMessageInfo) return false
        if (voices != other.voices) return false
        if (dailyPracticeTime != other.dailyPracticeTime) return false
        if (userInterests != other.userInterests) return false
        if (englishDialect != other.englishDialect) return false
        if (voiceSpeed != other.voiceSpeed) return false
        if (selectedVoice != other.selectedVoice) return false
        if (marketingConsent != other.marketingConsent) return false
        if (selfEvalLevel != other.selfEvalLevel) return false
        if (feedbackFrequency != other.feedbackFrequency) return false
        return true
    }

    /**
     * Folds each field in with a multiplier of 31, in the same order and over the same fields as
     * equals, so equal objects share a hash code.
     */
    override fun hashCode(): Int {
        // A null field adds 0; a null email, for example, starts result at 0.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (nativeLanguage?.hashCode() ?: 0)
        result = 31 * result + (selectedAppLanguage?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (pushNotificationsEnabled?.hashCode() ?: 0)
        result = 31 * result + (userGoalVerticals?.hashCode() ?: 0)
        result = 31 * result + (subscriptionDto?.hashCode() ?: 0)
        // userId and userType are non-null, so they are hashed directly with no null fallback.
        result = 31 * result + userId.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + (supportMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (voices?.hashCode() ?: 0)
        result = 31 * result + (dailyPracticeTime?.hashCode() ?: 0)
        result = 31 * result + (userInterests?.hashCode() ?: 0)
        result = 31 * result + (englishDialect?.hashCode() ?: 0)
        result = 31 * result + (voiceSpeed?.hashCode() ?: 0)
        result = 31 * result + (selectedVoice?.hashCode() ?: 0)
        result = 31 * result + (marketingConsent?.hashCode() ?: 0)
        result = 31 * result + (selfEvalLevel?.hashCode() ?: 0)
        result = 31 * result + (feedbackFrequency?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field by name in declaration order, with nested objects and lists shown by their
     * own toString.
     */
    override fun toString(): String =
        "UserSettingsInfoResponse(" +
            "email=$email, " +
            "fullName=$fullName, " +
            "nativeLanguage=$nativeLanguage, " +
            "selectedAppLanguage=$selectedAppLanguage, " +
            "picture=$picture, " +
            "pushNotificationsEnabled=$pushNotificationsEnabled, " +
            "userGoalVerticals=$userGoalVerticals, " +
            "subscriptionDto=$subscriptionDto, " +
            "userId=$userId, " +
            "userType=$userType, " +
            "supportMessageInfo=$supportMessageInfo, " +
            "voices=$voices, " +
            "dailyPracticeTime=$dailyPracticeTime, " +
            "userInterests=$userInterests, " +
            "englishDialect=$englishDialect, " +
            "voiceSpeed=$voiceSpeed, " +
            "selectedVoice=$selectedVoice, " +
            "marketingConsent=$marketingConsent, " +
            "selfEvalLevel=$selfEvalLevel, " +
            "feedbackFrequency=$feedbackFrequency" +
            ")"

    companion object
}
