package unnamed;

/**
 * AppTypography is fixed at class load and never reassigned.
 */
public abstract class AppTypographyHolder {
    public static final TypographyStyles AppTypography;

    static {
        // Reads BaseStylesHolder first so that it is initialized before the value below.
        BaseStyles baseStyles = BaseStylesHolder.a;
        AppTypography = TypographyDefaults.a;
    }
}
