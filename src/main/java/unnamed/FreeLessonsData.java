/*
 * Declares no fields, so every instance equals every other and all share one hash code; the count
 * of 1 appears only in toString.
 */
package unnamed;

public final class FreeLessonsData extends FreeLessonsDataBase {

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FreeLessonsData)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "FreeLessonsData(freeLessonsCount=1)";
    }
}
