/*
 * One shared, lazily computed value, produced by ConstantProvider kind 8 on first use.
 */
package unnamed;

public abstract class LazyHolder {
    public static final LazyValue lazyInstance = kotlin.LazyKt.lazy(new ConstantProvider((byte) 8));
}
