/*
 * Builds a fixed catalogue of TextStyle, SpanStyleSpec and AnnotatedTextSource constants once, in
 * one static initializer, and exposes them as public static final fields. Each style is either
 * constructed directly from shared color, font-size, line-height, weight and font-family
 * constants, or derived from an earlier field through copy$default. A derived style keeps its
 * base's values except in the slots whose bits are cleared in the trailing mask. A base field must
 * therefore be assigned above any style that copies it; Java rejects reading these final fields by
 * simple name before they are definitely assigned, so reordering the initializer can stop it
 * compiling. Each AnnotatedTextSource field wraps one line-height value taken from the same
 * constants the text styles use.
 */
package unnamed;

/**
 * Being abstract and having only static members, the class is never instantiated directly; callers
 * read its fields, which the class initializer fills before any field access returns.
 */
public abstract class TextStyles
{

    /**
     * Text styles assigned in the static block, in declaration order for this first run. Some are
     * direct constructions and some are copies of styles declared above them.
     */
    public static final TextStyle textStyle1;
    public static final TextStyle textStyle2;
    public static final TextStyle textStyle3;
    public static final TextStyle textStyle4;
    public static final TextStyle textStyle5;
    public static final TextStyle textStyle6;
    public static final TextStyle textStyle7;
    public static final TextStyle textStyle8;
    public static final TextStyle textStyle9;
    public static final TextStyle textStyle10;
    public static final TextStyle textStyle11;
    public static final TextStyle textStyle12;
    public static final TextStyle textStyle13;
    public static final TextStyle textStyle14;
    public static final TextStyle textStyle15;
    public static final TextStyle textStyle16;
    public static final TextStyle textStyle17;
    public static final TextStyle textStyle18;
    public static final TextStyle textStyle19;
    public static final TextStyle textStyle20;
    public static final TextStyle textStyle21;
    public static final TextStyle textStyle22;
    public static final TextStyle textStyle23;
    public static final TextStyle textStyle24;
    public static final TextStyle textStyle25;
    public static final TextStyle textStyle26;
    public static final TextStyle textStyle27;
    public static final TextStyle textStyle28;
    public static final TextStyle textStyle29;
    public static final TextStyle textStyle30;
    public static final TextStyle textStyle31;
    public static final TextStyle textStyle32;
    public static final TextStyle textStyle33;
    public static final TextStyle textStyle34;
    public static final TextStyle textStyle35;
    public static final TextStyle textStyle36;
    public static final TextStyle textStyle37;
    public static final TextStyle textStyle38;
    public static final TextStyle textStyle39;
    /**
     * Span-level styles built from the same color, size, weight and font-family locals as the text
     * styles. Their constructor and copy masks are 16 bits wide, not 24.
     */
    public static final SpanStyleSpec paragraphStyle1;
    public static final SpanStyleSpec paragraphStyle2;
    public static final SpanStyleSpec paragraphStyle3;
    public static final SpanStyleSpec paragraphStyle4;
    public static final SpanStyleSpec paragraphStyle5;
    public static final SpanStyleSpec paragraphStyle6;
    public static final SpanStyleSpec paragraphStyle7;
    public static final SpanStyleSpec paragraphStyle8;
    public static final SpanStyleSpec paragraphStyle9;
    public static final SpanStyleSpec paragraphStyle10;
    /**
     * Holds a single line-height value from LineHeights.TITLE, passed through the same
     * titleLineHeight local the title-sized text styles use.
     */
    public static final AnnotatedTextSource lengthValue1;
    /**
     * Wraps LineHeights.RELAXED, which no text style in this class is given.
     */
    public static final AnnotatedTextSource lengthValue2;
    public static final SpanStyleSpec paragraphStyle11;
    public static final SpanStyleSpec paragraphStyle12;
    /**
     * Wraps the body line height that every body-sized text style here also uses.
     */
    public static final AnnotatedTextSource lengthValue3;
    public static final SpanStyleSpec paragraphStyle13;
    public static final SpanStyleSpec paragraphStyle14;
    public static final SpanStyleSpec paragraphStyle15;
    public static final SpanStyleSpec paragraphStyle16;
    public static final SpanStyleSpec paragraphStyle17;
    public static final SpanStyleSpec paragraphStyle18;
    public static final SpanStyleSpec paragraphStyle19;
    public static final SpanStyleSpec paragraphStyle20;
    public static final SpanStyleSpec paragraphStyle21;
    public static final SpanStyleSpec paragraphStyle22;
    public static final SpanStyleSpec paragraphStyle23;
    public static final SpanStyleSpec paragraphStyle24;
    public static final SpanStyleSpec paragraphStyle25;
    /**
     * These three wrap the caption, compact caption and subtitle line heights, in that order.
     */
    public static final AnnotatedTextSource lengthValue4;
    public static final AnnotatedTextSource lengthValue5;
    public static final AnnotatedTextSource lengthValue6;
    /**
     * From here on the text styles mix the secondary, decorative and tertiary font families with
     * explicit integer and decimal sizes.
     */
    public static final TextStyle textStyle40;
    public static final TextStyle textStyle41;
    public static final TextStyle textStyle42;
    public static final TextStyle textStyle43;
    public static final TextStyle textStyle44;
    public static final TextStyle textStyle45;
    public static final TextStyle textStyle46;
    public static final TextStyle textStyle47;
    public static final TextStyle textStyle48;
    public static final TextStyle textStyle49;
    public static final TextStyle textStyle50;
    public static final TextStyle textStyle51;
    public static final TextStyle textStyle52;
    public static final TextStyle textStyle53;
    public static final TextStyle textStyle54;
    public static final TextStyle textStyle55;
    public static final TextStyle textStyle56;
    public static final TextStyle textStyle57;
    public static final TextStyle textStyle58;
    public static final TextStyle textStyle59;
    public static final TextStyle textStyle60;
    public static final TextStyle textStyle61;
    public static final TextStyle textStyle62;
    public static final TextStyle textStyle63;
    public static final TextStyle textStyle64;
    public static final TextStyle textStyle65;
    public static final TextStyle textStyle66;
    public static final TextStyle textStyle67;
    public static final TextStyle textStyle68;
    public static final TextStyle textStyle69;
    public static final TextStyle textStyle70;
    public static final TextStyle textStyle71;
    public static final TextStyle textStyle72;
    public static final TextStyle textStyle73;
    public static final TextStyle textStyle74;
    public static final TextStyle textStyle75;
    public static final TextStyle textStyle76;
    public static final TextStyle textStyle77;
    public static final TextStyle textStyle78;
    public static final TextStyle textStyle79;
    public static final TextStyle textStyle80;
    public static final TextStyle textStyle81;
    public static final TextStyle textStyle82;
    public static final TextStyle textStyle83;
    public static final TextStyle textStyle84;
    public static final TextStyle textStyle85;
    public static final TextStyle textStyle86;
    public static final TextStyle textStyle87;
    public static final TextStyle textStyle88;
    public static final TextStyle textStyle89;
    public static final TextStyle textStyle90;
    /**
     * Caption-sized span styles on the tertiary font: paragraphStyle26 has normal weight and
     * paragraphStyle27 bold, both with the secondary color.
     */
    public static final SpanStyleSpec paragraphStyle26;
    public static final SpanStyleSpec paragraphStyle27;
    public static final TextStyle textStyle91;
    public static final TextStyle textStyle92;
    public static final TextStyle textStyle93;
    public static final TextStyle textStyle94;
    public static final TextStyle textStyle95;
    public static final TextStyle textStyle96;
    public static final TextStyle textStyle97;
    public static final TextStyle textStyle98;
    public static final TextStyle textStyle99;
    public static final TextStyle textStyle100;
    public static final TextStyle textStyle101;
    public static final TextStyle textStyle102;
    public static final TextStyle textStyle103;
    public static final TextStyle textStyle104;
    public static final TextStyle textStyle105;
    public static final TextStyle textStyle106;
    public static final TextStyle textStyle107;
    /**
     * Tertiary-font span styles. paragraphStyle31 and paragraphStyle36 through paragraphStyle39
     * are color-only copies of others in this group.
     */
    public static final SpanStyleSpec paragraphStyle28;
    public static final SpanStyleSpec paragraphStyle29;
    public static final SpanStyleSpec paragraphStyle30;
    public static final SpanStyleSpec paragraphStyle31;
    public static final SpanStyleSpec paragraphStyle32;
    public static final SpanStyleSpec paragraphStyle33;
    public static final SpanStyleSpec paragraphStyle34;
    public static final SpanStyleSpec paragraphStyle35;
    public static final SpanStyleSpec paragraphStyle36;
    public static final SpanStyleSpec paragraphStyle37;
    public static final SpanStyleSpec paragraphStyle38;
    public static final SpanStyleSpec paragraphStyle39;
    public static final TextStyle textStyle108;
    public static final TextStyle textStyle109;
    public static final TextStyle textStyle110;

    /**
     * Runs once, when the class is first initialized, and assigns every field declared above
     * exactly once. A failure in any referenced constant or call here leaves the class unusable
     * for the rest of the run.
     */
    static
    {
        // The trailing int of each constructor and copy$default call is a bit mask of the arguments left at their defaults.
        long textPrimary = AppColors.TEXT_PRIMARY;
        // These locals are read once and reused by many later calls. Each long is copied into the
        // styles that take it, so every style built from the same local gets an identical value.
        long captionSize = FontSizes.CAPTION;
        long captionLineHeight = LineHeights.CAPTION;
        FontFamilyRef primaryFont = FontFamilies.PRIMARY;
        FontWeight normal = FontWeight.NORMAL;
        // Mask 16646104 is 16777215 (all 24 bits set) minus 131111, which is 0x20027: bits 0, 1,
        // 2, 5 and 17 are cleared. Those bits match the five arguments that carry values here:
        // color, size, weight, font family and line height. The null, 0L and 0 arguments fall in
        // slots left at their defaults.
        textStyle1 = new TextStyle(
                textPrimary,
                captionSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // Bold differs from textStyle1 only in weight and color; size, font and line height are
        // the same caption locals.
        long textSecondary = AppColors.TEXT_SECONDARY;
        FontWeight bold = FontWeight.BOLD;
        textStyle2 = new TextStyle(
                textSecondary,
                captionSize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // The compact caption line height is reused later by textStyle83 and lengthValue5.
        long textTertiary = AppColors.TEXT_TERTIARY;
        long captionCompactLineHeight = LineHeights.CAPTION_COMPACT;
        // 16777215 minus 16646142 is 131073, so only bits 0 and 17 are cleared. This copy takes
        // the tertiary color and the compact line height; bold weight, caption size and primary
        // font carry over from textStyle2.
        textStyle3 = TextStyle.copy$default(
                textStyle2,
                textTertiary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                captionCompactLineHeight,
                null,
                16646142
        );
        textStyle4 = new TextStyle(
                textSecondary,
                captionSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        long textMuted = AppColors.TEXT_MUTED;
        // Mask 16777214 clears only bit 0, so only textMuted is applied. The 0L and null arguments
        // after it are ignored rather than written, and textStyle5 matches textStyle4 except for
        // color.
        textStyle5 = TextStyle.copy$default(
                textStyle4,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Body-sized tokens. bodySize and bodyLineHeight appear together in every direct
        // body-sized construction in this block.
        long textDefault = AppColors.TEXT_DEFAULT;
        long bodySize = FontSizes.BODY;
        long bodyLineHeight = LineHeights.BODY;
        textStyle6 = new TextStyle(
                textDefault,
                bodySize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // Same color-only mask as textStyle5: textStyle6's bold, body size and primary font stay,
        // and only the color becomes tertiary.
        textStyle7 = TextStyle.copy$default(
                textStyle6,
                textTertiary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        long subtitleSize = FontSizes.SUBTITLE;
        long subtitleLineHeight = LineHeights.SUBTITLE;
        // Mask 16646140 leaves 131075 (bits 0, 1 and 17) cleared. Color, size and line height are
        // replaced, and the bold weight and primary font of textStyle6 are kept.
        textStyle8 = TextStyle.copy$default(
                textStyle6,
                textTertiary,
                subtitleSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                subtitleLineHeight,
                null,
                16646140
        );
        long textSubtle = AppColors.TEXT_SUBTLE;
        // Subtle-colored bold body text. textStyle11 and textStyle13 are later copied from it.
        textStyle9 = new TextStyle(
                textSubtle,
                bodySize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        long textDisabled = AppColors.TEXT_DISABLED;
        // Disabled color with normal weight. No other style in this block copies it.
        textStyle10 = new TextStyle(
                textDisabled,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // This copy's mask is 16646104, the same as the direct constructors, so color, size,
        // weight, font and line height are all supplied. Every slot that textStyle9's constructor
        // filled is overwritten, and the result carries textDefault, normal weight and body
        // metrics.
        textStyle11 = TextStyle.copy$default(
                textStyle9,
                textDefault,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                null,
                null,
                0,
                0,
                bodyLineHeight,
                null,
                16646104
        );
        // Same three-slot mask as textStyle8, but on the normal-weight textStyle11. The result is
        // tertiary subtitle text in normal weight, where textStyle8 is bold.
        textStyle12 = TextStyle.copy$default(
                textStyle11,
                textTertiary,
                subtitleSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                subtitleLineHeight,
                null,
                16646140
        );
        // Follows the textStyle11 pattern with textMuted, replacing all five supplied slots of
        // textStyle9.
        textStyle13 = TextStyle.copy$default(
                textStyle9,
                textMuted,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                null,
                null,
                0,
                0,
                bodyLineHeight,
                null,
                16646104
        );
        // Color-only copy. Secondary color on the normal-weight body base from textStyle11.
        textStyle14 = TextStyle.copy$default(
                textStyle11,
                textSecondary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Chain textStyle11 to textStyle14 to here. It ends with the same color, size, weight,
        // font and line height as textStyle13, reached through two copies instead of one.
        textStyle15 = TextStyle.copy$default(
                textStyle14,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Mask 16777211 is 16777215 minus 4, clearing only bit 2, so just the weight changes to
        // bold. The 0L in the color slot does not zero the color; the secondary color from
        // textStyle14 survives.
        textStyle16 = TextStyle.copy$default(
                textStyle14,
                0L,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // Primary-colored normal body text, built directly rather than copied.
        textStyle17 = new TextStyle(
                textPrimary,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // Second font family. From here on styles are split between primaryFont and secondaryFont.
        FontFamilyRef secondaryFont = FontFamilies.SECONDARY;
        // Shown arguments match textStyle31 exactly, but the mask 16642008 differs. 16777215 minus
        // 16642008 is 135207 (0x21027), which clears bit 12 as well as bits 0, 1, 2, 5 and 17. So
        // one of the 0L or 0 arguments here is taken as given instead of defaulted.
        textStyle18 = new TextStyle(
                textMuted,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16642008
        );
        // Primary bold body text. textStyle26 copies it to swap the font.
        textStyle19 = new TextStyle(
                textPrimary,
                bodySize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        long textLink = AppColors.TEXT_LINK;
        // Link color, bold, body size on the primary font.
        textStyle20 = new TextStyle(
                textLink,
                bodySize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        long textStrong = AppColors.TEXT_STRONG;
        // Strong color on caption size with the secondary font, unlike the other caption styles
        // above, which use primaryFont.
        textStyle21 = new TextStyle(
                textStrong,
                captionSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // Restores textDefault on the secondary-colored textStyle14. The resulting color, size,
        // weight, font and line height equal textStyle11's.
        textStyle22 = TextStyle.copy$default(
                textStyle14,
                textDefault,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        FontWeight medium = FontWeight.MEDIUM;
        // Medium weight via the bit-2-only mask. textStyle25 applies the same change to the muted
        // variant.
        textStyle23 = TextStyle.copy$default(
                textStyle22,
                0L,
                0L,
                medium,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // Muted copy of textStyle22. Its shown values match textStyle13 and textStyle15.
        textStyle24 = TextStyle.copy$default(
                textStyle22,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Medium weight on the muted base, keeping textMuted from textStyle24.
        textStyle25 = TextStyle.copy$default(
                textStyle24,
                0L,
                0L,
                medium,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // 16777215 minus 16777183 is 32, so only bit 5, the font-family slot, is cleared.
        // textStyle19 keeps its primary color, body size and bold weight, and switches to
        // secondaryFont.
        textStyle26 = TextStyle.copy$default(
                textStyle19,
                0L,
                0L,
                null,
                null,
                secondaryFont,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777183
        );
        // Begins a run of bold styles on secondaryFont, one per color token, that differ only in
        // color and size.
        textStyle27 = new TextStyle(
                textDefault,
                bodySize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        long textHighlight = AppColors.TEXT_HIGHLIGHT;
        // Subtitle-size bold secondary-font styles. textStyle28 through textStyle33 vary only the
        // color argument.
        textStyle28 = new TextStyle(
                textHighlight,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle29 = new TextStyle(
                textTertiary,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle30 = new TextStyle(
                textPrimary,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle31 = new TextStyle(
                textMuted,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle32 = new TextStyle(
                textDefault,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle33 = new TextStyle(
                textDisabled,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Back to normal weight and primaryFont at subtitle size. textStyle35 repeats this with
        // the accent color.
        textStyle34 = new TextStyle(
                textMuted,
                subtitleSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        long textAccent = AppColors.TEXT_ACCENT;
        textStyle35
                = new TextStyle(
                textAccent,
                subtitleSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Title tokens. The same titleLineHeight local is later wrapped by lengthValue1.
        long titleSize = FontSizes.TITLE;
        long titleLineHeight = LineHeights.TITLE;
        textStyle36 = new TextStyle(
                textDefault,
                titleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        // The size comes from an integer through ViewUtils2.intToTextUnit and not from FontSizes.
        // The returned long fills the size slot exactly as the FontSizes constants do.
        long fontSize20 = ViewUtils2.intToTextUnit(20);
        // Pairs the explicit 20 size with the title line height rather than a matching explicit
        // line height. It is built with the standard five-slot mask.
        textStyle37 = new TextStyle(
                textPrimary,
                fontSize20,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        FontWeight light = FontWeight.LIGHT;
        // Light weight at title size. paragraphStyle4 is the span counterpart with the same
        // values.
        textStyle38 = new TextStyle(
                textDefault,
                titleSize,
                light,
                null,
                secondaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        long textPlaceholder = AppColors.TEXT_PLACEHOLDER;
        // Mask 16777176 is 16777215 minus 39 (bits 0, 1, 2 and 5). Bit 17 stays set, so the 0L
        // line height is not applied and this style keeps the default line height, unlike the body
        // styles above.
        textStyle39 = new TextStyle(
                textPlaceholder,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                0L,
                16777176
        );
        // SpanStyleSpec masks are 16 bits: 65535 minus 65496 is 39, clearing bits 0, 1, 2 and 5.
        // Here the font family is the sixth argument, yet it still pairs with bit 5. All other
        // null and 0L slots stay at their defaults.
        paragraphStyle1 = new SpanStyleSpec(
                textSecondary,
                captionSize,
                bold,
                null,
                null,
                primaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle2 = new SpanStyleSpec(
                textSecondary,
                captionSize,
                normal,
                null,
                null,
                primaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle3 = new SpanStyleSpec(
                textMuted,
                captionSize,
                normal,
                null,
                null,
                primaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // Base of two copy chains: paragraphStyle6 through paragraphStyle8, and paragraphStyle9
        // through paragraphStyle10.
        paragraphStyle4 = new SpanStyleSpec(
                textDefault,
                titleSize,
                light,
                null,
                null,
                secondaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle5 = new SpanStyleSpec(
                textStrong,
                captionSize,
                bold,
                null,
                null,
                secondaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // 65535 minus 65531 is 4, so only bit 2 (weight) is cleared. Title size, default color and
        // secondaryFont stay, and the weight changes from light to bold.
        paragraphStyle6 = SpanStyleSpec.copy$default(
                paragraphStyle4,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        // Mask 65533 clears only bit 1, so only the size changes, to subtitleSize. Bold comes from
        // paragraphStyle6.
        paragraphStyle7 = SpanStyleSpec.copy$default(
                paragraphStyle6,
                0L,
                subtitleSize,
                null,
                null,
                null,
                65533
        );
        // Color-only copy, mask 65534. The net result of the chain is muted color, subtitle size,
        // bold and secondaryFont.
        paragraphStyle8 = SpanStyleSpec.copy$default(
                paragraphStyle7,
                textMuted,
                0L,
                null,
                null,
                null,
                65534
        );
        // Branches from paragraphStyle4, not paragraphStyle6, so it keeps the light weight while
        // taking the subtle color.
        paragraphStyle9 = SpanStyleSpec.copy$default(
                paragraphStyle4,
                textSubtle,
                0L,
                null,
                null,
                null,
                65534
        );
        // Same weight-only mask as paragraphStyle6, giving subtle bold title-size spans.
        paragraphStyle10 = SpanStyleSpec.copy$default(
                paragraphStyle9,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        // Built from the titleLineHeight local, so it carries exactly the value textStyle36 and
        // related title styles use.
        lengthValue1 = new AnnotatedTextSource(titleLineHeight);
        lengthValue2 = new AnnotatedTextSource(
                LineHeights.RELAXED
        );
        // Body-sized base of the largest span family. paragraphStyle12 through paragraphStyle22
        // all copy from it or from its descendants.
        paragraphStyle11 = new SpanStyleSpec(
                textSecondary,
                bodySize,
                normal,
                null,
                null,
                primaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // Bold variant of paragraphStyle11, mask 65531.
        paragraphStyle12 = SpanStyleSpec.copy$default(
                paragraphStyle11,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        lengthValue3 = new AnnotatedTextSource(
                bodyLineHeight
        );
        // Primary color on the body base. paragraphStyle14 then makes it bold.
        paragraphStyle13 = SpanStyleSpec.copy$default(
                paragraphStyle11,
                textPrimary,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle14 = SpanStyleSpec.copy$default(
                paragraphStyle13,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        // Subtle-colored body spans. paragraphStyle16 through paragraphStyle18 build on this
        // through paragraphStyle16.
        paragraphStyle15 = SpanStyleSpec.copy$default(
                paragraphStyle11,
                textSubtle,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle16 = SpanStyleSpec.copy$default(
                paragraphStyle15,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        // Copies the bold paragraphStyle16, so the default-colored result stays bold. The same
        // applies to the muted paragraphStyle18 below.
        paragraphStyle17 = SpanStyleSpec.copy$default(
                paragraphStyle16,
                textDefault,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle18 = SpanStyleSpec.copy$default(
                paragraphStyle16,
                textMuted,
                0L,
                null,
                null,
                null,
                65534
        );
        // Muted normal-weight body spans, used as the base of paragraphStyle20.
        paragraphStyle19 = SpanStyleSpec.copy$default(
                paragraphStyle11,
                textMuted,
                0L,
                null,
                null,
                null,
                65534
        );
        // 65535 minus 65529 is 6, clearing bits 1 and 2. Size and weight change together to
        // subtitle and bold, and the muted color carries over.
        paragraphStyle20 = SpanStyleSpec.copy$default(
                paragraphStyle19,
                0L,
                subtitleSize,
                bold,
                null,
                null,
                65529
        );
        // Default color on the body base, feeding paragraphStyle22.
        paragraphStyle21 = SpanStyleSpec.copy$default(
                paragraphStyle11,
                textDefault,
                0L,
                null,
                null,
                null,
                65534
        );
        // 65535 minus 65525 is 10, clearing bits 1 and 3. The subtitle size and the
        // TextDecoration(1) in the fourth slot are applied together; color, weight and font come
        // from paragraphStyle21.
        paragraphStyle22 = SpanStyleSpec.copy$default(
                paragraphStyle21,
                0L,
                subtitleSize,
                null,
                new TextDecoration(1),
                null,
                65525
        );
        // Muted normal subtitle spans on primaryFont. These are the span values matching
        // textStyle34.
        paragraphStyle23 = new SpanStyleSpec(
                textMuted,
                subtitleSize,
                normal,
                null,
                null,
                primaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle24 = SpanStyleSpec.copy$default(
                paragraphStyle23,
                0L,
                0L,
                bold,
                null,
                null,
                65531
        );
        // Accent-colored copy of paragraphStyle23, the span counterpart of textStyle35's values.
        paragraphStyle25 = SpanStyleSpec.copy$default(
                paragraphStyle23,
                textAccent,
                0L,
                null,
                null,
                null,
                65534
        );
        // Each of these three wraps one of the locals captured at the top of the block, so they
        // match the caption, compact caption and subtitle text styles exactly.
        lengthValue4 = new AnnotatedTextSource(captionLineHeight);
        lengthValue5 = new AnnotatedTextSource(captionCompactLineHeight);
        lengthValue6 = new AnnotatedTextSource(subtitleLineHeight);
        textStyle40 = new TextStyle(
                textStrong,
                captionSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // Strong-colored bold title on secondaryFont. textStyle42 repeats it in muted.
        textStyle41 = new TextStyle(
                textStrong,
                titleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        textStyle42 = new TextStyle(
                textMuted,
                titleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        // Headline tokens. Only textStyle43 uses them.
        long headlineSize = FontSizes.HEADLINE;
        long headlineLineHeight = LineHeights.HEADLINE;
        textStyle43 = new TextStyle(
                textDefault,
                headlineSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                headlineLineHeight,
                16646104
        );
        // Decorative family with an explicit integer size of 88 for textStyle44.
        FontFamilyRef decorativeFont = FontFamilies.DECORATIVE;
        long fontSize88 = ViewUtils2.intToTextUnit(88);
        // Mask 16777168 is 16777215 minus 47 (bits 0, 1, 2, 3 and 5). The TextDecoration(1) is
        // applied through bit 3, and bit 17 stays set, so the 0L line height is ignored and the
        // default is kept.
        textStyle44 = new TextStyle(
                textDefault,
                fontSize88,
                normal,
                new TextDecoration(1),
                decorativeFont,
                0L,
                0,
                0L,
                16777168
        );
        // Two separate conversions of 37: one fills the size slot and the other the line-height
        // slot.
        long fontSize37 = ViewUtils2.intToTextUnit(37);
        long lineHeight37 = ViewUtils2.intToTextUnit(37);
        // Mask 16646096 is 16777215 minus 131119 (bits 0, 1, 2, 3, 5 and 17). This is the five
        // standard slots plus the decoration.
        textStyle45
                = new TextStyle(
                textDefault,
                fontSize37,
                medium,
                new TextDecoration(1),
                decorativeFont,
                0L,
                0,
                lineHeight37,
                16646096
        );
        FontWeight semiBold = FontWeight.SEMI_BOLD;
        long fontSize15 = ViewUtils2.intToTextUnit(15);
        long lineHeight15 = ViewUtils2.intToTextUnit(15);
        // Same six-slot pattern as textStyle45, at 15 with semiBold weight.
        textStyle46 = new TextStyle(
                textDefault,
                fontSize15,
                semiBold,
                new TextDecoration(1),
                decorativeFont,
                0L,
                0,
                lineHeight15,
                16646096
        );
        // Strong bold subtitle on secondaryFont. It is the base for textStyle48 and textStyle56.
        textStyle47 = new TextStyle(
                textStrong,
                subtitleSize,
                bold,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Mask 16646141 clears bits 1 and 17 only, so the size becomes 32 and the line height
        // 38.4; the strong color survives despite the 0L. The ratio 38.4 / 32 is 1.2, the same as
        // in textStyle54, where 26.4 / 22 = 1.2.
        textStyle48 = TextStyle.copy$default(
                textStyle47,
                0L,
                ViewUtils2.intToTextUnit(32),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.doubleToTextUnit(38.4),
                null,
                16646141
        );
        textStyle49 = new TextStyle(
                textStrong,
                bodySize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        textStyle50 = new TextStyle(
                textStrong,
                subtitleSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle51 = new TextStyle(
                textStrong,
                bodySize,
                bold,
                null,
                primaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // Muted normal subtitle on secondaryFont. It is the base of textStyle53 to textStyle55.
        textStyle52 = new TextStyle(
                textMuted,
                subtitleSize,
                normal,
                null,
                secondaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Bold copy of textStyle52, via the bit-2-only mask.
        textStyle53 = TextStyle.copy$default(
                textStyle52,
                0L,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // Color, size and line height replaced (mask 16646140). Strong color at 22 with line
        // height 26.4, keeping normal weight and secondaryFont from textStyle52.
        textStyle54 = TextStyle.copy$default(
                textStyle52,
                textStrong,
                ViewUtils2.intToTextUnit(22),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.doubleToTextUnit(26.4),
                null,
                16646140
        );
        // Applies the same accent, 18 and 22 overrides as textStyle56. The base here is normal
        // weight and the base there is bold, so the two differ only in weight.
        textStyle55 = TextStyle.copy$default(
                textStyle52,
                textAccent,
                ViewUtils2.intToTextUnit(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(22),
                null,
                16646140
        );
        textStyle56 = TextStyle.copy$default(
                textStyle47,
                textAccent,
                ViewUtils2.intToTextUnit(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(22),
                null,
                16646140
        );
        long textError = AppColors.TEXT_ERROR;
        // Error color at subtitle size. No other style in this block copies it.
        textStyle57 = new TextStyle(
                textError,
                subtitleSize,
                normal,
                null,
                primaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Third font family. Most of the remaining styles use it.
        FontFamilyRef tertiaryFont = FontFamilies.TERTIARY;
        // Bold default subtitle on tertiaryFont. It is the base of textStyle61 to textStyle63 and
        // textStyle65.
        textStyle58 = new TextStyle(
                textDefault,
                subtitleSize,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle59 = new TextStyle(
                textDefault,
                subtitleSize,
                normal,
                null,
                tertiaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle60 = new TextStyle(
                textSecondary,
                captionSize,
                semiBold,
                null,
                tertiaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // Size and line-height-only copy (mask 16646141): 18 with line height 37, keeping
        // textStyle58's default color and bold weight.
        textStyle61 = TextStyle.copy$default(
                textStyle58,
                0L,
                ViewUtils2.intToTextUnit(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(37),
                null,
                16646141
        );
        textStyle62 = TextStyle.copy$default(
                textStyle58,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle63 = TextStyle.copy$default(
                textStyle58,
                textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        long fontSize18 = ViewUtils2.intToTextUnit(18);
        long lineHeight27 = ViewUtils2.intToTextUnit(27);
        // Built directly instead of copied. Muted, 18, bold, tertiaryFont and line height 27.
        textStyle64 = new TextStyle(
                textMuted,
                fontSize18,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                lineHeight27,
                16646104
        );
        // Strong-colored copy of textStyle58, and the base of textStyle66.
        textStyle65 = TextStyle.copy$default(
                textStyle58,
                textStrong,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Both locals feed only textStyle66. They are converted here in line-height-then-size
        // order, while the call below receives them in size-then-line-height order.
        long warningLineHeight = ViewUtils2.intToTextUnit(27);
        long warningFontSize = ViewUtils2.intToTextUnit(20);
        // 16777215 minus 16646136 is 131079, clearing bits 0, 1, 2 and 17. The warning color (read
        // inline from AppColors), size 20, medium weight and line height 27 are all applied; only
        // the tertiary font comes from textStyle65.
        textStyle66 = TextStyle.copy$default(
                textStyle65,
                AppColors.TEXT_WARNING,
                warningFontSize,
                medium,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                warningLineHeight,
                null,
                16646136
        );
        textStyle67 = new TextStyle(
                textDefault,
                subtitleSize,
                light,
                null,
                tertiaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Normal default body text on tertiaryFont. Seven copies below derive from it directly:
        // textStyle69, 71, 75, 76, 80, 81 and 82.
        textStyle68 = new TextStyle(
                textDefault,
                bodySize,
                normal,
                null,
                tertiaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        textStyle69 = TextStyle.copy$default(
                textStyle68,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        long lineHeight20 = ViewUtils2.intToTextUnit(20);
        // Copies the muted textStyle69 with size 14 and the lineHeight20 local; the color and font
        // come from the base.
        textStyle70 = TextStyle.copy$default(
                textStyle69,
                0L,
                ViewUtils2.intToTextUnit(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                lineHeight20,
                null,
                16646141
        );
        // Mask 16646143 clears only bit 17, so the line height alone changes to 22 and the body
        // size stays. textStyle72 does the same on the muted base.
        textStyle71 = TextStyle.copy$default(
                textStyle68,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(22),
                null,
                16646143
        );
        textStyle72 = TextStyle.copy$default(
                textStyle69,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(22),
                null,
                16646143
        );
        long displaySize = FontSizes.DISPLAY;
        long displayLineHeight = LineHeights.DISPLAY;
        // Display tokens with light weight on tertiaryFont. textStyle74 is the muted twin.
        textStyle73 = new TextStyle(
                textPrimary,
                displaySize,
                light,
                null,
                tertiaryFont,
                0L,
                0,
                displayLineHeight,
                16646104
        );
        textStyle74 = new TextStyle(
                textMuted,
                displaySize,
                light,
                null,
                tertiaryFont,
                0L,
                0,
                displayLineHeight,
                16646104
        );
        // The color is derived from textMuted through ColorUtils.copy. Only 0.8F is nonzero among
        // the floats, and the trailing 14 has bits 1, 2 and 3 set with bit 0 clear, the same shape
        // as the masks here that apply only their first argument.
        textStyle75 = TextStyle.copy$default(
                textStyle68,
                ColorUtils.copy(textMuted, 0.8F, 0.0F, 0.0F, 0.0F, 14),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle76 = TextStyle.copy$default(
                textStyle68,
                textSecondary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Bold secondary-colored body text. It is the start of the chain that reaches display size
        // in textStyle78.
        textStyle77 = TextStyle.copy$default(
                textStyle76,
                0L,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // Size becomes the display size with line height 28 (mask 16646141). Color, bold and font
        // come from textStyle77.
        textStyle78 = TextStyle.copy$default(
                textStyle77,
                0L,
                displaySize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(28),
                null,
                16646141
        );
        // Mask 16646139 clears bits 2 and 17. Weight returns to normal and the line height becomes
        // 20, while the display size from textStyle78 is kept.
        textStyle79 = TextStyle.copy$default(
                textStyle78,
                0L,
                0L,
                normal,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(20),
                null,
                16646139
        );
        textStyle80 = TextStyle.copy$default(
                textStyle68,
                textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle81 = TextStyle.copy$default(
                textStyle68,
                textLink,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Mask 16777210 is 16777215 minus 5, clearing bits 0 and 2. Color and weight change in one
        // copy instead of two.
        textStyle82 = TextStyle.copy$default(
                textStyle68,
                textPrimary,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777210
        );
        // Decorated caption on tertiaryFont with the compact line height. It uses the six-slot
        // mask 16646096, as textStyle45 does.
        textStyle83 = new TextStyle(
                textSecondary,
                captionSize,
                normal,
                new TextDecoration(1),
                tertiaryFont,
                0L,
                0,
                captionCompactLineHeight,
                16646096
        );
        textStyle84 = new TextStyle(
                textSubtle,
                bodySize,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // semiBold weight with line height 28 (mask 16646139). The subtle color and body size come
        // from textStyle84.
        textStyle85 = TextStyle.copy$default(
                textStyle84,
                0L,
                0L,
                semiBold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(28),
                null,
                16646139
        );
        textStyle86 = new TextStyle(
                textSubtle,
                bodySize,
                normal,
                null,
                tertiaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        // Muted copy of the bold textStyle84, shrunk to 14 with line height 20 in textStyle88.
        textStyle87 = TextStyle.copy$default(
                textStyle84,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle88 = TextStyle.copy$default(
                textStyle87,
                0L,
                ViewUtils2.intToTextUnit(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(20),
                null,
                16646141
        );
        textStyle89 = TextStyle.copy$default(
                textStyle84,
                textDefault,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Default-colored bold tertiary text at 18 with line height 27. It matches textStyle64
        // except for color.
        textStyle90 = TextStyle.copy$default(
                textStyle89,
                0L,
                ViewUtils2.intToTextUnit(18),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(27),
                null,
                16646141
        );
        paragraphStyle26 = new SpanStyleSpec(
                textSecondary,
                captionSize,
                normal,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle27 = new SpanStyleSpec(
                textSecondary,
                captionSize,
                bold,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // Bold title on tertiaryFont. It is the base of textStyle92 to textStyle94.
        textStyle91 = new TextStyle(
                textDefault,
                titleSize,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                titleLineHeight,
                16646104
        );
        long lineHeight32 = ViewUtils2.intToTextUnit(32);
        long fontSize24 = ViewUtils2.intToTextUnit(24);
        long textBrand = AppColors.TEXT_BRAND;
        // Mask 16646140 replaces color, size and line height, giving brand color at 24 with line
        // height 32.
        textStyle92 = TextStyle.copy$default(
                textStyle91,
                textBrand,
                fontSize24,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                lineHeight32,
                null,
                16646140
        );
        FontWeight extraBold = FontWeight.EXTRA_BOLD;
        // 16777215 minus 16777208 is 7, so only bits 0, 1 and 2 are cleared. Brand color, size 80
        // and extraBold are applied, and bit 17 stays set, so the title line height from
        // textStyle91 remains.
        textStyle93 = TextStyle.copy$default(
                textStyle91,
                textBrand,
                ViewUtils2.intToTextUnit(80),
                extraBold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777208
        );
        // Same 24 and 32 as textStyle92, converted inline. The mask leaves bit 0 set, so the color
        // stays textDefault instead of brand.
        textStyle94 = TextStyle.copy$default(
                textStyle91,
                0L,
                ViewUtils2.intToTextUnit(24),
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(32),
                null,
                16646141
        );
        textStyle95 = new TextStyle(
                textSecondary,
                captionSize,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        textStyle96 = new TextStyle(
                textDefault,
                captionSize,
                bold,
                null,
                tertiaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        // Secondary normal caption on tertiaryFont. textStyle98 to textStyle100 are color-only
        // copies of it.
        textStyle97 = new TextStyle(
                textSecondary,
                captionSize,
                normal,
                null,
                tertiaryFont,
                0L,
                0,
                captionLineHeight,
                16646104
        );
        textStyle98 = TextStyle.copy$default(
                textStyle97,
                textPrimary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle99 = TextStyle.copy$default(
                textStyle97,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle100 = TextStyle.copy$default(
                textStyle97,
                textStrong,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        long lineHeight28 = ViewUtils2.intToTextUnit(28);
        long fontSize14 = ViewUtils2.intToTextUnit(14);
        // Applies a color derived from textStrong (0.6F with the same mask 14 as textStyle75),
        // size 14, light weight and line height 28. The mask 16646136 clears bits 0, 1, 2 and 17,
        // so only the tertiary font is inherited from textStyle100.
        textStyle101 = TextStyle.copy$default(
                textStyle100,
                ColorUtils.copy(textStrong, 0.6F, 0.0F, 0.0F, 0.0F, 14),
                fontSize14,
                light,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                lineHeight28,
                null,
                16646136
        );
        // Replaces only the derived color with textSecondary. Size 14, light weight and line
        // height 28 from textStyle101 remain.
        textStyle102 = TextStyle.copy$default(
                textStyle101,
                textSecondary,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // semiBold default body text on tertiaryFont. It is the base of textStyle104 to
        // textStyle106.
        textStyle103 = new TextStyle(
                textDefault,
                bodySize,
                semiBold,
                null,
                tertiaryFont,
                0L,
                0,
                bodyLineHeight,
                16646104
        );
        textStyle104 = TextStyle.copy$default(
                textStyle103,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        textStyle105 = TextStyle.copy$default(
                textStyle103,
                0L,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
        // Mask 16646137 is 16777215 minus 131078, clearing bits 1, 2 and 17. Size 18, bold and
        // line height 24 are applied together.
        textStyle106 = TextStyle.copy$default(
                textStyle103,
                0L,
                ViewUtils2.intToTextUnit(18),
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                ViewUtils2.intToTextUnit(24),
                null,
                16646137
        );
        // Muted copy of textStyle106, keeping 18, bold and line height 24.
        textStyle107 = TextStyle.copy$default(
                textStyle106,
                textMuted,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777214
        );
        // Tertiary-font span styles built directly with the four-slot mask 65496. Line height and
        // the other slots stay at their defaults.
        paragraphStyle28 = new SpanStyleSpec(
                textDefault,
                titleSize,
                bold,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle29 = new SpanStyleSpec(
                textMuted,
                bodySize,
                bold,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle30 = new SpanStyleSpec(
                textDefault,
                subtitleSize,
                bold,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // Accent-colored copy of paragraphStyle30, keeping its bold subtitle values.
        paragraphStyle31 = SpanStyleSpec.copy$default(
                paragraphStyle30,
                textAccent,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle32 = new SpanStyleSpec(
                textDefault,
                subtitleSize,
                light,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle33 = new SpanStyleSpec(
                textMuted,
                bodySize,
                normal,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle34 = new SpanStyleSpec(
                textMuted,
                captionSize,
                normal,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        paragraphStyle35 = new SpanStyleSpec(
                textMuted,
                captionSize,
                bold,
                null,
                null,
                tertiaryFont,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                65496
        );
        // Color-only copies. paragraphStyle36 and paragraphStyle39 take normal-weight
        // paragraphStyle33; paragraphStyle37 and paragraphStyle38 take bold paragraphStyle29.
        paragraphStyle36 = SpanStyleSpec.copy$default(
                paragraphStyle33,
                textDefault,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle37 = SpanStyleSpec.copy$default(
                paragraphStyle29,
                textDefault,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle38 = SpanStyleSpec.copy$default(
                paragraphStyle29,
                textStrong,
                0L,
                null,
                null,
                null,
                65534
        );
        paragraphStyle39 = SpanStyleSpec.copy$default(
                paragraphStyle33,
                textStrong,
                0L,
                null,
                null,
                null,
                65534
        );
        // Medium-weight subtitle text on tertiaryFont. textStyle109 uses the highlight color
        // instead.
        textStyle108 = new TextStyle(
                textMuted,
                subtitleSize,
                medium,
                null,
                tertiaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        textStyle109 = new TextStyle(
                textHighlight,
                subtitleSize,
                medium,
                null,
                tertiaryFont,
                0L,
                0,
                subtitleLineHeight,
                16646104
        );
        // Bold copy of textStyle109, via the bit-2-only mask, and the last field assigned.
        textStyle110 = TextStyle.copy$default(
                textStyle109,
                0L,
                0L,
                bold,
                null,
                null,
                0L,
                null,
                null,
                0,
                0,
                0L,
                null,
                16777211
        );
    }
}
