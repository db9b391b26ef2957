/*
 * DataResult subclass whose shared UNSET instance carries the code -1.
 */
package unnamed;

public final class Unset extends DataResult {
  public static final Unset UNSET = new Unset(-1);

  public Unset(int i) {
    super(i);
  }
}
