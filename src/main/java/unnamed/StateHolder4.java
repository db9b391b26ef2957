/*
 * A StateSource with one mutable public StateSnapshot field, null until assigned.
 */
package unnamed;

public final class StateHolder4 implements StateSource {
    public StateSnapshot state;
}
