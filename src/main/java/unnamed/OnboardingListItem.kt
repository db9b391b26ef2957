package unnamed

/** An entry of an onboarding list screen: a header, a spacer or a selectable value. */
interface OnboardingListItem
