package unnamed;

public abstract class UiDefaults {
  public static final int NONE = 0;

  static {
    // Runs once when the class initializes, and both results are discarded.
    UiUtils.toHighBits(4284900966L);
    AppHelpers.symmetricInsets(3, 0.0f);
  }
}
