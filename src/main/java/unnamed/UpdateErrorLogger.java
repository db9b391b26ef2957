/*
 * A single Function2 class that does one of ten jobs, chosen by the kind byte fixed at
 * construction, and each job uses the stored string. Kinds 0 to 4 and 6 to 8 take an attempt
 * number and a Throwable and log a message about updating a user setting with that string. Kind 5
 * and every kind above 8 take a Composer and render a label composable with the string. Every
 * branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.rentavo.presentation.ui.screens.home.takeaways.vocabulary.VocabularyTakeawayCardsKt;

public final class UpdateErrorLogger implements Function2 {
   public final byte kind;
   public final String value;

   public UpdateErrorLogger(String value, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   /**
    * Behaves like the two-argument constructor; the int argument is not stored.
    */
   public UpdateErrorLogger(String value, int ignored, byte kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      String value = this.value;
      // The kind must match the arguments the caller passes. Log kinds cast the first argument to
      // Integer and the second to Throwable, label kinds cast the first to Composer, and a
      // mismatch throws ClassCastException.
      switch (kind) {
         case 0: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            // The builder receives the attempt, the bracket and separator pieces and the error.
            // The setting value is then appended after the message text.
            LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating user age range to ", error).append(value).toString());
            return Unit.INSTANCE;
         }
         case 1: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating user name to ", error).append(value).toString());
            return Unit.INSTANCE;
         }
         case 2: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating user native language to ", error).append(value).toString());
            return Unit.INSTANCE;
         }
         case 3: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating user feedback frequency to ", error).append(value).toString());
            return Unit.INSTANCE;
         }
         case 4: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating user language level to ", error).append(value).toString());
            return Unit.INSTANCE;
         }
         case 5: {
            // The Integer second argument is unboxed only through its cast and its value is not
            // used. The label is called with updateChangedFlags(1).
            Composer composer = (Composer)first;
            ((Integer)second).intValue();
            ProgressStatsUi.SectionLabel(value, composer, ComposeUtils2.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 6: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            // Kinds 6 to 8 give the value and "..." to appendTwoAndGet together with the builder,
            // instead of appending the value directly.
            LogHolder.logger.log(MiscUtils.appendTwoAndGet(value, "...", StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating rentavo voice with ", error)));
            return Unit.INSTANCE;
         }
         case 7: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(MiscUtils.appendTwoAndGet(value, "...", StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating users dialect with ", error)));
            return Unit.INSTANCE;
         }
         case 8: {
            int attempt = (Integer)first;
            Throwable error = (Throwable)second;
            LogHolder.logger.log(MiscUtils.appendTwoAndGet(value, "...", StringBuildUtilsKt.newErrorBuilder(attempt, "[", ", ", "] Updating users voice speed with ", error)));
            return Unit.INSTANCE;
         }
         // Any kind outside 0 to 8 lands here and renders VocabularyLabel.
         default: {
            Composer composer = (Composer)first;
            ((Integer)second).intValue();
            VocabularyTakeawayCardsKt.VocabularyLabel(value, composer, ComposeUtils2.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
