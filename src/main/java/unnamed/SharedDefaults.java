/*
 * Holds six static instances, built once when the class initializes and readable by any code as
 * shared values.
 */
package unnamed;

public final class SharedDefaults {
    public static final d36 handler = new d36((byte) 12);
    public static final ze8 initial = new ze8(0);
    public static final ww7 callback = new ww7((byte) 12);
    public static final hi8 marker = new hi8((byte) 12);
    public static final dh3 holder = new dh3();
    public static final uw7 factory = new uw7();
}
