/*
 * Wraps one feedback color as a pronunciation item whose equality, hash and text form all come
 * from that color alone.
 */
package unnamed;

import com.rentavo.chat.model.PronunciationFeedback$FeedbackColor;

public final class PronunciationMistake implements PronunciationItem {
   public final PronunciationFeedback$FeedbackColor color;

   public PronunciationMistake(PronunciationFeedback$FeedbackColor color) {
      this.color = color;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PronunciationMistake)) {
         return false;
      } else {
         // Colors are compared by reference, and hashCode uses the same color, so equal items hash
         // alike.
         return this.color == ((PronunciationMistake) other).color;
      }
   }

   @Override
   public final int hashCode() {
      return this.color.hashCode();
   }

   @Override
   public final String toString() {
      return "PronunciationMistake(color=" + this.color + ")";
   }
}
