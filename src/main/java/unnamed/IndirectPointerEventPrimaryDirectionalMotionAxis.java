package unnamed;

public final class IndirectPointerEventPrimaryDirectionalMotionAxis {

    public final int value;

    public IndirectPointerEventPrimaryDirectionalMotionAxis(int x) {
        this.value = x;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof IndirectPointerEventPrimaryDirectionalMotionAxis) && value == ((IndirectPointerEventPrimaryDirectionalMotionAxis) o).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ')';
    }
}
