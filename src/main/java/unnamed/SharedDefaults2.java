/*
 * Holds one AppUtils instance, created once when the class initializes.
 */
package unnamed;

public abstract class SharedDefaults2 extends ModifierNode implements ValueProvider {
    public static final AppUtils defaultInstance;

   static {
      defaultInstance = new AppUtils();
   }
}
