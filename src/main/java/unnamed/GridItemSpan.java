/*
 * Wraps one long as a value type: equality, hash code and text all come only from packedValue, so
 * two instances holding the same long are interchangeable.
 */
package unnamed;

public final class GridItemSpan
{
    public final long packedValue;

    public GridItemSpan(long packedValue)
    {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object obj)
    {
        return obj instanceof GridItemSpan
               && packedValue == ((GridItemSpan) obj).packedValue;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString()
    {
        return "GridItemSpan(packedValue=" + packedValue + ")";
    }

}
