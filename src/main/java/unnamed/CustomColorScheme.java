/*
 * Immutable bundle of 36 long color values, set through one positional constructor and compared,
 * hashed and printed field by field. equals, hashCode and toString each walk every field in
 * declaration order, handing per-value work to ColorUtils.valuesEqual, MiscUtils.combineHash and
 * ColorValue2.format. Adding, removing or reordering a field means editing the field list, the
 * constructor and all three methods together, or equal schemes may hash apart or print wrong
 * labels.
 */
package unnamed;

public final class CustomColorScheme {
    /**
     * Each color is a primitive long, so no field can be null and comparison never relies on
     * object identity.
     */
    public final long background;
    public final long textPrimary;
    /**
     * Each Light variant sits right after its base color in the constructor and in all three
     * methods.
     */
    public final long textPrimaryLight;
    public final long textSecondary;
    public final long textSecondaryLight;
    /**
     * textButton and textButtonPressed are independent values; nothing here derives one from the
     * other.
     */
    public final long textButton;
    public final long textButtonPressed;
    public final long textAccent;
    public final long textQuote;
    /**
     * activeButtonBackground and inactiveButtonBackground are likewise stored separately with no
     * link between them.
     */
    public final long activeButtonBackground;
    public final long inactiveButtonBackground;
    public final long colorBlack8;
    /**
     * The two gradient pairs are stored as separate endpoints, and nothing in this class ties a
     * start to its end.
     */
    public final long gradientStart;
    public final long gradientEnd;
    public final long gradientHomeStart;
    public final long gradientHomeEnd;
    public final long divider;
    /**
     * From here through chatEditMessageBackground the fields share the chat prefix and keep this
     * order in every method.
     */
    public final long chatProgressBackground;
    public final long chatProgressIndicator;
    public final long chatProgressIndicatorSmall;
    public final long chatAcmeButtonBackground;
    public final long chatBottomViewBackground;
    public final long chatRecordButtonActive;
    public final long chatPronunciationTableHeader;
    public final long chatPronunciationCircleBorder;
    public final long chatFeedbackHorizontalPagerBackground;
    /**
     * The three feedback colors are plain separate fields with no ordering or ranking in the code.
     */
    public final long chatFeedbackRed;
    public final long chatFeedbackOrange;
    public final long chatFeedbackGreen;
    public final long chatEditMessageBackground;
    /**
     * The last six fields give backgrounds for streak, gems and stars, then the three matching
     * text colors; starsTextColor closes every method.
     */
    public final long streakBackground;
    public final long gemsBackground;
    public final long totalStarsBackground;
    public final long streakTextColor;
    public final long gemsTextColor;
    public final long starsTextColor;

    /**
     * All 36 parameters are long and positional, so swapping two arguments compiles without error
     * and silently swaps those colors. Each parameter is assigned to the field of the same name.
     */
    public CustomColorScheme(long background, long textPrimary, long textPrimaryLight, long textSecondary, long textSecondaryLight, long textButton, long textButtonPressed, long textAccent, long textQuote, long activeButtonBackground, long inactiveButtonBackground, long colorBlack8, long gradientStart, long gradientEnd, long gradientHomeStart, long gradientHomeEnd, long divider, long chatProgressBackground, long chatProgressIndicator, long chatProgressIndicatorSmall, long chatAcmeButtonBackground, long chatBottomViewBackground, long chatRecordButtonActive, long chatPronunciationTableHeader, long chatPronunciationCircleBorder, long chatFeedbackHorizontalPagerBackground, long chatFeedbackRed, long chatFeedbackOrange, long chatFeedbackGreen, long chatEditMessageBackground, long streakBackground, long gemsBackground, long totalStarsBackground, long streakTextColor, long gemsTextColor, long starsTextColor) {
        this.background = background;
        this.textPrimary = textPrimary;
        this.textPrimaryLight = textPrimaryLight;
        this.textSecondary = textSecondary;
        this.textSecondaryLight = textSecondaryLight;
        this.textButton = textButton;
        this.textButtonPressed = textButtonPressed;
        this.textAccent = textAccent;
        this.textQuote = textQuote;
        this.activeButtonBackground = activeButtonBackground;
        this.inactiveButtonBackground = inactiveButtonBackground;
        this.colorBlack8 = colorBlack8;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.gradientHomeStart = gradientHomeStart;
        this.gradientHomeEnd = gradientHomeEnd;
        this.divider = divider;
        this.chatProgressBackground = chatProgressBackground;
        this.chatProgressIndicator = chatProgressIndicator;
        this.chatProgressIndicatorSmall = chatProgressIndicatorSmall;
        this.chatAcmeButtonBackground = chatAcmeButtonBackground;
        this.chatBottomViewBackground = chatBottomViewBackground;
        this.chatRecordButtonActive = chatRecordButtonActive;
        this.chatPronunciationTableHeader = chatPronunciationTableHeader;
        this.chatPronunciationCircleBorder = chatPronunciationCircleBorder;
        this.chatFeedbackHorizontalPagerBackground = chatFeedbackHorizontalPagerBackground;
        this.chatFeedbackRed = chatFeedbackRed;
        this.chatFeedbackOrange = chatFeedbackOrange;
        this.chatFeedbackGreen = chatFeedbackGreen;
        this.chatEditMessageBackground = chatEditMessageBackground;
        this.streakBackground = streakBackground;
        this.gemsBackground = gemsBackground;
        this.totalStarsBackground = totalStarsBackground;
        this.streakTextColor = streakTextColor;
        this.gemsTextColor = gemsTextColor;
        this.starsTextColor = starsTextColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: a scheme equals itself without any field being compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CustomColorScheme)) {
            return false;
        }
        CustomColorScheme other = (CustomColorScheme) obj;
        int stability = ColorValue2.STABILITY;
        // Fields are compared through ColorUtils.valuesEqual in declaration order, and && stops at
        // the first mismatch, so two schemes that differ only in background fail on the first
        // test.
        return ColorUtils.valuesEqual(this.background, other.background) && ColorUtils.valuesEqual(this.textPrimary, other.textPrimary) && ColorUtils.valuesEqual(this.textPrimaryLight, other.textPrimaryLight) && ColorUtils.valuesEqual(this.textSecondary, other.textSecondary) && ColorUtils.valuesEqual(this.textSecondaryLight, other.textSecondaryLight) && ColorUtils.valuesEqual(this.textButton, other.textButton) && ColorUtils.valuesEqual(this.textButtonPressed, other.textButtonPressed) && ColorUtils.valuesEqual(this.textAccent, other.textAccent) && ColorUtils.valuesEqual(this.textQuote, other.textQuote) && ColorUtils.valuesEqual(this.activeButtonBackground, other.activeButtonBackground) && ColorUtils.valuesEqual(this.inactiveButtonBackground, other.inactiveButtonBackground) && ColorUtils.valuesEqual(this.colorBlack8, other.colorBlack8) && ColorUtils.valuesEqual(this.gradientStart, other.gradientStart) && ColorUtils.valuesEqual(this.gradientEnd, other.gradientEnd) && ColorUtils.valuesEqual(this.gradientHomeStart, other.gradientHomeStart) && ColorUtils.valuesEqual(this.gradientHomeEnd, other.gradientHomeEnd) && ColorUtils.valuesEqual(this.divider, other.divider) && ColorUtils.valuesEqual(this.chatProgressBackground, other.chatProgressBackground) && ColorUtils.valuesEqual(this.chatProgressIndicator, other.chatProgressIndicator) && ColorUtils.valuesEqual(this.chatProgressIndicatorSmall, other.chatProgressIndicatorSmall) && ColorUtils.valuesEqual(this.chatAcmeButtonBackground, other.chatAcmeButtonBackground) && ColorUtils.valuesEqual(this.chatBottomViewBackground, other.chatBottomViewBackground) && ColorUtils.valuesEqual(this.chatRecordButtonActive, other.chatRecordButtonActive) && ColorUtils.valuesEqual(this.chatPronunciationTableHeader, other.chatPronunciationTableHeader) && ColorUtils.valuesEqual(this.chatPronunciationCircleBorder, other.chatPronunciationCircleBorder) && ColorUtils.valuesEqual(this.chatFeedbackHorizontalPagerBackground, other.chatFeedbackHorizontalPagerBackground) && ColorUtils.valuesEqual(this.chatFeedbackRed, other.chatFeedbackRed) && ColorUtils.valuesEqual(this.chatFeedbackOrange, other.chatFeedbackOrange) && ColorUtils.valuesEqual(this.chatFeedbackGreen, other.chatFeedbackGreen) && ColorUtils.valuesEqual(this.chatEditMessageBackground, other.chatEditMessageBackground) && ColorUtils.valuesEqual(this.streakBackground, other.streakBackground) && ColorUtils.valuesEqual(this.gemsBackground, other.gemsBackground) && ColorUtils.valuesEqual(this.totalStarsBackground, other.totalStarsBackground) && ColorUtils.valuesEqual(this.streakTextColor, other.streakTextColor) && ColorUtils.valuesEqual(this.gemsTextColor, other.gemsTextColor) && ColorUtils.valuesEqual(this.starsTextColor, other.starsTextColor);
    }

    @Override
    public final int hashCode() {
        int stability = ColorValue2.STABILITY;
        ColorCompanion companion = ColorUtils.COMPANION;
        // The hash starts from background times 31; each of the 34 middle fields, textPrimary
        // through gemsTextColor, is then folded in through MiscUtils.combineHash with the running
        // hash and 31.
        int hash = Long.hashCode(this.background) * 31;
        hash = MiscUtils.combineHash(this.textPrimary, hash, 31);
        hash = MiscUtils.combineHash(this.textPrimaryLight, hash, 31);
        hash = MiscUtils.combineHash(this.textSecondary, hash, 31);
        hash = MiscUtils.combineHash(this.textSecondaryLight, hash, 31);
        hash = MiscUtils.combineHash(this.textButton, hash, 31);
        hash = MiscUtils.combineHash(this.textButtonPressed, hash, 31);
        hash = MiscUtils.combineHash(this.textAccent, hash, 31);
        hash = MiscUtils.combineHash(this.textQuote, hash, 31);
        hash = MiscUtils.combineHash(this.activeButtonBackground, hash, 31);
        hash = MiscUtils.combineHash(this.inactiveButtonBackground, hash, 31);
        hash = MiscUtils.combineHash(this.colorBlack8, hash, 31);
        hash = MiscUtils.combineHash(this.gradientStart, hash, 31);
        hash = MiscUtils.combineHash(this.gradientEnd, hash, 31);
        hash = MiscUtils.combineHash(this.gradientHomeStart, hash, 31);
        hash = MiscUtils.combineHash(this.gradientHomeEnd, hash, 31);
        hash = MiscUtils.combineHash(this.divider, hash, 31);
        hash = MiscUtils.combineHash(this.chatProgressBackground, hash, 31);
        hash = MiscUtils.combineHash(this.chatProgressIndicator, hash, 31);
        hash = MiscUtils.combineHash(this.chatProgressIndicatorSmall, hash, 31);
        hash = MiscUtils.combineHash(this.chatAcmeButtonBackground, hash, 31);
        hash = MiscUtils.combineHash(this.chatBottomViewBackground, hash, 31);
        hash = MiscUtils.combineHash(this.chatRecordButtonActive, hash, 31);
        hash = MiscUtils.combineHash(this.chatPronunciationTableHeader, hash, 31);
        hash = MiscUtils.combineHash(this.chatPronunciationCircleBorder, hash, 31);
        hash = MiscUtils.combineHash(this.chatFeedbackHorizontalPagerBackground, hash, 31);
        hash = MiscUtils.combineHash(this.chatFeedbackRed, hash, 31);
        hash = MiscUtils.combineHash(this.chatFeedbackOrange, hash, 31);
        hash = MiscUtils.combineHash(this.chatFeedbackGreen, hash, 31);
        hash = MiscUtils.combineHash(this.chatEditMessageBackground, hash, 31);
        hash = MiscUtils.combineHash(this.streakBackground, hash, 31);
        hash = MiscUtils.combineHash(this.gemsBackground, hash, 31);
        hash = MiscUtils.combineHash(this.totalStarsBackground, hash, 31);
        hash = MiscUtils.combineHash(this.streakTextColor, hash, 31);
        hash = MiscUtils.combineHash(this.gemsTextColor, hash, 31);
        // The last field is added without a further multiplier, so starsTextColor contributes its
        // plain Long.hashCode.
        return Long.hashCode(this.starsTextColor) + hash;
    }

    @Override
    public final String toString() {
        // Every color is turned into text with ColorValue2.format before assembly, so the output
        // shows that form, not the raw long.
        String backgroundStr = ColorValue2.format(this.background);
        String textPrimaryStr = ColorValue2.format(this.textPrimary);
        String textPrimaryLightStr = ColorValue2.format(this.textPrimaryLight);
        String textSecondaryStr = ColorValue2.format(this.textSecondary);
        String textSecondaryLightStr = ColorValue2.format(this.textSecondaryLight);
        String textButtonStr = ColorValue2.format(this.textButton);
        String textButtonPressedStr = ColorValue2.format(this.textButtonPressed);
        String textAccentStr = ColorValue2.format(this.textAccent);
        String textQuoteStr = ColorValue2.format(this.textQuote);
        String activeButtonBackgroundStr = ColorValue2.format(this.activeButtonBackground);
        String inactiveButtonBackgroundStr = ColorValue2.format(this.inactiveButtonBackground);
        String colorBlack8Str = ColorValue2.format(this.colorBlack8);
        String gradientStartStr = ColorValue2.format(this.gradientStart);
        String gradientEndStr = ColorValue2.format(this.gradientEnd);
        String gradientHomeStartStr = ColorValue2.format(this.gradientHomeStart);
        String gradientHomeEndStr = ColorValue2.format(this.gradientHomeEnd);
        String dividerStr = ColorValue2.format(this.divider);
        String chatProgressBackgroundStr = ColorValue2.format(this.chatProgressBackground);
        String chatProgressIndicatorStr = ColorValue2.format(this.chatProgressIndicator);
        String chatProgressIndicatorSmallStr = ColorValue2.format(this.chatProgressIndicatorSmall);
        String chatAcmeButtonBackgroundStr = ColorValue2.format(this.chatAcmeButtonBackground);
        String chatBottomViewBackgroundStr = ColorValue2.format(this.chatBottomViewBackground);
        String chatRecordButtonActiveStr = ColorValue2.format(this.chatRecordButtonActive);
        String chatPronunciationTableHeaderStr = ColorValue2.format(this.chatPronunciationTableHeader);
        String chatPronunciationCircleBorderStr = ColorValue2.format(this.chatPronunciationCircleBorder);
        String chatFeedbackHorizontalPagerBackgroundStr = ColorValue2.format(this.chatFeedbackHorizontalPagerBackground);
        String chatFeedbackRedStr = ColorValue2.format(this.chatFeedbackRed);
        String chatFeedbackOrangeStr = ColorValue2.format(this.chatFeedbackOrange);
        String chatFeedbackGreenStr = ColorValue2.format(this.chatFeedbackGreen);
        String chatEditMessageBackgroundStr = ColorValue2.format(this.chatEditMessageBackground);
        String streakBackgroundStr = ColorValue2.format(this.streakBackground);
        String gemsBackgroundStr = ColorValue2.format(this.gemsBackground);
        String totalStarsBackgroundStr = ColorValue2.format(this.totalStarsBackground);
        String streakTextColorStr = ColorValue2.format(this.streakTextColor);
        String gemsTextColorStr = ColorValue2.format(this.gemsTextColor);
        String starsTextColorStr = ColorValue2.format(this.starsTextColor);
        // The pieces passed to the builder calls alternate value and label, and each call ends
        // with the label whose value opens the next call, giving CustomColorScheme(background=…,
        // textPrimary=…, …, starsTextColor=…). Labels are string literals, so renaming a field
        // leaves its printed name unchanged.
        StringBuilder sbNewBuilderFive = MiscUtils.newBuilderFive("CustomColorScheme(background=", backgroundStr, ", textPrimary=", textPrimaryStr, ", textPrimaryLight=");
        // Each appendParts call takes the builder plus four pieces: value, label, value, next
        // label.
        HashUtils.appendParts(sbNewBuilderFive, textPrimaryLightStr, ", textSecondary=", textSecondaryStr, ", textSecondaryLight=");
        HashUtils.appendParts(sbNewBuilderFive, textSecondaryLightStr, ", textButton=", textButtonStr, ", textButtonPressed=");
        HashUtils.appendParts(sbNewBuilderFive, textButtonPressedStr, ", textAccent=", textAccentStr, ", textQuote=");
        HashUtils.appendParts(sbNewBuilderFive, textQuoteStr, ", activeButtonBackground=", activeButtonBackgroundStr, ", inactiveButtonBackground=");
        HashUtils.appendParts(sbNewBuilderFive, inactiveButtonBackgroundStr, ", colorBlack8=", colorBlack8Str, ", gradientStart=");
        HashUtils.appendParts(sbNewBuilderFive, gradientStartStr, ", gradientEnd=", gradientEndStr, ", gradientHomeStart=");
        HashUtils.appendParts(sbNewBuilderFive, gradientHomeStartStr, ", gradientHomeEnd=", gradientHomeEndStr, ", divider=");
        HashUtils.appendParts(sbNewBuilderFive, dividerStr, ", chatProgressBackground=", chatProgressBackgroundStr, ", chatProgressIndicator=");
        HashUtils.appendParts(sbNewBuilderFive, chatProgressIndicatorStr, ", chatProgressIndicatorSmall=", chatProgressIndicatorSmallStr, ", chatAcmeButtonBackground=");
        HashUtils.appendParts(sbNewBuilderFive, chatAcmeButtonBackgroundStr, ", chatBottomViewBackground=", chatBottomViewBackgroundStr, ", chatRecordButtonActive=");
        HashUtils.appendParts(sbNewBuilderFive, chatRecordButtonActiveStr, ", chatPronunciationTableHeader=", chatPronunciationTableHeaderStr, ", chatPronunciationCircleBorder=");
        HashUtils.appendParts(sbNewBuilderFive, chatPronunciationCircleBorderStr, ", chatFeedbackHorizontalPagerBackground=", chatFeedbackHorizontalPagerBackgroundStr, ", chatFeedbackRed=");
        HashUtils.appendParts(sbNewBuilderFive, chatFeedbackRedStr, ", chatFeedbackOrange=", chatFeedbackOrangeStr, ", chatFeedbackGreen=");
        HashUtils.appendParts(sbNewBuilderFive, chatFeedbackGreenStr, ", chatEditMessageBackground=", chatEditMessageBackgroundStr, ", streakBackground=");
        HashUtils.appendParts(sbNewBuilderFive, streakBackgroundStr, ", gemsBackground=", gemsBackgroundStr, ", totalStarsBackground=");
        HashUtils.appendParts(sbNewBuilderFive, totalStarsBackgroundStr, ", streakTextColor=", streakTextColorStr, ", gemsTextColor=");
        // appendAndBuild receives the last two values with the starsTextColor label between them
        // and the closing parenthesis, and returns the finished string.
        return StringUtils3.appendAndBuild(sbNewBuilderFive, gemsTextColorStr, ", starsTextColor=", starsTextColorStr, ")");
    }
}
