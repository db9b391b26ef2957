/*
 * Path segment holding only a target y coordinate, with value equality on that coordinate.
 */
package unnamed;

public final class VerticalTo extends PathSegment {
  public final float y;

  public VerticalTo(final float y) {
    super(3);
    this.y = y;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VerticalTo)) {
      return false;
    }
    VerticalTo other = (VerticalTo) o;
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
    return Float.compare(y, other.y) == 0;
  }

  @Override
  public final int hashCode() {
    // Float.hashCode agrees with the Float.compare equality above, so equal segments hash alike.
    return Float.hashCode(y);
  }

  @Override
  public final String toString() {
    return StringBuilders.appendAndClose(new StringBuilder("VerticalTo(y="), y, ')');
  }
}
