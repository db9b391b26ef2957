/*
 * Composes the notification-permission flow for a HomeFragment. It remembers a blocked flag and
 * starts an effect, keyed on the POST_NOTIFICATIONS string, that is given that flag, the delegate
 * and the fragment. Once the flag is true it logs and returns early. Otherwise it builds a
 * permission launcher, starts a request effect keyed on Unit and renders the delegate's pending
 * dialogs. Each remembered object is rebuilt only when the dirty bitmask or an instance check
 * reports a change in what it captures, and every exit registers a restart block carrying the same
 * arguments.
 */
package com.rentavo.presentation.permissions;

import android.content.Context;

import androidx.compose.runtime.l;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.g;
import androidx.fragment.app.Fragment;

import com.rentavo.presentation.ui.screens.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AppSessionTracker;
import unnamed.BaseDestination;
import unnamed.ByteWrapper;
import unnamed.CloseableUtil;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposeUtils2;
import unnamed.LauncherCallback;
import unnamed.LogHolder;
import unnamed.MutableState;
import unnamed.PermissionResultLambda;
import unnamed.RecomposeScope;
import unnamed.RestartGroupLambda;
import unnamed.PermissionsDelegate;

public abstract class AutoRequestPermissionKt {
    /**
     * colorScheme goes to rememberPermissionLauncher, while clearStateAction is only carried into
     * the restart blocks. $changed holds one bit group per argument; when a group is zero, this
     * function asks the composer itself whether that argument changed.
     */
    public static final void AutoRequestPermission(final HomeFragment this_AutoRequestPermission, final Function2 colorScheme, final PermissionsDelegate dialogViewModel, final Function0 clearStateAction, Composer composer, final int $changed) {
        // Calling getClass dereferences each argument, so a null one fails at once with
        // NullPointerException.
        colorScheme.getClass();
        dialogViewModel.getClass();
        clearStateAction.getClass();
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-927318676);
        int $dirty;
        // Worked example: with $changed 0 and the same fragment instance as last time,
        // changedInstance is false and $dirty starts at 2; a different fragment gives 4. Each
        // later check ORs in its own pair, such as 32 or 16 for the permission name.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(this_AutoRequestPermission) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed("android.permission.POST_NOTIFICATIONS") ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(33) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(colorScheme) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            // The 32768 bit chooses an identity check through changedInstance over changed for the
            // delegate.
            $dirty |= (($changed & 32768) == 0 ? $composer.changed(dialogViewModel) : $composer.changedInstance(dialogViewModel)) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty |= $composer.changed(false) ? 131072 : 65536;
        }
        // $dirty2 is the mask after clearStateAction's pair, 1048576 or 524288, is added; every
        // later check reads it.
        int $dirty2 = ($changed & 1572864) == 0 ? $dirty | ($composer.changedInstance(clearStateAction) ? 1048576 : 524288) : $dirty;
        // The body runs only when shouldExecute accepts the low bit and the masked dirty bits.
        // Otherwise the else branch skips to the group end.
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 599187) != 599186)) {
            // This remembered slot holds the blocked flag. The EMPTY sentinel means nothing is
            // stored yet, so l.g(false) is stored once and reused across recompositions.
            Object $this$getValue$iv$iv$iv$iv$iv = $composer.rememberedValue();
            AppSessionTracker companion = ComposerEmpty.EMPTY;
            if ($this$getValue$iv$iv$iv$iv$iv == companion) {
                $this$getValue$iv$iv$iv$iv$iv = l.g(false);
                $composer.updateRememberedValue($this$getValue$iv$iv$iv$iv$iv);
            }
            MutableState isPermissionBlocked = (MutableState) $this$getValue$iv$iv$iv$iv$iv;
            // The first effect's lambda captures the flag, delegate and fragment. It is rebuilt
            // when the delegate's bits report a change, the permission-name bits equal 32, or the
            // fragment instance differs.
            boolean invalid$iv = ((57344 & $dirty2) == 16384 || (($dirty2 & 32768) != 0 && $composer.changedInstance(dialogViewModel))) | (112 & $dirty2) == 32 | $composer.changedInstance(this_AutoRequestPermission);
            Object it$iv = $composer.rememberedValue();
            if (invalid$iv || it$iv == companion) {
                Object value$iv = new AutoRequestPermissionKt$AutoRequestPermission$1$1(isPermissionBlocked, dialogViewModel, this_AutoRequestPermission, null);
                $composer.updateRememberedValue(value$iv);
                it$iv = value$iv;
            }
            ComposeUtils2.launchedEffect($composer, "android.permission.POST_NOTIFICATIONS", (Function2) it$iv);
            // Skip auto-requesting once the permission has been permanently declined
            if (((Boolean) isPermissionBlocked.getValue()).booleanValue()) {
                LogHolder.logger.info("Don't bother user with auto requesting android.permission.POST_NOTIFICATIONS if it has been permanently declined");
                // This early exit still closes the restart group and registers a restart block
                // with the same arguments. It is tagged 0 here, rather than the 1 used at the
                // normal end.
                RecomposeScope recomposeScope$iv$iv = $composer.endRestartGroup();
                if (recomposeScope$iv$iv != null) {
                    recomposeScope$iv$iv.block = new RestartGroupLambda(this_AutoRequestPermission, colorScheme, dialogViewModel, clearStateAction, $changed, (byte) 0);
                    return;
                }
                return;
            }
            Object invalid$iv$iv = $composer.rememberedValue();
            // The launcher's first argument is rebuilt only when the permission-name bits equal 32
            // or nothing is remembered yet. It is then cast to Function0.
            if (($dirty2 & 112) == 32 || invalid$iv$iv == companion) {
                Object it$ivx = new ByteWrapper((byte) 26);
                $composer.updateRememberedValue(it$ivx);
                invalid$iv$iv = it$ivx;
            }
            // Shifting by 6 moves colorScheme's bits into the callee's second slot: 2048 >> 6 is
            // 32, which the 112 mask keeps.
            LauncherCallback launcherCallback = CloseableUtil.rememberPermissionLauncher((Function0) invalid$iv$iv, colorScheme, $composer, ($dirty2 >> 6) & 112);
            Unit unit = Unit.INSTANCE;
            // The request effect captures the fragment and launcher, so a new launcher instance
            // rebuilds its lambda, while its key Unit.INSTANCE stays the same.
            boolean invalid$iv2 = ($dirty2 & 896) == 256 | ($dirty2 & 112) == 32 | $composer.changedInstance(this_AutoRequestPermission) | $composer.changedInstance(launcherCallback);
            Object it$iv2 = $composer.rememberedValue();
            if (invalid$iv2 || it$iv2 == companion) {
                Object value$iv2 = new AutoRequestPermissionKt$AutoRequestPermission$3$1(this_AutoRequestPermission, launcherCallback, null);
                $composer.updateRememberedValue(value$iv2);
                it$iv2 = value$iv2;
            }
            ComposeUtils2.launchedEffect($composer, unit, (Function2) it$iv2);
            // The result callback depends only on the Context read here and is rebuilt when that
            // instance changes.
            Context context = (Context) $composer.consume(g.b);
            SnapshotStateList iSnapshotStateList = dialogViewModel.getPendingDialogs();
            boolean invalid$iv3 = $composer.changedInstance(context);
            Object it$iv3 = $composer.rememberedValue();
            if (invalid$iv3 || it$iv3 == companion) {
                Object value$iv3 = new PermissionResultLambda(context, (byte) 0);
                $composer.updateRememberedValue(value$iv3);
                it$iv3 = value$iv3;
            }
            Function1 onPermissionResult = (Function1) it$iv3;
            boolean invalid$iv4 = $composer.changedInstance(this_AutoRequestPermission);
            Object it$iv4 = $composer.rememberedValue();
            if (invalid$iv4 || it$iv4 == companion) {
                // A bound reference to the fragment's requireActivity, remembered per fragment
                // instance, is passed to the dialogs as a Function0 rather than as an activity
                // value.
                AutoRequestPermissionKt$AutoRequestPermission$5$1 ref$AdaptedFunctionReference = new AutoRequestPermissionKt$AutoRequestPermission$5$1(0, this_AutoRequestPermission, Fragment.class, "requireActivity", "requireActivity()Landroidx/fragment/app/FragmentActivity;", 0);
                $composer.updateRememberedValue(ref$AdaptedFunctionReference);
                it$iv4 = ref$AdaptedFunctionReference;
            }
            BaseDestination baseDestination = (BaseDestination) it$iv4;
            boolean invalid$iv5 = (57344 & $dirty2) == 16384 || (($dirty2 & 32768) != 0 && $composer.changedInstance(dialogViewModel));
            Object it$iv5 = $composer.rememberedValue();
            if (invalid$iv5 || it$iv5 == companion) {
                // Dismissal is routed to the delegate's onPermissionDialogDismissed through a
                // reference that is rebuilt only when the delegate's bits report a change.
                Object it$ivx2 = new AutoRequestPermissionKt$AutoRequestPermission$6$1(0, dialogViewModel, PermissionsDelegate.class, "onPermissionDialogDismissed", "onPermissionDialogDismissed()V", 0);
                $composer.updateRememberedValue(it$ivx2);
                it$iv5 = it$ivx2;
            }
            BaseDestination baseDestination2 = (BaseDestination) it$iv5;
            Function0 function0 = (Function0) baseDestination;
            Function0 function02 = (Function0) baseDestination2;
            // Renders the delegate's pending dialog list together with the result callback,
            // activity getter, dismiss callback and launcher.
            CloseableUtil.permissionDialogs(iSnapshotStateList, onPermissionResult, function0, function02, launcherCallback, $composer, 32768);
            $composer.startReplaceGroup(-518971434);
            $composer.end(false);
        } else {
            $composer.skipToGroupEnd();
        }
        // Reached from both the executed and the skipped paths. When the scope is null, no restart
        // block is registered.
        RecomposeScope recomposeScope$iv = $composer.endRestartGroup();
        if (recomposeScope$iv == null) {
            return;
        }
        recomposeScope$iv.block = new RestartGroupLambda(this_AutoRequestPermission, colorScheme, dialogViewModel, clearStateAction, $changed, (byte) 1);
    }
}
