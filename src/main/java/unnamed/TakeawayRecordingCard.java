/*
 * Value object for one card index; equals, hashCode and toString depend only on that index, so
 * instances with equal indices compare equal and hash alike.
 */
package unnamed;

public final class TakeawayRecordingCard {
   public final int cardIndex;

   public TakeawayRecordingCard(int cardIndex) {
      this.cardIndex = cardIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TakeawayRecordingCard)) {
         return false;
      } else {
         TakeawayRecordingCard card = (TakeawayRecordingCard)other;
         return this.cardIndex == card.cardIndex;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.cardIndex);
   }

   @Override
   public final String toString() {
      // e.g. index 2 prints TakeawayRecording(cardIndex=2).
      return "TakeawayRecording(cardIndex=" + this.cardIndex + ")";
   }
}
