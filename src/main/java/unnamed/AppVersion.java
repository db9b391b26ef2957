/*
 * Holds a single packed version number and gives it value semantics. Equality, hashing and
 * ordering all use versionCode, while toString returns fixed text that matches the packed value.
 */
package unnamed;

public final class AppVersion implements Comparable {
   public static final AppVersionCompanion Companion = new AppVersionCompanion(null);
   public static final AppVersion DEFAULT = new AppVersion();
   public final int versionCode;

   public AppVersion() {
      // 2.3.20 packed as major << 16 | minor << 8 | patch
      this.versionCode = 131860;
   }

   @Override
   public final int compareTo(Object other) {
      // The cast throws ClassCastException for a non-AppVersion argument, and a null argument
      // fails at getClass. The subtraction makes an older version compare below zero: 131860
      // against a code of 131072 gives 788.
      AppVersion version = (AppVersion)other;
      version.getClass();
      return this.versionCode - version.versionCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         AppVersion version;
         // Any object that is not an AppVersion, including null, takes the null branch and
         // compares unequal.
         if (other instanceof AppVersion) {
            version = (AppVersion)other;
         } else {
            version = null;
         }

         if (version == null) {
            return false;
         } else {
            return this.versionCode == version.versionCode;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.versionCode;
   }

   @Override
   public final String toString() {
      return "2.3.20";
   }
}
