/*
 * Builds a lookup table, sized to the number of GrammarDescriptionFeedbackType constants, that
 * maps positions 0 to 3 to the case numbers 1 to 4 used by switch statements on that enum. Each
 * assignment sits in its own try block catching NoSuchFieldError. If that error is thrown, the
 * assignment is skipped, the entry stays 0, and class initialization does not fail.
 */
package unnamed;

import com.rentavo.chat.core.models.GrammarDescriptionFeedbackType;

public abstract class GrammarFeedbackTypeSwitch {
   public static final int[] $SwitchMap$com$rentavo$chat$core$models$GrammarDescriptionFeedbackType;

   static {
      int[] mapping = new int[GrammarDescriptionFeedbackType.values().length];
      try {
         GrammarDescriptionFeedbackType type = GrammarDescriptionFeedbackType.Failure;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         GrammarDescriptionFeedbackType type = GrammarDescriptionFeedbackType.Failure;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         GrammarDescriptionFeedbackType type = GrammarDescriptionFeedbackType.Failure;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         GrammarDescriptionFeedbackType type = GrammarDescriptionFeedbackType.Failure;
         mapping[3] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$rentavo$chat$core$models$GrammarDescriptionFeedbackType = mapping;
   }
}
