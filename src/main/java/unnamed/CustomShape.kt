/*
 * Holds a fixed set of named corner-radius shapes, one per UI element, each built once at
 * construction through CornerRadiusUtils: uniform takes one radius, while ofOrZero and of take
 * named corners. No constructor arguments feed these read-only properties, so every instance is
 * built from the same numbers. equals, hashCode and toString each walk all eighteen properties in
 * declaration order, and all three have to change together when a property is added or removed.
 */
package unnamed

class CustomShape {
    /**
     * Radii here range from 2f up to this 50f; several elements share a value, but each has its
     * own property.
     */
    val roundedSmallButtonShape: AnimationSpec = CornerRadiusUtils.uniform(50f)

    val roundedButtonShape: AnimationSpec = CornerRadiusUtils.uniform(30f)

    /**
     * Onboarding, home, purchase-plan and popup items all use 25f, yet each is a separate
     * property, so one can be retuned without touching the others.
     */
    val roundedOnboardingListItem: AnimationSpec = CornerRadiusUtils.uniform(25f)

    val roundedHomeListItem: AnimationSpec = CornerRadiusUtils.uniform(25f)

    val roundedIconTextButton: AnimationSpec = CornerRadiusUtils.uniform(30f)

    /**
     * Names only the two top corners and leaves the bottom ones to ofOrZero, unlike the uniform
     * shapes around it.
     */
    val roundedInitialLoginBackground: AnimationSpec = CornerRadiusUtils.ofOrZero(
        topStart = 25f,
        topEnd = 25f
    )

    val roundedChatProgressIndicator: AnimationSpec = CornerRadiusUtils.uniform(8f)

    /**
     * Uses the same 8f as roundedChatProgressIndicator, but only for topEnd and bottomEnd rather
     * than for every corner through uniform.
     */
    val newRoundedChatProgressIndicator: AnimationSpec = CornerRadiusUtils.ofOrZero(
        topEnd = 8f,
        bottomEnd = 8f
    )

    val roundedAlarmSettingBackground: AnimationSpec = CornerRadiusUtils.uniform(16f)

    val roundedScoreBackground: AnimationSpec = CornerRadiusUtils.uniform(20f)

    val roundedChatSmallProgressIndicator: AnimationSpec = CornerRadiusUtils.uniform(2f)

    val roundedGrammarCorrectWord: AnimationSpec = CornerRadiusUtils.uniform(4f)

    /**
     * of receives all four corners by left/right names, whereas ofOrZero above uses start/end
     * names; here three corners are 25f and bottomRight is 4f.
     */
    val roundedMyMessageItem: AnimationSpec = CornerRadiusUtils.of(
        topLeft = 25f,
        topRight = 25f,
            bottomRight = 4f,
        bottomLeft = 25f
    )

    /**
     * Mirror of roundedMyMessageItem: the single 4f corner moves from bottomRight to topLeft.
     */
    val roundedAssistantMessageItem: AnimationSpec = CornerRadiusUtils.of(
        topLeft = 4f,
        topRight = 25f,
        bottomRight = 25f,
        bottomLeft = 25f
    )

    val roundedChatPronunciationTableHeader: AnimationSpec = CornerRadiusUtils.uniform(14f)

    val roundedChatPronunciationSpeakerButton: AnimationSpec = CornerRadiusUtils.uniform(16f)

    val roundedPurchasePlanListItem: AnimationSpec = CornerRadiusUtils.uniform(25f)

    val roundedPopup: AnimationSpec = CornerRadiusUtils.uniform(25f)

    /**
     * Identity short-circuits first; otherwise each property is compared with ==, which uses
     * AnimationSpec's own equals, and the && chain stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomShape) return false

        return roundedSmallButtonShape == other.roundedSmallButtonShape &&
            roundedButtonShape == other.roundedButtonShape &&
            roundedOnboardingListItem == other.roundedOnboardingListItem &&
            roundedHomeListItem == other.roundedHomeListItem &&
            roundedIconTextButton == other.roundedIconTextButton &&
            roundedInitialLoginBackground == other.roundedInitialLoginBackground &&
            roundedChatProgressIndicator == other.roundedChatProgressIndicator &&
            newRoundedChatProgressIndicator == other.newRoundedChatProgressIndicator &&
            roundedAlarmSettingBackground == other.roundedAlarmSettingBackground &&
            roundedScoreBackground == other.roundedScoreBackground &&
            roundedChatSmallProgressIndicator == other.roundedChatSmallProgressIndicator &&
            roundedGrammarCorrectWord == other.roundedGrammarCorrectWord &&
            roundedMyMessageItem == other.roundedMyMessageItem &&
            roundedAssistantMessageItem == other.roundedAssistantMessageItem &&
            roundedChatPronunciationTableHeader == other.roundedChatPronunciationTableHeader &&
            roundedChatPronunciationSpeakerButton == other.roundedChatPronunciationSpeakerButton &&
            roundedPurchasePlanListItem == other.roundedPurchasePlanListItem &&
            roundedPopup == other.roundedPopup
    }

    override fun hashCode(): Int {
        // Folds the same eighteen properties that equals checks, so equal instances give equal
        // hashes. Each step is 31 * result + next: for example, hashes 2 then 3 give 65. Int
        // overflow wraps without error.
        var result = roundedSmallButtonShape.hashCode()
        result = 31 * result + roundedButtonShape.hashCode()
        result = 31 * result + roundedOnboardingListItem.hashCode()
        result = 31 * result + roundedHomeListItem.hashCode()
        result = 31 * result + roundedIconTextButton.hashCode()
        result = 31 * result + roundedInitialLoginBackground.hashCode()
        result = 31 * result + roundedChatProgressIndicator.hashCode()
        result = 31 * result + newRoundedChatProgressIndicator.hashCode()
        result = 31 * result + roundedAlarmSettingBackground.hashCode()
        result = 31 * result + roundedScoreBackground.hashCode()
        result = 31 * result + roundedChatSmallProgressIndicator.hashCode()
        result = 31 * result + roundedGrammarCorrectWord.hashCode()
        result = 31 * result + roundedMyMessageItem.hashCode()
        result = 31 * result + roundedAssistantMessageItem.hashCode()
        result = 31 * result + roundedChatPronunciationTableHeader.hashCode()
        result = 31 * result + roundedChatPronunciationSpeakerButton.hashCode()
        result = 31 * result + roundedPurchasePlanListItem.hashCode()
        result = 31 * result + roundedPopup.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every property as name=value in declaration order, using each value's own
        // toString.
        return "CustomShape(" +
            "roundedSmallButtonShape=$roundedSmallButtonShape, " +
            "roundedButtonShape=$roundedButtonShape, " +
            "roundedOnboardingListItem=$roundedOnboardingListItem, " +
            "roundedHomeListItem=$roundedHomeListItem, " +
            "roundedIconTextButton=$roundedIconTextButton, " +
            "roundedInitialLoginBackground=$roundedInitialLoginBackground, " +
            "roundedChatProgressIndicator=$roundedChatProgressIndicator, " +
            "newRoundedChatProgressIndicator=$newRoundedChatProgressIndicator, " +
            "roundedAlarmSettingBackground=$roundedAlarmSettingBackground, " +
            "roundedScoreBackground=$roundedScoreBackground, " +
            "roundedChatSmallProgressIndicator=$roundedChatSmallProgressIndicator, " +
            "roundedGrammarCorrectWord=$roundedGrammarCorrectWord, " +
            "roundedMyMessageItem=$roundedMyMessageItem, " +
            "roundedAssistantMessageItem=$roundedAssistantMessageItem, " +
            "roundedChatPronunciationTableHeader=$roundedChatPronunciationTableHeader, " +
            "roundedChatPronunciationSpeakerButton=$roundedChatPronunciationSpeakerButton, " +
            "roundedPurchasePlanListItem=$roundedPurchasePlanListItem, " +
            "roundedPopup=$roundedPopup)"
    }
}
