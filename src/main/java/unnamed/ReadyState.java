/*
 * Immutable speech state holding one isSpeaking flag. Two instances are equal exactly when their
 * flags match, and toString prints Ready(isSpeaking=true) or Ready(isSpeaking=false).
 */
package unnamed;

public final class ReadyState implements SpeechState {
   public final boolean isSpeaking;

   public ReadyState(boolean isSpeaking) {
      this.isSpeaking = isSpeaking;
   }

   @Override
   public boolean equals(Object other) {
      return this == other ? true : (other instanceof ReadyState ? this.isSpeaking == ((ReadyState)other).isSpeaking : false);
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(this.isSpeaking);
   }

   @Override
   public String toString() {
      return "Ready(isSpeaking=" + this.isSpeaking + ")";
   }
}
