/*
 * PlaceholderBase subclass whose two constructors both call super(0); the int argument is ignored.
 */
package unnamed;

public class PlaceholderBase2 extends PlaceholderBase {
   public PlaceholderBase2() {
      super(0);
   }

   public PlaceholderBase2(int unused) {
      super(0);
   }
}
