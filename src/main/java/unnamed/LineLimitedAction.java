/*
 * Function that checks a string against a line limit and an optional length limit, passing it to
 * callback when it fits and otherwise notifying onOverflow if one was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LineLimitedAction implements Function1 {
   /**
    * Stored as a byte, so only limits from -128 to 127 keep their value.
    */
   public final byte maxLines;
   public final Function1 callback;
   public final Integer maxLength;
   public final OverflowHandler onOverflow;

   public LineLimitedAction(int maxLines, Function1 callback, Integer maxLength, OverflowHandler onOverflow) {
      super();
      this.maxLines = (byte)maxLines;
      this.callback = callback;
      this.maxLength = maxLength;
      this.onOverflow = onOverflow;
   }

   @Override
   public final Object invoke(Object text4) {
      String text = (String)text4;
      int lineCount = 0;
      int i = 0;

      for(int length = text.length(); i < length; ++i) {
         char ch = text.charAt(i);
         if (ch == '\n') {
            ++lineCount;
         }
      }

      // Lines are newline count plus one: "" counts as 1 line and "a\nb" as 2.
      ++lineCount;
      byte maxLines = this.maxLines;
      Function1 callback = this.callback;
      Integer maxLength = this.maxLength;
      // Reduces to: too many lines, or maxLength set and the text longer than it; with no
      // maxLength only the line limit applies.
      if ((lineCount > maxLines || maxLength == null || text.length() > maxLength) && (lineCount > maxLines || maxLength != null)) {
         OverflowHandler onOverflow = this.onOverflow;
         if (onOverflow != null) {
            ((OverflowCallback) onOverflow).onOverflow();
         }
      } else {
         callback.invoke(text);
      }

      return Unit.INSTANCE;
   }
}
