/*
 * Renders one feedback page inside a composable slot, and the variant byte picks the page: 0 shows
 * the grammar page and any other value shows the pronunciation page. Both paths follow the same
 * steps. They skip the group when the composer allows it. Otherwise they remember a coroutine
 * block wrapping onIntent, start it as an effect keyed by the lesson feedback's message id, and
 * then draw the page with the same onIntent.
 */
package com.rentavo.presentation.features.chatfeedback;

import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AppSessionTracker;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.DividerFactory;
import unnamed.FeedbackItemScreen;
import unnamed.GrammarItemScreen;
import unnamed.GrammarPageState;
import unnamed.InvokeFunction3;
import unnamed.PronunciationPageState;

public final class ChatFeedbackContentLambda implements InvokeFunction3 {
    public final byte variant;
    public final LessonFeedbackUi lessonFeedback;
    public final Function1 onIntent;
    /**
     * Holds a GrammarPageState for variant 0 and a PronunciationPageState otherwise; a mismatch
     * throws ClassCastException in invoke.
     */
    public final Object state;

    public ChatFeedbackContentLambda(LessonFeedbackUi lessonFeedbackUi, Function1 function1, Object obj, byte b) {
        this.variant = b;
        this.lessonFeedback = lessonFeedbackUi;
        this.onIntent = function1;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = this.variant;
        AppSessionTracker companion = ComposerEmpty.EMPTY;
        LessonFeedbackUi lessonFeedbackUi = this.lessonFeedback;
        switch (b) {
            case 0:
                GrammarPageState grammarPageState = (GrammarPageState) this.state;
                DividerFactory dividerFactory = (DividerFactory) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // A null slot receiver throws NullPointerException before anything is drawn.
                dividerFactory.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The low bits of p3 decide skipping: with p3 = 16, 16 & 17 equals 16, so the
                // second argument is false and the group may be skipped; with p3 = 17 or 0 it is
                // true and the body runs.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    Integer num = lessonFeedbackUi.messageId;
                    boolean f = composerImpl.changed(this.onIntent);
                    Function1 function1 = this.onIntent;
                    Object remembered = composerImpl.rememberedValue();
                    // The block is rebuilt when onIntent changed or when nothing is remembered yet
                    // (the EMPTY sentinel), so a new callback is never paired with a stale block.
                    if (f || remembered == companion) {
                        remembered = new ChatFeedbackScreenKt$ChatFeedbackContent$1$2$1$1(function1, null);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The message id, which may be null, is passed as the effect key.
                    ComposeUtils2.launchedEffect(composerImpl, num, (Function2) remembered);
                    GrammarItemScreen.show(grammarPageState, this.onIntent, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PronunciationPageState pronunciationPageState = (PronunciationPageState) this.state;
                DividerFactory dividerFactory2 = (DividerFactory) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                dividerFactory2.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Same skip rule and remembering pattern as the grammar branch, using the
                // pronunciation-specific block and screen.
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    Integer num2 = lessonFeedbackUi.messageId;
                    boolean f2 = composerImpl2.changed(this.onIntent);
                    Function1 function12 = this.onIntent;
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (f2 || remembered2 == companion) {
                        remembered2 = new ChatFeedbackScreenKt$ChatFeedbackContent$1$3$1$1(function12, null);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    ComposeUtils2.launchedEffect(composerImpl2, num2, (Function2) remembered2);
                    FeedbackItemScreen.show(pronunciationPageState, this.onIntent, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
