/*
 * Holds a set of integer codes chosen once, at class initialisation, from the running API level: a
 * short set below level 32 and a longer one from 32 on.
 */
package unnamed;

import android.os.Build;

import com.google.common.collect.ImmutableSet;

public abstract class SupportedVersionCodes {
  /**
   * ImmutableSet keeps first-insertion order. The longer set uses the overload that takes six
   * leading values plus an array of the rest, so all eighteen listed values are passed.
   */
  public static final ImmutableSet<Integer> validCodes =
      Build.VERSION.SDK_INT < 32
          ? ImmutableSet.of(
              Integer.valueOf(4),
              Integer.valueOf(12),
              Integer.valueOf(252),
              Integer.valueOf(6396),
              Integer.valueOf(4))
          : ImmutableSet.of(
              Integer.valueOf(12),
              Integer.valueOf(252),
              Integer.valueOf(6396),
              Integer.valueOf(4),
              Integer.valueOf(3145980),
              Integer.valueOf(82172),
              new Integer[]{
                  Integer.valueOf(737532),
                  Integer.valueOf(9126140),
                  Integer.valueOf(33904892),
                  Integer.valueOf(202070268),
                  Integer.valueOf(744444),
                  Integer.valueOf(67108860),
                  Integer.valueOf(743676),
                  Integer.valueOf(3152124),
                  Integer.valueOf(88316),
                  Integer.valueOf(81980),
                  Integer.valueOf(205215996),
                  Integer.valueOf(3890172)});
}
