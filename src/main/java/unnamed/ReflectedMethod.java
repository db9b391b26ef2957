/*
 * Pairs a reflected method with an order number and makes the method accessible when constructed.
 * Equality uses only the method name and the order, so overloads with the same name and order
 * compare equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethod {
    public final Method method;
    public final int order;

    public ReflectedMethod(Method method, int i) {
        this.order = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ReflectedMethod) {
                ReflectedMethod reflectedMethod = (ReflectedMethod) obj;
                if (this.order == reflectedMethod.order && this.method.getName().equals(reflectedMethod.method.getName())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals; for example, order 2 adds 62 to the hash of the
        // name.
        return this.method.getName().hashCode() + (this.order * 31);
    }
}
