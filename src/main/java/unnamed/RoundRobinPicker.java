/*
 * Spreads picks across a fixed, non-empty list of child pickers by advancing a shared atomic
 * counter and taking it modulo the list size. Equality and hashing treat the children as an
 * unordered collection, so two pickers over the same children and counter compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends SubchannelPicker {
  public final ArrayList pickers;
  public final AtomicInteger index;
  public final int hash;

  public RoundRobinPicker(ArrayList pickers, AtomicInteger index) {
    // A non-empty list keeps the modulo in pickSubchannel from dividing by zero.
    Assertions.checkArgument("empty list", !pickers.isEmpty());
    this.pickers = pickers;
    this.index = index;

    // Summing hash codes ignores order, which matches the set-based comparison in equals.
    int hash = 0;
    for (SubchannelPicker picker : (ArrayList<SubchannelPicker>) pickers) {
      hash += picker.hashCode();
    }

    this.hash = hash;
  }

  @Override
  public PickResult pickSubchannel(PickArgs args) {
    // Masking clears the sign bit after the counter wraps, so Integer.MIN_VALUE maps to 0 and the
    // index stays non-negative.
    int i = this.index.getAndIncrement() & 2147483647;
    ArrayList list = this.pickers;
    return ((SubchannelPicker) list.get(i % list.size())).pickSubchannel(args);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof RoundRobinPicker) {
      RoundRobinPicker other = (RoundRobinPicker) o;
      ArrayList list = other.pickers;
      if (other != this) {
        // The counter is compared by identity, so pickers must share the same AtomicInteger to be
        // equal.
        if (this.hash != other.hash || this.index != other.index) {
          return false;
        }

        ArrayList pickers = this.pickers;
        // Equal sizes plus containment, e.g. [a, a, b] and [a, b, b] compare equal although the
        // counts differ.
        if (pickers.size() != list.size() || !(new HashSet(pickers)).containsAll(list)) {
          return false;
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return this.hash;
  }

  @Override
  public String toString() {
    MultiRoleHolder2 and = new MultiRoleHolder2(RoundRobinPicker.class.getSimpleName());
    and.addValue(this.pickers, "subchannelPickers");
    return and.toString();
  }
}
