/*
 * Abstract holder of an int count and a value. increment() adds one through getCount() and
 * setCount(), and wraps past Integer.MAX_VALUE.
 */
package unnamed;

public abstract class Counter {
    public abstract int getCount();

    public abstract Object getValue();

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract void setCount(int i);
}
