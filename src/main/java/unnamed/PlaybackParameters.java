/*
 * Immutable pair of playback speed and pitch, with DEFAULT set to 1.0 for both. equals requires
 * the exact same runtime class and exactly equal float values.
 */
package unnamed;

import java.util.Locale;

public final class PlaybackParameters {
   public static final PlaybackParameters DEFAULT;
   public final float speed;
   public final float pitch;
   public final int scaledSpeedKey;

   public PlaybackParameters(float speed, float pitch) {
      // Both values must be strictly greater than zero. NaN fails this comparison too.
      Checks.checkArgument(speed > 0.0F);
      Checks.checkArgument(pitch > 0.0F);
      this.speed = speed;
      this.pitch = pitch;
      // Speed times 1000, rounded to an int. For example, 1.5 gives 1500 and 0.0004 gives 0.
      this.scaledSpeedKey = Math.round(speed * 1000.0F);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else {
         Class objClass = obj.getClass();
         if (PlaybackParameters.class != objClass) {
            return false;
         } else {
            PlaybackParameters other = (PlaybackParameters)obj;
            return this.speed == other.speed && this.pitch == other.pitch;
         }
      }
   }

   @Override
   public final int hashCode() {
      // 527 is 17 times 31, so this matches seeding with 17 and then folding in speed and pitch
      // with multiplier 31.
      int result = (Float.floatToRawIntBits(this.speed) + 527) * 31;
      return Float.floatToRawIntBits(this.pitch) + result;
   }

   @Override
   public final String toString() {
      Object[] args = new Object[]{this.speed, this.pitch};
      String tag = Constants2.tag;
      // Locale.US keeps the decimal separator a period whatever the default locale is. Each value
      // prints with two decimals, so speed 1.5 shows as 1.50.
      return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", args);
   }

   static {
      DEFAULT = new PlaybackParameters(1.0F, 1.0F);
      Constants2.fieldKey(0);
      Constants2.fieldKey(1);
   }
}
