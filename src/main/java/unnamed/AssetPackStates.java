/*
 * Holds a snapshot of asset pack download state: a total byte count and a map from pack name to
 * per-pack state. fromBundle reads the "pack_names" list from a Bundle and builds one map entry
 * per name by calling bs.a with the same three helpers each time. It then wraps the map with the
 * "total_bytes_to_download" long. equals, hashCode and toString all use both fields, so two
 * snapshots with the same total and equal maps compare equal.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

public final class AssetPackStates {
  public final long totalBytes;
  public final HashMap packStates;

  public AssetPackStates(long totalBytes, HashMap packStates) {
    this.totalBytes = totalBytes;
    this.packStates = packStates;
  }

  public static AssetPackStates fromBundle(Bundle bundle, PackStateHelper stateHelper, PackStateResolver stateResolver) {
    // One MediaHelpers instance is created per call and shared by every per-pack call in the loop
    // below.
    MediaHelpers mediaHelpers = new MediaHelpers();

    List<String> packNames = bundle.getStringArrayList("pack_names");
    HashMap packStateMap = new HashMap<>();
    // An empty name list gives an empty map; the total is still read.
    int packCount = packNames.size();
    for (int i = 0; i < packCount; i++) {
      String name = packNames.get(i);
      // A name that appears twice keeps only the last state, since HashMap.put replaces the
      // earlier value.
      packStateMap.put(
          name, com.google.android.play.core.assetpacks.bs.a(bundle, name, stateHelper, stateResolver, mediaHelpers));
    }
    // Bundle.getLong returns 0 when the key is absent.
    return new AssetPackStates(bundle.getLong("total_bytes_to_download"), packStateMap);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof AssetPackStates)) {
      return false;
    }
    AssetPackStates other = (AssetPackStates) obj;
    return totalBytes == other.totalBytes && packStates.equals(other.packStates);
  }

  @Override
  public final int hashCode() {
    long bytes = totalBytes;
    // Folds the long into an int by XORing its high and low halves, then mixes in the map hash;
    // totalBytes 5 gives ((5 ^ 1000003) * 1000003) ^ packStates.hashCode().
    return (((((int) (bytes ^ (bytes >>> 32))) ^ 1000003) * 1000003) ^ packStates.hashCode());
  }

  @Override
  public final String toString() {
    String packStatesStr = packStates.toString();
    // Pre-sizes the builder from the map text plus room for the labels and the number; it still
    // grows if more is needed.
    StringBuilder sb = new StringBuilder(packStatesStr.length() + 79);
    sb.append("AssetPackStates{totalBytes=");
    sb.append(totalBytes);
    sb.append(", packStates=");
    sb.append(packStatesStr);
    sb.append("}");
    return sb.toString();
  }
}
