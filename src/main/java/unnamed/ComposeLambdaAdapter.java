/*
 * Holds two identical composable entries that show a context menu, and one action that sends
 * selected text to another app's text-processing activity; the type byte chooses among them. The
 * menu branches fill in the change bits for each of three parameters before deciding whether to
 * draw.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambdaAdapter implements Lambda5 {
    public final byte type;

    public ComposeLambdaAdapter(byte type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (this.type) {
            case 0:
                bi9 state = (bi9) first;
                rh9 density = (rh9) second;
                Function0 onDismiss = (Function0) third;
                ou1 composer = (ou1) fourth;
                int changed = ((Integer) fifth).intValue();
                int flags;
                // Each parameter has a 3-bit slot in the change word: bits 1-3, 4-6 and 7-9. An
                // empty slot is filled from f or h on the composer, with bit 3 or bit 6 choosing
                // which, as 4/2, 32/16 and 256/128.
                if ((changed & 6) == 0) {
                    flags = changed | (((changed & 8) == 0 ? ((pq3) composer).f(state) : ((pq3) composer).h(state)) ? 4 : 2);
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((changed & 0x40) == 0 ? ((pq3) composer).f(density) : ((pq3) composer).h(density)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    flags |= ((pq3) composer).h(onDismiss) ? 256 : 128;
                }
                pq3 composerImpl = (pq3) composer;
                // 0x493 tests bits 0, 1, 4, 7 and 10, and the second argument is false only when
                // the result is exactly 1170. For changed = 0x400 with every check false, flags
                // becomes 0x492 and the test gives false. With changed = 0 it becomes 0x92 and
                // gives true.
                if (composerImpl.Q(flags & 1, (flags & 0x493) != 1170)) {
                    // flags & 0x3fe keeps bits 1 to 9, the three parameter slots, and drops bit 0
                    // and anything above.
                    ComposeHelpers2.showContextMenu(state, density, onDismiss, composerImpl, flags & 0x3fe);
                } else {
                    composerImpl.T();
                }
                return Unit.INSTANCE;
            // Identical to branch 0.
            case 1:
                bi9 state2 = (bi9) first;
                rh9 density2 = (rh9) second;
                Function0 onDismiss2 = (Function0) third;
                ou1 composer2 = (ou1) fourth;
                int changed2 = ((Integer) fifth).intValue();
                int flags2;
                if ((changed2 & 6) == 0) {
                    flags2 = changed2 | (((changed2 & 8) == 0 ? ((pq3) composer2).f(state2) : ((pq3) composer2).h(state2)) ? 4 : 2);
                } else {
                    flags2 = changed2;
                }
                if ((changed2 & 0x30) == 0) {
                    flags2 |= ((changed2 & 0x40) == 0 ? ((pq3) composer2).f(density2) : ((pq3) composer2).h(density2)) ? 32 : 16;
                }
                if ((changed2 & 0x180) == 0) {
                    flags2 |= ((pq3) composer2).h(onDismiss2) ? 256 : 128;
                }
                pq3 composerImpl2 = (pq3) composer2;
                if (composerImpl2.Q(flags2 & 1, (flags2 & 0x493) != 1170)) {
                    ComposeHelpers2.showContextMenu(state2, density2, onDismiss2, composerImpl2, flags2 & 0x3fe);
                } else {
                    composerImpl2.T();
                }
                return Unit.INSTANCE;
            default:
                Context ctx = (Context) first;
                ResolveInfo resolveInfo = (ResolveInfo) second;
                boolean readOnly = ((Boolean) third).booleanValue();
                CharSequence fullText = (CharSequence) fourth;
                SelectionOffset selectionOffset = (SelectionOffset) fifth;
                // The packed selection is split into start and end offsets, and only that range of
                // the full text is sent.
                String selectedText = fullText.subSequence(SelectionOffset.startOf(selectionOffset.packedValue), SelectionOffset.endOf(selectionOffset.packedValue)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Targets the explicit activity named by resolveInfo, so only that app receives
                // the plain-text selection, together with the readOnly flag.
                Intent targetIntent = intent.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                ctx.startActivity(targetIntent);
                return Unit.INSTANCE;
        }
    }
}
