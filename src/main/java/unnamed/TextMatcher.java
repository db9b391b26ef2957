/*
 * Base for matchers that each carry an optional index and a label, and check a span of text.
 */
package unnamed;

public abstract class TextMatcher {
   public final Integer index;
   public final String label;

   public TextMatcher(Integer index, String label) {
      this.index = index;
      this.label = label;
   }

   /**
    * The match covers the characters of text from start to end, with source giving extra context.
    */
   public abstract TextMatch match(Object source, CharSequence text, int start, int end);
}
