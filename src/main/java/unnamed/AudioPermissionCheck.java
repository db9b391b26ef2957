/*
 * Wraps a record-audio permission check as a no-argument function. Each call checks the permission
 * against the fragment's context and, depending on the kind byte, may pass a granted or denied
 * object to the stored callback. It returns Unit either way.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.rentavo.presentation.features.chat.ChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioPermissionCheck implements Function0 {
  public final byte kind;
  public final ChatFragment fragment;
  public final Function1 callback;

  public AudioPermissionCheck(ChatFragment chatFragment, Function1 callback, byte b) {
    this.kind = b;
    this.fragment = chatFragment;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    byte kind = this.kind;
    Function1 callback = this.callback;
    Fragment fragment = this.fragment;
    // Kind 0 calls back with the granted object only when the check returns 0. Any other kind
    // calls back with the denied object only when it returns anything else. So one call invokes
    // the callback at most once. Both branches call requireContext, which throws if the fragment
    // is not attached.
    switch (kind) {
      case 0:
        if (Axis.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
          callback.invoke(AudioPermissionGranted.INSTANCE);
        }
        return Unit.INSTANCE;
      default:
        if (Axis.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0) {
          callback.invoke(AudioPermissionDenied.INSTANCE);
        }
        return Unit.INSTANCE;
    }
  }
}
