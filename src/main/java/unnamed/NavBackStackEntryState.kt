/*
 * Holds an id plus optional arguments and navigation options, with equality and hashing that
 * compare Bundle contents through DispatcherUtils.
 */
package unnamed

import android.os.Bundle

class NavBackStackEntryState(
  val id: Int,
) {
  var args: Bundle? = null
  var navOptions: NavigationOptions? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavBackStackEntryState) return false

    if (id != other.id) return false
    if (navOptions != other.navOptions) return false
    // The same reference, including both null, counts as equal. A single null counts as unequal.
    // Otherwise the contents are compared.
    if (args !== other.args) {
      if (args == null || other.args == null) {
        return false
      }
      if (!DispatcherUtils.bundlesEqual(args!!, other.args!!)) return false
    }
    return true
  }
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + (navOptions?.hashCode() ?: 0)
    // Null args add nothing to the hash.
    if (args != null) {
      result = 31 * result + DispatcherUtils.bundleHashCode(
        args!!,
      )
    }
    return result
  }
  /**
   * Prints the id in hex, for example 255 as "(0xff)", and leaves args out.
   */
  override fun toString(): String =
    buildString {
      append(NavBackStackEntryState::class.java.simpleName)
      append("(0x")
      append(Integer.toHexString(id))
      append(")")
      if (navOptions != null) {
        append(" navOptions=")
        append(navOptions)
      }
    }
}
