package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MediaTrackGroups {

  /** An empty {@code MediaTrackGroups}. */
  public static final MediaTrackGroups EMPTY = new MediaTrackGroups(ImmutableList.of());

  public final ImmutableList<MediaTrackGroup> groups;

  static {
    Constants2.toKeyString(0);
  }

  /** Constructs a {@code MediaTrackGroups} from a list of {@link MediaTrackGroup}s. */
  public MediaTrackGroups(List<MediaTrackGroup> groups) {
    // The list is copied into an ImmutableList, so later changes to the caller's list do not show
    // here.
    this.groups = ImmutableList.copyOf(groups);
  }

  /** Returns whether a selected track in this instance has the given type. */
  public boolean hasTrackOfType(int trackType) {
    // A group counts only through tracks marked selected. No groups, or no selected track of that
    // type, gives false.
    for (int i = 0; i < groups.size(); i++) {
      MediaTrackGroup trackGroup = groups.get(i);
      for (boolean selected : trackGroup.trackSelected) {
        if (selected && trackGroup.mediaTrackGroup.type == trackType) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MediaTrackGroups other = (MediaTrackGroups) obj;
    // Equality and hash depend only on the group list, in order.
    return this.groups.equals(other.groups);
  }

  @Override
  public int hashCode() {
    return groups.hashCode();
  }
}
