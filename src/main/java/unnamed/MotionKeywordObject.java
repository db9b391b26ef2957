/*
 * A ParsedContainer built from raw characters, with a static block that lists motion keyword
 * section names. Its equality first compares content and then defers to the superclass.
 */
package unnamed;

import java.util.ArrayList;

public final class MotionKeywordObject extends ParsedContainer {

    static {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add("ConstraintSets");
        arrayList.add("Variables");
        arrayList.add("Generate");
        arrayList.add("Transitions");
        arrayList.add("KeyFrames");
        arrayList.add("KeyAttributes");
        arrayList.add("KeyPositions");
        arrayList.add("KeyCycles");
    }

    public MotionKeywordObject(char[] content) {
        super(content);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MotionKeywordObject) {
            ParsedElement other = (MotionKeywordObject) obj;
            // Unequal content returns false at once. Equal content, or an argument that is not a
            // MotionKeywordObject, falls through to super.equals, which decides.
            if (!content().equals(other.content())) {
                return false;
            }
        }
        return super.equals(obj);
    }
}
