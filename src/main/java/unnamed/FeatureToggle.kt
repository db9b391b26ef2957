/*
 * Feature toggle item identified by key and title, whose state is always ToggleState.DEFAULT;
 * equality covers all three fields.
 */
package unnamed

public class FeatureToggle(key: String, title: String) : FeatureToggleItem {
  public final val key: String

  public final val title: String

  public final val state: ToggleState

  init {
    this.key = key
    this.title = title
    // Assigned here rather than taken as a parameter, so every instance starts and stays at
    // DEFAULT.
    this.state = ToggleState.DEFAULT
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FeatureToggle) {
      return false
    }
    if (this.key != other.key) {
      return false
    }
    if (this.title != other.title) {
      return false
    }
    return this.state == other.state
  }

  // The state always has the same hash, so it is folded into a constant.
  public override fun hashCode(): Int = (this.key.hashCode() * 31 + this.title.hashCode()) * 31 - 44397325

  /**
   * Prints the key wrapped as FeatureToggleKey(id=...) inside a Simple(...) label, for example
   * Simple(key=FeatureToggleKey(id=dark_mode), title=Dark, state=...).
   */
  public override fun toString(): String = MiscUtils.newBuilderFive("Simple(key=", StringUtils3.concat("FeatureToggleKey(id=", this.key, ")"), ", title=", this.title, ", state=").append(this.state).append(")").toString()
}
