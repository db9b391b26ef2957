/*
 * Onboarding list item carrying one string resource id; equality, hash and text form depend on
 * that id alone, so two headers with the same id compare equal.
 */
package unnamed;

public final class HeaderItem implements OnboardingListItem {
  public final int stringRes;

  public HeaderItem(int stringRes) {
    this.stringRes = stringRes;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HeaderItem)) {
      return false;
    }
    HeaderItem headerItem = (HeaderItem) obj;
    return this.stringRes == headerItem.stringRes;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the int itself, which matches equality on stringRes.
    return Integer.hashCode(this.stringRes);
  }

  @Override
  public final String toString() {
    return "HeaderItem(stringRes=" + this.stringRes + ")";
  }
}
