/*
 * One class implements several callback interfaces, and the mode byte fixed at construction picks
 * how each method behaves. The behaviours cover extractor creation, SDK-initialisation callbacks,
 * a five-int predicate, player-event delivery, registrar component creation, and a Task
 * continuation that reads a messaging registration result. The static helpers build messages and
 * throw IllegalArgumentException, RuntimeException, FileNotFoundException or IOException; the
 * checked ones go through sneakyThrow, so callers need not declare them.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class SwitchAdapter implements Resolver, ListenerEvent, Continuation<Bundle, Object>, Consumer, Id3FramePredicate, ExtractorSetFactory, RegistrarComponentFactory {
    public final byte mode;

    public SwitchAdapter(ModeToken token) {
        // The token is ignored; this constructor always selects mode 24.
        this.mode = (byte) 24;
    }

    public SwitchAdapter(byte b) {
        this.mode = b;
    }

    public static void throwWithSuffix(Object obj, int c, String msg) {
        // The message is msg, then obj's string form, then c as a character. For msg "x=", obj 3
        // and c '.', the message is "x=3.".
        String str = new StringBuilder(msg).append(obj).append((char) c).toString();
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwConcatenated(Object obj, Object obj2) {
        // String concatenation renders null arguments as "null".
        String str = "" + obj + obj2;
        throw new IllegalArgumentException(str.toString());
    }

    public static void throwFileNotFound(Object obj, String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.append(obj);
        // sneakyThrow throws the checked exception itself. The outer throw only gives the method a
        // terminating statement for Java's flow analysis.
        throw sneakyThrow(new FileNotFoundException(sb.toString()));
    }

    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void rethrowAsRuntime(Throwable th) {
        throw new RuntimeException(th);
    }

    public static void throwIoException(String msg) {
        throw sneakyThrow(new IOException(msg));
    }

    @Override // unnamed.ExtractorSetFactory
    public final Extractor[] createExtractors() {
        // Mode 20 gives an AlternateExtractor and every other mode a StandardExtractor, always in
        // a one-element array.
        switch (this.mode) {
            case 20:
                return new Extractor[]{new AlternateExtractor()};
            default:
                return new Extractor[]{new StandardExtractor()};
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        FacebookSdk facebookSdk = FacebookSdk.kind;
        switch (this.mode) {
            case 3:
                // Mode 3 acts only when z is true and auto-logging is enabled; it then checks the
                // crash, error and ANR report features.
                if (z && AutoLogSettings.isAutoLogEnabled()) {
                    FeatureChecker.checkFeature(new SettingFormatter((byte) 2), FeatureManager.Feature.CrashReport);
                    FeatureChecker.checkFeature(new SettingFormatter((byte) 3), FeatureManager.Feature.ErrorReport);
                    FeatureChecker.checkFeature(new SettingFormatter((byte) 4), FeatureManager.Feature.AnrReport);
                    return;
                }
                return;
            case 4:
                // Mode 4 does nothing once UiUtils is in the crash shield's crashingObjects. A
                // throw while registering the listener goes to CrashShieldHandler instead of
                // propagating.
                if (!z || CrashShieldHandler.crashingObjects.contains(UiUtils.class)) {
                    return;
                }
                try {
                    UiUtilsListener listener = new UiUtilsListener();
                    ListenerRegistry.listeners.add(listener);
                    ListenerRegistry.refresh();
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(UiUtils.class, th);
                    return;
                }
            // Modes 5 and 6 and every other mode each set their own static flag on FacebookSdk. A
            // false z leaves the flags untouched.
            case 5:
                if (z) {
                    FacebookSdk.featureFlagFive = true;
                    return;
                }
                return;
            case 6:
                if (z) {
                    FacebookSdk.featureFlagSix = true;
                    return;
                }
                return;
            default:
                if (z) {
                    FacebookSdk.featureFlagOther = true;
                    return;
                }
                return;
        }
    }

    @Override // unnamed.Id3FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Mode 28 rejects everything. Otherwise i picks the form. With i == 2 the result is false
        // only for (i2, i3, i4) = (80, 73, 67), so (80, 73, 68) yields true, and i5 is ignored.
        // For any other i the result is false only for (i2, i3, i4, i5) = (65, 80, 73, 67).
        switch (this.mode) {
            case 28:
                return false;
            default:
                return i == 2 ? i2 != 80 || i3 != 73 || i4 != 67 : i2 != 65 || i3 != 80 || i4 != 73 || i5 != 67;
        }
    }

    @Override // unnamed.ListenerEvent
    public final void invoke(Object obj) {
        byte b = this.mode;
        PairReceiver receiver = (PairReceiver) obj;
        switch (b) {
            case 0:
                // Mode 0 reports a release timeout to the receiver as an ExoPlaybackException.
                // Other modes only null-check the receiver.
                ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
                receiver.onPlayerError(new ExoPlaybackException(2, exoTimeoutException, 1003));
                return;
            default:
                receiver.getClass();
                return;
        }
    }

    @Override // unnamed.RegistrarComponentFactory
    public final Object create(ChatCleanerDeps tb) {
        // Mode 15 delegates to the installations registrar, mode 18 to the sessions registrar's b,
        // and any other mode to its a.
        switch (this.mode) {
            case 15:
                return FirebaseInstallationsRegistrar.a(tb);
            case 18:
                return FirebaseSessionsRegistrar.b(tb);
            default:
                return FirebaseSessionsRegistrar.a(tb);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task<Bundle> task) throws IOException {
        // Modes 8 and 9 return fixed values without reading the task.
        switch (this.mode) {
            case 8:
                return 403;
            case 9:
                return -1;
            default:
                // getResult rethrows the task's failure when that failure is an IOException.
                Bundle bundle = (Bundle) task.getResult(IOException.class);
                if (bundle != null) {
                    // Keys are checked in order. registration_id wins over unregistered, and error
                    // is only read when neither is present. An error of RST maps to
                    // INSTANCE_ID_RESET; any other error text becomes the IOException message.
                    String string = bundle.getString("registration_id");
                    if (string != null) {
                        return string;
                    }
                    String string2 = bundle.getString("unregistered");
                    if (string2 != null) {
                        return string2;
                    }
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    // A bundle with none of the three keys is logged with a stack trace and
                    // reported as SERVICE_NOT_AVAILABLE, the same result as a null bundle.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object
        // propagates unchanged.
        throw (T) thrown;
    }
}
