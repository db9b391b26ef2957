/*
 * Holds every argument for one ChatView call and replays it when invoked with a Composer and an
 * Integer, so the chat screen can be drawn again later with the captured state, callbacks,
 * modifier and flags. The constructor only stores its arguments; all work happens in invoke, which
 * calls ChatViewKt.ChatView with them.
 */
package unnamed;

import com.rentavo.presentation.features.chat.views.ChatViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatViewInvoker implements Function2 {
    /**
     * Chooses the branch in invoke: 0 takes the first case and any other value the default; both
     * branches make the same ChatView call.
     */
    public final byte $r8$classId;
    public final ChatScreenStateUi $state;
    public final ChatBottomParams $activeParams;
    public final Modifier $modifier;
    public final boolean $needAnimateMaxStars;
    /**
     * Changed flags handed back to ChatView after invoke sets their low bit.
     */
    public final int $changed;
    public final Function1 $onSendMessageClick;
    public final Function0 $removeAttachmentBar;
    public final Function0 $startAnimation;
    public final Function0 $onNewConversationFromAction;
    public final Function1 $onFreeChatConversationUpdate;
    public ChatViewInvoker(ChatScreenStateUi state, Function1 onSendMessageClick, ChatBottomParams activeParams, Modifier modifier, Function0 removeAttachmentBar, Function0 startAnimation, boolean needAnimateMaxStars, Function0 onNewConversationFromAction, Function1 onFreeChatConversationUpdate, int changed, byte b) {

        this.$r8$classId = b;
        $state = state;
        $onSendMessageClick = onSendMessageClick;
        $activeParams = activeParams;
        $modifier = modifier;
        $removeAttachmentBar = removeAttachmentBar;
        $startAnimation = startAnimation;
        this.$needAnimateMaxStars = needAnimateMaxStars;
        $onNewConversationFromAction = onNewConversationFromAction;
        $onFreeChatConversationUpdate = onFreeChatConversationUpdate;
        $changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 before mapping the flags, e.g. a $changed of 6 becomes 7 and 7 stays
                // 7 before updateChangedFlags.
                int iUpdateChangedFlags = ComposeUtils2.updateChangedFlags($changed | 1);
                ChatViewKt.ChatView(this.$state, this.$onSendMessageClick, this.$activeParams, this.$modifier, this.$removeAttachmentBar, this.$startAnimation, this.$needAnimateMaxStars, this.$onNewConversationFromAction, this.$onFreeChatConversationUpdate, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags$iv2 = ComposeUtils2.updateChangedFlags($changed | 1);
                ChatViewKt.ChatView(this.$state, this.$onSendMessageClick, this.$activeParams, this.$modifier, this.$removeAttachmentBar, this.$startAnimation, this.$needAnimateMaxStars, this.$onNewConversationFromAction, this.$onFreeChatConversationUpdate, composer2, iUpdateChangedFlags$iv2);
                return Unit.INSTANCE;
        }
    }
}
