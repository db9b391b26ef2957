/*
 * Static helpers for an Android app built on Jetpack Compose: AAC AudioSpecificConfig parsing over
 * a BitStream, JSON error builders that shorten their input through truncateText, conversion
 * between android.graphics.Matrix and a 16-float array, device checks combined by getDebugFlags,
 * coroutine helpers that look up JobKeyHolder.KEY, and the login and permission composables. Each
 * composable builds a bitmask with a 3-bit slot per parameter from its changed argument. It then
 * either emits its nodes or takes the else branch, and finally stores a lambda built from the same
 * arguments in the restart scope's updateBlock. LoginScreen drives LoginOptions, which draws two
 * LoginOptionButton cards, and PermissionGate shows PermissionDialog only while its state is true.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.InputEvent;
import android.view.RoundedCorner;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.common.ParserException;

import com.google.android.gms.common.Feature;
import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.authorization.login.BringIntoViewOnFocus;
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeTextScaling;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.JsonEncodingException;

import okio.ByteString;

/**
 * The class is abstract so that subclasses supply fetchStatus, resolve, registerWithEvent and
 * registerUri. Every other member is static and is called without an instance.
 */
public abstract class UiHelpers {
    public static AnimatedItem sFirstProvider;
    public static AnimatedItem sSecondProvider;
    /**
     * Lowercase digits read by toHexString, indexed by a nibble value from 0 to 15.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * Indexed by the 4-bit sampling frequency index that parseAacSampleRate reads. Only indices 0
     * to 12 exist here, so index 3 gives 48000 and index 4 gives 44100.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};
    /**
     * Indexed by the 4-bit channel configuration in parseAudioSpecificConfig and read there as the
     * channel count. The 16 entries cover every 4-bit value, and -1 marks configurations that make
     * the parser throw. For example, configuration 2 gives 2, 7 gives 8 and 11 gives 7.
     */
    public static final int[] CHANNEL_CONFIG_TO_OBJECT_TYPE = {
            0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1
    };
    public static final androidx.compose.runtime.internal.a COMPOSABLE_LAMBDA_1 = new androidx.compose.runtime.internal.a(false, 759698998, new ByteInit((byte) 7));
    public static final androidx.compose.runtime.internal.a COMPOSABLE_LAMBDA_2 = new androidx.compose.runtime.internal.a(false, 486633673, new ByteInit((byte) 8));
    public static final androidx.compose.runtime.internal.a COMPOSABLE_LAMBDA_3 = new androidx.compose.runtime.internal.a(false, 413425751, new ByteInit((byte) 27));
    public static final androidx.compose.runtime.internal.a COMPOSABLE_LAMBDA_4 = new androidx.compose.runtime.internal.a(false, 1345028436, new ComposeBlockAdapter((byte) 8));
    public static final NamedSymbol NO_OWNER_TOKEN = new NamedSymbol("NO_OWNER", (byte) 4);
    /**
     * Google Play services Feature descriptors, each a name paired with a version number. The
     * static block below assigns them, so they are set before any static method of this class
     * runs.
     */
    public static final Feature ACCOUNT_CAPABILITY_FEATURE;
    public static final Feature GOOGLE_AUTH_SERVICE_ACCOUNTS_FEATURE;
    public static final Feature GOOGLE_AUTH_SERVICE_TOKEN_FEATURE;
    public static final Feature WORK_ACCOUNT_WHITELIST_FEATURE;

    static {
        ACCOUNT_CAPABILITY_FEATURE = new Feature("account_capability_api", 1L);
        GOOGLE_AUTH_SERVICE_ACCOUNTS_FEATURE = new Feature("google_auth_service_accounts", 2L);
        GOOGLE_AUTH_SERVICE_TOKEN_FEATURE = new Feature("google_auth_service_token", 3L);
        WORK_ACCOUNT_WHITELIST_FEATURE = new Feature("work_account_client_is_whitelisted", 1L);
    }

    /**
     * Maps a level code to a fixed bitrate through nested switches. Code 20 gives 63750 and 30
     * gives 2250000. Codes 5 to 12 and 14 to 18 each have their own value. Code 13 and any other
     * unlisted code fall through both defaults and return -2147483647.
     */
    public static int maxBitrateForLevel(int movementSpeed) {
        if (movementSpeed != 20) {
            if (movementSpeed != 30) {
                switch (movementSpeed) {
                    case 5:
                        return 80000;
                    case 6:
                        // Code 6 breaks out of the switch and takes the 768000 result below, the
                        // same value that code 18 returns.
                        break;
                    case 7:
                        return 192000;
                    case 8:
                        return 2250000;
                    case 9:
                        return 40000;
                    case 10:
                        return 100000;
                    case 11:
                        return 16000;
                    case 12:
                        return 7000;
                    default:
                        switch (movementSpeed) {
                            case 14:
                                return 3062500;
                            case 15:
                                return 8000;
                            case 16:
                                return 256000;
                            case 17:
                                return 336000;
                            case 18:
                                return 768000;
                            default:
                                return -2147483647;
                        }
                }
                return 768000;
            }
            return 2250000;
        }
        return 63750;
    }

    /**
     * Resolves a resource id by name and type. The lookup package is the one that owns the app
     * icon's resource, so names resolve there even when that package differs from
     * context.getPackageName().
     */
    public static int getResourceId(Context context, String resourceName, String typeName) {
        String packageName;
        Resources resources = context.getResources();
        int appIconResId = context.getApplicationContext().getApplicationInfo().icon;
        // An icon id of 0 or below means no icon is set, so the context's own package is used.
        if (appIconResId > 0) {
            try {
                String appPackageName = context.getResources().getResourcePackageName(appIconResId);
                // A framework icon belongs to the android package, and looking names up there
                // would search system resources, so the app package is used instead; a missing
                // icon resource also falls back to it.
                if ("android".equals(appPackageName)) {
                    packageName = context.getPackageName();
                } else {
                    packageName = appPackageName;
                }
            } catch (Resources.NotFoundException e) {
                packageName = context.getPackageName();
            }
        } else {
            packageName = context.getPackageName();
        }
        // getIdentifier returns 0 when the chosen package has no resource of that name and type,
        // so callers must treat 0 as not found.
        return resources.getIdentifier(resourceName, typeName, packageName);
    }

    /**
     * Rounded corners can only be queried on API 31 and above. Older versions, and positions where
     * the display reports no corner, return null.
     */
    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int positionId) {
        RoundedCorner rc;
        int position;
        if (Build.VERSION.SDK_INT >= 31 && (rc = DisplayCompat31.getRoundedCorner(display, positionId)) != null) {
            int cornerPosition = RoundedCornerCompat31.getPosition(rc);
            // The position is copied only when it is one of the four known values 0 to 3. Any
            // other value is passed to Checks.fail with an "Invalid position: " message, and null
            // is returned after that call.
            switch (cornerPosition) {
                case 0:
                    position = 0;
                    break;
                case 1:
                    position = 1;
                    break;
                case 2:
                    position = 2;
                    break;
                case 3:
                    position = 3;
                    break;
                default:
                    Checks.fail(StringConcat.prefixed(cornerPosition, "Invalid position: "));
                    return null;
            }
            int radius = RoundedCornerCompat31.getRadius(rc);
            Point center = RoundedCornerCompat31.getCenter(rc);
            return new RoundedCornerInfo(position, radius, center);
        }
        return null;
    }

    /**
     * Reads a 4-bit index. Index 15 means the rate follows as a raw 24-bit number, 0 to 12 select
     * from SAMPLE_RATES, and 13 or 14 throw. Example: bits 0100 give index 4 and a rate of 44100.
     */
    public static int parseAacSampleRate(BitStream withFaith) {
        try {
            int sampleRateIndex = withFaith.readBits(4);
            if (sampleRateIndex == 15) {
                // Checking bitsLeft first turns a truncated header into a ParserException instead
                // of a read past the end of the data.
                if (withFaith.bitsLeft() < 24) {
                    throw ParserException.a("AAC header insufficient data", null);
                }
                return withFaith.readBits(24);
            }
            if (sampleRateIndex < 13) {
                return SAMPLE_RATES[sampleRateIndex];
            }
            throw ParserException.a("AAC header wrong Sampling Frequency Index", null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the per-camera cache once by calling CameraSizeCache.load for each id from 0 to
     * Camera.getNumberOfCameras() minus 1. Later calls to this method reuse that list without
     * reloading it.
     */
    public static List getCameraInfo(int i) {
        synchronized (CameraSizeCache.class) {
            // The null check and the fill both run under the CameraSizeCache class lock, so two
            // first callers cannot build the list twice.
            if (CameraSizeCache.entries == null) {
                CameraSizeCache.entries = new ArrayList();
                for (int j = 0; j < Camera.getNumberOfCameras(); j++) {
                    CameraSizeCache.entries.add(CameraSizeCache.load(j));
                }
            }
            // i must be a camera id below the count seen when the cache was built, or get throws
            // IndexOutOfBoundsException. A null entry makes requireNonNull throw
            // NullPointerException.
            List b = (List) CameraSizeCache.entries.get(i);
            Objects.requireNonNull(b);
            return b;
        }
    }

    /**
     * Hands an empty list to the semantics action found in config and returns the first entry the
     * action put in it. Returns null when config has no such action, the action holds no function,
     * or the function returns false.
     */
    public static final TextLayoutSnapshot findSemanticsNode(SemanticsConfig config) {
        ArrayList v = new ArrayList();
        SemanticsAction contentDescription = (SemanticsAction) androidx.compose.ui.semantics.b.a(config, androidx.compose.ui.semantics.a.a);
        if (contentDescription != null) {
            Function1 action = (Function1) contentDescription.action;
            // A true result is taken to mean the list now holds at least one element. If the
            // function returns true but leaves the list empty, get(0) throws
            // IndexOutOfBoundsException.
            if (action != null && ((Boolean) action.invoke(v)).booleanValue()) {
                return (TextLayoutSnapshot) v.get(0);
            }
            return null;
        }
        return null;
    }

    public static String toHexString(byte[] bytes) {
        // Two output chars per input byte, so an empty array gives an empty string.
        char[] result = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            int indexOf = i * 2;
            char[] digits = HEX_DIGITS;
            // Masking with 255 before the unsigned shift stops sign extension. Byte -91 (0xA5)
            // becomes 165: its high nibble 10 gives 'a' and its low nibble 5 gives '5', so the
            // pair is "a5".
            result[indexOf] = digits[(b & 255) >>> 4];
            result[indexOf + 1] = digits[b & 15];
        }
        return new String(result);
    }

    /**
     * Points the error at position - 1, the character just before the lexer's current position,
     * and adds a hint naming the builder flag.
     */
    public static final void throwTrailingComma(PaintHolder lexer, String key) {
        String message = "Trailing comma before the end of JSON ".concat(key);
        lexer.fail(lexer.position - 1, message, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        // throw null makes sure the method never returns normally; if fail did return, this line
        // would raise NullPointerException.
        throw null;
    }

    /**
     * A context with no entry under JobKeyHolder.KEY counts as active, so only a job that is
     * present can make this return false.
     */
    public static final boolean isScopeActive(CoroutineScope2 coroutineScope) {
        JobRef job = (JobRef) coroutineScope.getCoroutineContext().get(JobKeyHolder.KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * True when any one of three build strings matches: PRODUCT contains sdk, or HARDWARE contains
     * goldfish or ranchu.
     */
    public static boolean isEmulator() {
        return Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }

    /**
     * Runs three checks in order. test-keys in Build.TAGS counts only on a non-emulator,
     * /system/app/Superuser.apk counts on any device, and /system/xbin/su counts only on a
     * non-emulator. A null Build.TAGS is treated as having no tags.
     */
    public static boolean isRooted() {
        boolean isEmulator = isEmulator();
        String buildTags = Build.TAGS;
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        File file = new File("/system/xbin/su");
        return !isEmulator && file.exists();
    }

    /**
     * Works on the name that follows the separator index returned by ByteString.q. It searches for
     * SLASH first and tries BACKSLASH only when SLASH gives -1. It then negates a ".class" suffix
     * test whose ignore-case argument is true.
     */
    public static boolean isNotClassFile(FilePath path) {
        ByteString filename = path.bytes;
        int slash = ByteString.q(filename, PathSeparators.SLASH);
        if (slash == -1) {
            slash = ByteString.q(path.bytes, PathSeparators.BACKSLASH);
        }
        if (slash != -1) {
            filename = ByteString.x(filename, slash + 1, 0, 2);
        } else if (path.volumeLetter() != null && filename.f() == 2) {
            filename = ByteString.d_2;
        }
        return !kotlin.text.d.i(filename.A(), ".class", true);
    }

    /**
     * Lowercases with Locale.ROOT, so matching ignores letter case and does not change with the
     * device locale; the Turkish dotted i is one case it avoids. A null name throws
     * NullPointerException, and unknown names fall back to ic_unlock_league.
     */
    public static final int getLeagueIconRes(String leagueName) {
        switch (leagueName.toLowerCase(Locale.ROOT)) {
            case "red league":
                return R.drawable.ic_red_league;
            case "crimson league":
                return R.drawable.ic_crimson_league;
            case "cyan league":
                return R.drawable.ic_cyan_league;
            case "blue league":
                return R.drawable.ic_blue_league;
            case "lavender league":
                return R.drawable.ic_lavender_league;
            case "green league":
                return R.drawable.ic_green_league;
            case "indigo league":
                return R.drawable.ic_indigo_league;
            case "gold league":
                return R.drawable.ic_gold_league;
            case "emerald league":
                return R.drawable.ic_emerald_league;
            case "turquoise league":
                return R.drawable.ic_toquise_league;
            default:
                return R.drawable.ic_unlock_league;
        }
    }

    /**
     * Returns text under 200 chars untouched. Longer text is cut to a window of at most 60 chars,
     * and five dots mark each side where text was cut. With errorPosition -1 the window is the
     * last 60 chars, led by dots.
     */
    public static final CharSequence truncateText(CharSequence text, int errorPosition) {
        int startIndex;
        if (text.length() < 200) {
            return text;
        }
        if (errorPosition == -1) {
            int startIndex2 = text.length();
            if (startIndex2 - 60 <= 0) {
                return text;
            }
            return "....." + text.subSequence(startIndex2 - 60, text.length()).toString();
        }
        // The window spans 30 chars on each side of the error. Example, length 500: position 100
        // gives chars 70 to 129 with dots on both sides. Position 10 gives start -20, so no
        // leading dots, chars 0 to 39, then trailing dots. Position 490 gives end 520, clipped to
        // 500, with no trailing dots.
        int start = errorPosition - 30;
        int end = errorPosition + 30;
        // A start of exactly 0 also gets no leading dots, since nothing before it was cut.
        String startPrefix = start <= 0 ? "" : ".....";
        String endPrefix = end >= text.length() ? "" : ".....";
        StringBuilder sb = new StringBuilder(startPrefix);
        if (start < 0) {
            startIndex = 0;
        } else {
            startIndex = start;
        }
        int end2 = text.length();
        if (end > end2) {
            end = text.length();
        }
        return sb.append(text.subSequence(startIndex, end).toString()).append(endPrefix).toString();
    }

    /**
     * Parses an AAC AudioSpecificConfig from the BitStream's current position: object type, sample
     * rate, channel configuration and optional extension fields. When uri is true it also reads
     * the further fields that follow. The returned AacConfig holds the rate, the channel count
     * from CHANNEL_CONFIG_TO_OBJECT_TYPE and a codecs string.
     */
    public static AacConfig parseAudioSpecificConfig(BitStream withFaith, boolean uri) {
        try {
            int audioObjectType = withFaith.readBits(5);
            // Type 31 escapes to a 6-bit value plus 32, so escaped types cover 32 to 95.
            if (audioObjectType == 31) {
                audioObjectType = withFaith.readBits(6) + 32;
            }
            int sampleRate = parseAacSampleRate(withFaith);
            int channelConfiguration = withFaith.readBits(4);
            // The codecs string is built from the object type read first, before any extension
            // below replaces it.
            String codecs = StringConcat.prefixed(audioObjectType, "mp4a.40.");
            // Types 5 and 29 carry an extension. A second sample rate replaces the first, and a
            // second object type, with the same escape rule, replaces the base one. If that second
            // type is 22, a new 4-bit channel configuration is read and replaces the first.
            if (audioObjectType == 5 || audioObjectType == 29) {
                sampleRate = parseAacSampleRate(withFaith);
                int extensionAudioObjectType = withFaith.readBits(5);
                if (extensionAudioObjectType == 31) {
                    extensionAudioObjectType = withFaith.readBits(6) + 32;
                }
                audioObjectType = extensionAudioObjectType;
                if (audioObjectType == 22) {
                    channelConfiguration = withFaith.readBits(4);
                }
            }
            // With uri true, only types 1 to 4, 6, 7, 17 and 19 to 23 are accepted. Any other type
            // throws before the remaining fields are read.
            if (uri) {
                if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4 && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                    switch (audioObjectType) {
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            break;
                        default:
                            throw ParserException.b("Unsupported audio object type: " + audioObjectType);
                    }
                }
                if (withFaith.readBit()) {
                    MiscUtils.logWarning("AacUtil", "Unexpected frameLengthFlag = 1");
                }
                // When this bit is set, 14 more bits are skipped before the extension flag is
                // read.
                if (withFaith.readBit()) {
                    withFaith.skipBits(14);
                }
                boolean extensionFlag = withFaith.readBit();
                // Channel configuration 0 calls MultiFunction.reportUnsupported and returns null,
                // so callers passing uri true must accept a null config.
                if (channelConfiguration == 0) {
                    MultiFunction.reportUnsupported();
                    return null;
                }
                if (audioObjectType == 6 || audioObjectType == 20) {
                    withFaith.skipBits(3);
                }
                // Extension fields depend on the type: 16 bits for type 22, 3 more for types 17,
                // 19, 20 and 23, then one last bit for every type.
                if (extensionFlag) {
                    if (audioObjectType == 22) {
                        withFaith.skipBits(16);
                    }
                    if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                        withFaith.skipBits(3);
                    }
                    withFaith.skipBits(1);
                }
                switch (audioObjectType) {
                    case 17:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        // These types carry a 2-bit epConfig. Values 2 and 3 throw, and 0 and 1
                        // pass.
                        int epConfig = withFaith.readBits(2);
                        if (epConfig == 2 || epConfig == 3) {
                            throw ParserException.b("Unsupported epConfig: " + epConfig);
                        }
                        break;
                    default:
                        break;
                }
            }
            // channelConfiguration came from 4 bits, so it always indexes inside the 16-entry
            // table. A -1 entry throws a ParserException with no message.
            int channelCount = CHANNEL_CONFIG_TO_OBJECT_TYPE[channelConfiguration];
            if (channelCount == -1) {
                throw ParserException.a(null, null);
            }
            AacConfig config = new AacConfig();
            config.sampleRateHz = sampleRate;
            config.channelCount = channelCount;
            config.codecs = codecs;
            return config;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Bit 2 of i replaces the given corruption handler with null, and bit 4 replaces the
     * migrations with a DefaultLambda. For example, i = 6 uses both defaults whatever is passed.
     * The scope combines IoDispatchers.IO with the value from JobFactory.newJob() through
     * createCoroutineScope.
     */
    public static DataStoreDelegate createSessionScope(String tag, CorruptionHandler corruptionHandler, MigrationsProducer migrations, int i) {
        CorruptionHandler handler = (i & 2) != 0 ? null : corruptionHandler;
        Function1 produceMigrations = (i & 4) != 0 ? new DefaultLambda((byte) 11) : migrations;
        DispatcherRef dispatcher = DefaultDispatchers.DEFAULT;
        ContextCoroutineScope scope = createCoroutineScope(IoDispatchers.IO.plus(JobFactory.newJob()));
        return new DataStoreDelegate(tag, handler, produceMigrations, scope);
    }

    /**
     * Appends a ClickableModifierElement built from the flags, interaction source, role and
     * callback to modifier. The indication argument onFocusOrderUpdated goes into the element as
     * given, so a null one yields an element with null indication.
     */
    public static final Modifier2 buildModifier(Modifier2 modifier, boolean z, InteractionSourceRef scope, IndicationRef onFocusOrderUpdated, boolean z2, RoleRef block, Function0 pivotOffset) {
        Modifier2 additionalElement;
        if (onFocusOrderUpdated != null) {
            additionalElement = new ClickableModifierElement(z, scope, onFocusOrderUpdated, z2, block, pivotOffset);
        } else {
            if (onFocusOrderUpdated == null) {
                additionalElement = new ClickableModifierElement(z, scope, null, z2, block, pivotOffset);
            } else if (scope != null) {
                additionalElement = IndicationModifiers.indication(Modifier3.EMPTY, scope, onFocusOrderUpdated).then(new ClickableModifierElement(z, scope, null, z2, block, pivotOffset));
            } else {
                additionalElement = androidx.compose.ui.b.a(Modifier3.EMPTY, androidx.compose.ui.platform.r.a, new ClickableComposeFactory(onFocusOrderUpdated, z, z2, block, pivotOffset));
            }
        }
        return modifier.then(additionalElement);
    }

    /**
     * Linear search over the layout-node-to-holder map. Returns the holder of the first entry, in
     * iteration order, whose key's b equals id, or null when no entry matches.
     */
    public static final androidx.compose.ui.viewinterop.c findViewHolderByLayoutId(ComposeViewHost host, int id) {
        Iterator iterator = ((Iterable) host.getLayoutNodeToHolder().entrySet()).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((androidx.compose.ui.node.h) ((Map.Entry) candidate).getKey()).b != id);
        Map.Entry entry = (Map.Entry) candidate;
        if (entry != null) {
            return (androidx.compose.ui.viewinterop.c) entry.getValue();
        }
        return null;
    }

    /**
     * Treats mat3x3 as a 16-float array and loads its 2D part into matrix, dropping the z row and
     * column. Elements 0, 4 and 12 form the first row, 1, 5 and 13 the second, and 3, 7 and 15 the
     * third. The array must hold at least 16 floats.
     */
    public static final void setMatrixValuesTransposed(Matrix matrix, float[] mat3x3) {
        float x = mat3x3[0];
        float y = mat3x3[1];
        float z = mat3x3[2];
        float w = mat3x3[3];
        float width = mat3x3[4];
        float height = mat3x3[5];
        float tileMode = mat3x3[6];
        float decodeProgress = mat3x3[7];
        float requestId = mat3x3[8];
        float translateX = mat3x3[12];
        float translateY = mat3x3[13];
        float perspectiveTransform = mat3x3[15];
        // The first nine slots hold the row-major 3x3 only long enough for setValues, which reads
        // exactly nine values.
        mat3x3[0] = x;
        mat3x3[1] = width;
        mat3x3[2] = translateX;
        mat3x3[3] = y;
        mat3x3[4] = height;
        mat3x3[5] = translateY;
        mat3x3[6] = w;
        mat3x3[7] = decodeProgress;
        mat3x3[8] = perspectiveTransform;
        matrix.setValues(mat3x3);
        // Puts the nine overwritten slots back, so the caller's array is unchanged on return.
        // Slots 9 to 15 are only read here, never written.
        mat3x3[0] = x;
        mat3x3[1] = y;
        mat3x3[2] = z;
        mat3x3[3] = w;
        mat3x3[4] = width;
        mat3x3[5] = height;
        mat3x3[6] = tileMode;
        mat3x3[7] = decodeProgress;
        mat3x3[8] = requestId;
    }

    /**
     * Inverse of setMatrixValuesTransposed: reads the nine row-major values of matrix and spreads
     * them over all 16 slots with z as identity. Example: a pure translation keeps its x and y
     * offsets at Matrix indices 2 and 5, and they land in slots 12 and 13. The array must hold 16
     * floats.
     */
    public static final void getMatrix4x4Values(Matrix matrix, float[] mat4x4) {
        matrix.getValues(mat4x4);
        float value1 = mat4x4[0];
        float value2 = mat4x4[1];
        float value3 = mat4x4[2];
        float value4 = mat4x4[3];
        float value5 = mat4x4[4];
        float value6 = mat4x4[5];
        float value7 = mat4x4[6];
        float value8 = mat4x4[7];
        float value9 = mat4x4[8];
        mat4x4[0] = value1;
        mat4x4[1] = value4;
        // Slots 2, 6, 8, 9, 11 and 14 are set to zero and slot 10 to one, so z passes through
        // unchanged.
        mat4x4[2] = 0.0f;
        mat4x4[3] = value7;
        mat4x4[4] = value2;
        mat4x4[5] = value5;
        mat4x4[6] = 0.0f;
        mat4x4[7] = value8;
        mat4x4[8] = 0.0f;
        mat4x4[9] = 0.0f;
        mat4x4[10] = 1.0f;
        mat4x4[11] = 0.0f;
        mat4x4[12] = value3;
        mat4x4[13] = value6;
        mat4x4[14] = 0.0f;
        mat4x4[15] = value9;
    }

    /**
     * Returns 40 lowercase hex chars, the SHA-1 digest of input's bytes in the platform default
     * charset. If SHA-1 is unavailable, it logs under the FirebaseCrashlytics tag and returns an
     * empty string, which callers must handle.
     */
    public static String sha1Hex(String input) {
        byte[] bytes = input.getBytes();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(bytes);
            return toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e);
            return "";
        }
    }

    public static String readStreamToString(FileInputStream stream) {
        // The delimiter \A matches only at the start of input, so one next() call returns the
        // whole stream, and an empty stream gives "". Closing the Scanner closes the stream too,
        // so the caller must not read it afterwards.
        try (Scanner scanner = new Scanner(stream).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /**
     * Draws a column. First comes a full-width card 64.0F high with a drop shadow,
     * BUTTON_BACKGROUND fill, 24.0F rounded corners and onClick on the whole card, with the icon
     * content centered inside it. Then an 8.0F spacer and the label follow.
     */
    public static final void LoginOptionButton(String label, Function0 onClick, androidx.compose.runtime.internal.a icon, Modifier2 modifier, ou1 composer, int changed) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-1148490021);
        int dirty;
        // Each parameter owns a 3-bit slot in dirty: label bits 1-3, onClick 4-6, icon 7-9,
        // modifier 10-12. A slot that is zero in changed gets 4, 32, 256 or 2048 when the composer
        // call on that argument returns true, and 2, 16, 128 or 1024 otherwise. A nonzero slot is
        // copied from changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(modifier) ? 2048 : 1024;
        }
        // 0x493 masks bit 0 and the low bit of each of the four slots. The second argument is
        // false only when bit 0 is clear and all four low bits are set, a value of 1170.
        if (composerImpl.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            AlignmentValue centerAlignment = AlignmentConstants.columnCenter;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerAlignment, composerImpl, 48);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalValues localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, modifier);
            NodeCompanionHolder.INSTANCE.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            f1a.e(composerImpl, columnPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            f1a.e(composerImpl, localMap, setLocals);
            Integer keyHash = compositeKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            f1a.c(composerImpl, keyHash, setKeyHash);
            Function1 onAttach = androidx.compose.ui.node.d.h_2;
            f1a.d(composerImpl, onAttach);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            f1a.e(composerImpl, materialized, setModifier);
            Modifier3 modifierBase = Modifier3.EMPTY;
            // Modifiers apply in this order: fillMaxWidth, height 64.0F, a drop shadow in
            // ShadowLocals' shadow color, background, a clip to the same 24.0F shape, and last
            // clickable. The click area is therefore the clipped card.
            Modifier2 iconBoxModifier = ClickModifiers.clickable(ClipModifiers.clip(BackgroundModifiers.background(MiscUtils.dropShadow(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 64.0F), ((ShadowColors) composerImpl.j(ShadowLocals.local)).shadowColor, 0.0F, 0.0F, 0.0F,
                    5.0F, 12.0F, 24.0F, 14), ColorValue.BUTTON_BACKGROUND, CornerShapes.rounded(24.0F)), CornerShapes.rounded(24.0F)), false, null, null, onClick, 15);
            BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentConstants.boxCenter, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            LocalValues boxLocalMap = composerImpl.l();
            Modifier2 boxMaterialized = androidx.compose.ui.b.c(composerImpl, iconBoxModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, boxPolicy, setPolicy);
            f1a.e(composerImpl, boxLocalMap, setLocals);
            ComposeShortcuts.setCompositeKey(boxKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            f1a.e(composerImpl, boxMaterialized, setModifier);
            // dirty >> 6 & 0xe moves the icon slot from bits 7-9 down to bits 1-3 for the content
            // call, so 256 becomes 4.
            LayoutHelpers.invokeContent(dirty >> 6 & 0xe, icon, composerImpl, true);
            ButtonHelpers.spacer(composerImpl, SizeModifiers.height(modifierBase, 8.0F));
            TextStyleValue labelStyle = ((TypographySet) composerImpl.j(TypographyLocals.local)).labelStyle;
            TextViews.text(label, null, 0L, null, 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, labelStyle, composerImpl, dirty & 0xe, 0, 130046);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // The restart lambda receives the caller's original changed value, not dirty, along
            // with all four arguments.
            endRestartGroup.updateBlock = new ButtonRestartLambda(label, onClick, icon, modifier, changed, (byte) 11);
        }
    }

    public static final void throwInvalidFloatingPoint(PaintHolder lexer, Number number) {
        PaintHolder.failDefault(lexer, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2);
        throw null;
    }

    /**
     * Places the Google and work-or-school buttons in one full-width row, spaced 16.0F apart. Each
     * has weight 1.0F, so they split the width equally. The test tags loginView.google.button and
     * loginView.sso.button identify them.
     */
    public static final void LoginOptions(int changed, ou1 composer, Modifier2 modifier, Function0 onGoogleClick, Function0 onSsoClick) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-1458845025);
        // onGoogleClick fills slot bits 1-3 and onSsoClick bits 4-6; both are compared whatever
        // changed holds. Bits 7-9 come from changed alone. 0x93 masks bit 0 and the low bit of
        // those three slots, so 146 means all three low bits are set and bit 0 is clear.
        int dirty = (composerImpl.h(onGoogleClick) ? 4 : 2) | changed | (composerImpl.h(onSsoClick) ? 32 : 16);
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(16.0F, true, new MultiFunction((byte) 25)), AlignmentConstants.rowCenter, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalValues localMap = composerImpl.l();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            NodeCompanionHolder.INSTANCE.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, rowPolicy, androidx.compose.ui.node.d.f);
            f1a.e(composerImpl, localMap, androidx.compose.ui.node.d.e);
            f1a.c(composerImpl, compositeKeyHash, androidx.compose.ui.node.d.g);
            f1a.d(composerImpl, androidx.compose.ui.node.d.h_2);
            f1a.e(composerImpl, materialized, androidx.compose.ui.node.d.d);
            String googleLabel = StringLookup.string(composerImpl, R.string.login_method_google);
            Modifier3 modifierBase = Modifier3.EMPTY;
            Modifier2 googleModifier = WeightModifiers.weight(TagModifiers.testTag(modifierBase, "loginView.google.button"), 1.0F);
            // dirty << 3 & 0x70 moves the Google slot into the onClick slot of LoginOptionButton,
            // so 4 becomes 32. 0x180 sets bits 7 and 8 of the icon slot.
            LoginOptionButton(googleLabel, onGoogleClick, SharedComposables.googleIcon, googleModifier, composerImpl, dirty << 3 & 0x70 | 0x180);
            String ssoLabel = StringLookup.string(composerImpl, R.string.login_method_work_school);
            Modifier2 ssoModifier = WeightModifiers.weight(TagModifiers.testTag(modifierBase, "loginView.sso.button"), 1.0F);
            // The SSO slot already sits at bits 4-6, so dirty & 0x70 passes it through without a
            // shift.
            LoginOptionButton(ssoLabel, onSsoClick, SharedComposables.ssoIcon, ssoModifier, composerImpl, dirty & 0x70 | 0x180);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PairRestartLambda(onGoogleClick, onSsoClick, modifier, changed, (byte) 2);
        }
    }

    // Serializes each span style into a Parcel and stores it as a Base64 annotation on the clip text.
    public static final ClipEntryValue toClipEntry(AnnotatedText annotatedText) {
        List spans = annotatedText.spans;
        // A null span list is read as empty. With no spans, the clip carries the plain text
        // unchanged.
        List list = spans == null ? EmptyList.a : spans;
        CharSequence text = annotatedText.text;
        if (!list.isEmpty()) {
            SpannableString spannable = new SpannableString(text);
            ParcelEncoder encoder = new ParcelEncoder((byte) 18, false);
            encoder.parcel = Parcel.obtain();
            if (spans == null) {
                spans = EmptyList.a;
            }
            int size = spans.size();
            for (int i = 0; i < size; i++) {
                SpanRange range = (SpanRange) spans.get(i);
                SpanStyleValue style = (SpanStyleValue) range.item;
                int start = range.start;
                int end = range.end;
                ((Parcel) encoder.parcel).recycle();
                // Recycling the previous Parcel and taking a fresh one means each annotation holds
                // only its own span's fields. The first pass also recycles the Parcel obtained
                // before the loop.
                encoder.parcel = Parcel.obtain();
                ForegroundStyle foreground = style.foreground;
                long background = style.background;
                long letterSpacing = style.letterSpacing;
                long fontSize = style.fontSize;
                long color = foreground.color();
                long unspecifiedColor = ColorValue.UNSPECIFIED;
                // Each field is written only when it differs from its unspecified or null default.
                // A one-byte tag from 1 to 12 comes first, so the bytes show which fields are
                // present and in which order.
                if (!LongEquality.same(color, unspecifiedColor)) {
                    encoder.writeByte((byte) 1);
                    long colorValue = style.foreground.color();
                    ((Parcel) encoder.parcel).writeLong(colorValue);
                }
                long unspecifiedUnit = TextUnitValue.UNSPECIFIED;
                boolean sameSize = TextUnitValue.same(fontSize, unspecifiedUnit);
                int synthesisCode = 2;
                if (!sameSize) {
                    encoder.writeByte((byte) 2);
                    encoder.writeTextUnit(fontSize);
                }
                FontWeightValue fontWeight = style.fontWeight;
                if (fontWeight != null) {
                    encoder.writeByte((byte) 3);
                    int weight = fontWeight.weight;
                    ((Parcel) encoder.parcel).writeInt(weight);
                }
                FontStyleValue fontStyle = style.fontStyle;
                if (fontStyle != null) {
                    int styleValue = fontStyle.value;
                    encoder.writeByte((byte) 4);
                    // Writes 1 only for style value 1. Value 0 and any other value write 0.
                    encoder.writeByte(styleValue == 0 || styleValue != 1 ? (byte) 0 : (byte) 1);
                }
                FontSynthesisValue fontSynthesis = style.fontSynthesis;
                if (fontSynthesis != null) {
                    int synthesisValue = fontSynthesis.value;
                    encoder.writeByte((byte) 5);
                    // Maps synthesis values to codes: 0 gives 0, 65535 gives 1, 1 keeps the
                    // starting 2, 2 gives 3, and anything else gives 0.
                    if (synthesisValue != 0) {
                        if (synthesisValue == 65535) {
                            synthesisCode = 1;
                        } else if (synthesisValue != 1) {
                            if (synthesisValue == 2) {
                                synthesisCode = 3;
                            } else {
                                synthesisCode = 0;
                            }
                        }
                    } else {
                        synthesisCode = 0;
                    }
                    encoder.writeByte((byte) synthesisCode);
                }
                String fontFeatureSettings = style.fontFeatureSettings;
                if (fontFeatureSettings != null) {
                    encoder.writeByte((byte) 6);
                    ((Parcel) encoder.parcel).writeString(fontFeatureSettings);
                }
                if (!TextUnitValue.same(letterSpacing, unspecifiedUnit)) {
                    encoder.writeByte((byte) 7);
                    encoder.writeTextUnit(letterSpacing);
                }
                BaselineShiftValue baselineShift = style.baselineShift;
                if (baselineShift != null) {
                    float multiplier = baselineShift.multiplier;
                    encoder.writeByte((byte) 8);
                    encoder.writeFloat(multiplier);
                }
                GeometricTransform transform = style.geometricTransform;
                if (transform != null) {
                    encoder.writeByte((byte) 9);
                    encoder.writeFloat(transform.scaleX);
                    encoder.writeFloat(transform.skewX);
                }
                if (!LongEquality.same(background, unspecifiedColor)) {
                    encoder.writeByte((byte) 10);
                    ((Parcel) encoder.parcel).writeLong(background);
                }
                DecorationValue decoration = style.decoration;
                if (decoration != null) {
                    encoder.writeByte((byte) 11);
                    int mask = decoration.mask;
                    ((Parcel) encoder.parcel).writeInt(mask);
                }
                ShadowValue shadow = style.shadow;
                if (shadow != null) {
                    encoder.writeByte((byte) 12);
                    long shadowColor = shadow.color;
                    ((Parcel) encoder.parcel).writeLong(shadowColor);
                    long offset = shadow.offset;
                    // offset packs two floats in one long. The high 32 bits hold the first and the
                    // low 32 bits the second, each recovered with Float.intBitsToFloat.
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.writeFloat(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.writeFloat(shadow.blurRadius);
                }
                // Base64 flag 0 is DEFAULT, which inserts line breaks. Span flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is not
                // covered by the annotation.
                String encoded = Base64.encodeToString(((Parcel) encoder.parcel).marshall(), 0);
                spannable.setSpan(new Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33);
            }
            text = spannable;
        }
        // The clip label is "plain text". The spannable with its annotations still travels as the
        // clip's text.
        ClipData data = ClipData.newPlainText("plain text", text);
        return new ClipEntryValue(data);
    }

    /**
     * Wraps text in an AnnotatedText and forwards it to AutoSizeAnnotatedText. When the defaults
     * branch runs, color, suggested sizes, status, font size and min font size become unspecified
     * or empty, softWrap becomes true and minLines 1. The given lineHeightRatio is also replaced
     * by the style's own ratio.
     */
    public static final void AutoSizeText(String text, Modifier2 modifier, long color, List suggestedSizes, SuggestedFontSizesStatus status, long fontSize, long letterSpacing,
            long lineHeight, long minFontSize, TextOptions options, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyleValue style, float lineHeightRatio, ou1 composer,
            int changed) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-1426164347);
        // Only text (bits 1-3), modifier (4-6) and lineHeight (bits 22-24) are compared. The
        // constants 0x36d80 and 0x36000000 set flags in other slots without comparing their
        // arguments.
        int dirty = changed | (composerImpl.f(text) ? 4 : 2) | (composerImpl.f(modifier) ? 32 : 16) | 0x36d80 | (composerImpl.e(lineHeight) ? 8388608 : 4194304) | 0x36000000;
        int dirtyStyle = (composerImpl.f(style) ? 536870912 : 268435456) | 0x6db6db6;
        List sizes;
        SuggestedFontSizesStatus sizesStatus;
        Function1 layoutCallback;
        if (composerImpl.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12492493 & dirtyStyle) != 306783378)) {
            composerImpl.V();
            // The caller's values are kept only when bit 0 of changed is set and composerImpl.z()
            // is false; otherwise the defaults below are filled in.
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.T();
                sizes = suggestedSizes;
                sizesStatus = status;
                layoutCallback = onTextLayout;
            } else {
                color = ColorValue.UNSPECIFIED;
                sizes = EmptyList.a;
                sizesStatus = SuggestedFontSizesStatus.UNKNOWN;
                fontSize = TextUnitValue.UNSPECIFIED;
                // The callback is created only when composerImpl.N() returns
                // ComposerSentinels.EMPTY, then stored with j0. The same guard protects every
                // remembered object in this class.
                Object remembered = composerImpl.N();
                if (remembered == ComposerSentinels.EMPTY) {
                    remembered = new ByteLambda((byte) 9);
                    composerImpl.j0(remembered);
                }
                layoutCallback = (Function1) remembered;
                // Ratio of the paragraph line height to the span font size, so 24 over 16 gives
                // 1.5. A zero font size gives infinity or NaN under float division.
                lineHeightRatio = TextUnitValue.value(style.paragraphStyle.lineHeight) / TextUnitValue.value(style.spanStyle.fontSize);
                // minFontSize takes fontSize, which was just set to TextUnitValue.UNSPECIFIED.
                minFontSize = fontSize;
                softWrap = true;
                minLines = 1;
            }
            composerImpl.q();
            // dirty & 0x7ffffff0 clears bit 0 and the text slot, since a new AnnotatedText is
            // passed instead of text. dirtyStyle >> 27 & 0xe moves style's flag from bit 28 or 29
            // down to bit 1 or 2, giving 2 or 4 in the first slot of the third word.
            AutoSizeAnnotatedText(new AnnotatedText(text), modifier, color, sizes, sizesStatus, fontSize, letterSpacing, lineHeight, minFontSize, options, overflow, softWrap, maxLines, minLines, null, layoutCallback, style, lineHeightRatio, composerImpl,
                    dirty & 0x7ffffff0, 819686838, dirtyStyle >> 27 & 0xe);
        } else {
            composerImpl.T();
            sizes = suggestedSizes;
            sizesStatus = status;
            layoutCallback = onTextLayout;
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new TextRestartLambda(text, modifier, color, sizes, sizesStatus, fontSize, letterSpacing, lineHeight, minFontSize, options, overflow, softWrap, maxLines, minLines, layoutCallback, style, lineHeightRatio, changed);
        }
    }

    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        if (role == 7) {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    /**
     * Builds per-slot flags across three changed words, one per group of parameters. It then
     * composes TextContentLambda, which receives every argument, under a density local replaced by
     * a ScaledDensity.
     */
    public static final void AutoSizeAnnotatedText(AnnotatedText text, Modifier2 modifier, long color, List suggestedSizes, SuggestedFontSizesStatus status, long fontSize, long letterSpacing,
            long lineHeight, long minFontSize, TextOptions options, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyleValue style, float lineHeightRatio,
            ou1 composer, int changed, int changed1, int changed2) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-221680621);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.e(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(suggestedSizes) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(status == null ? -1 : status.ordinal()) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.e(fontSize) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.e(letterSpacing) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.e(lineHeight) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.f(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.f(null) ? 536870912 : 268435456;
        }
        int dirtyNext;
        if ((changed1 & 6) == 0) {
            dirtyNext = changed1 | (composerImpl.f(null) ? 4 : 2);
        } else {
            dirtyNext = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyNext |= composerImpl.e(minFontSize) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyNext |= composerImpl.f(null) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyNext |= !composerImpl.f(options) ? 1024 : 2048;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyNext |= composerImpl.d(overflow) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyNext |= composerImpl.g(softWrap) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyNext |= composerImpl.d(maxLines) ? 1048576 : 524288;
        }
        int dirtyLines = ((changed1 & 0xc00000) == 0 ? dirtyNext | (composerImpl.d(minLines) ? 8388608 : 4194304) : dirtyNext) | 0x6000000;
        if ((changed1 & 0x30000000) == 0) {
            dirtyLines |= composerImpl.h(onTextLayout) ? 536870912 : 268435456;
        }
        int dirtyStyle;
        if ((changed2 & 6) == 0) {
            dirtyStyle = changed2 | (composerImpl.f(style) ? 4 : 2);
        } else {
            dirtyStyle = changed2;
        }
        int dirtyRatio = (changed2 & 0x30) == 0 ? dirtyStyle | (composerImpl.c(lineHeightRatio) ? 32 : 16) : dirtyStyle;
        Map contentMap;
        // Skipping needs bit 0 clear and the low bit set in every slot. 0x12492493 covers bit 0
        // plus ten slots, and 306783378 is that mask without bit 0. The third word uses 0x13
        // against 18 in the same way for its two slots.
        if (composerImpl.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyLines & 0x12492493) != 306783378 || (dirtyRatio & 0x13) != 18)) {
            composerImpl.V();
            if ((changed & 1) != 0 && !composerImpl.z()) {
                composerImpl.T();
                contentMap = inlineContent;
            } else {
                contentMap = kotlin.collections.b.c();
            }
            composerImpl.q();
            LocalKey densityLocal = androidx.compose.ui.platform.o.h;
            float density = ((DensityValue) composerImpl.j(densityLocal)).density();
            // Reads the current density, then provides a ScaledDensity built from it and 1.0F in
            // its place for the content.
            LocalProviders.provide(densityLocal.provides(new ScaledDensity(density, 1.0F)),
                    SharedComposables.rememberLambda(1863618387,
                    new TextContentLambda(modifier, options, color, style, minFontSize, lineHeightRatio, text, maxLines, softWrap, suggestedSizes, status, overflow, minLines, contentMap, onTextLayout, letterSpacing, lineHeight, fontSize), composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.T();
            contentMap = inlineContent;
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AnnotatedTextRestartLambda(text, modifier, color, suggestedSizes, status, fontSize, letterSpacing, lineHeight, minFontSize, options, overflow, softWrap, maxLines, minLines, contentMap, onTextLayout, style, lineHeightRatio, changed, changed1,
                    changed2);
        }
    }

    /**
     * Names tile modes 0 to 3. Any other value, negatives included, gives "Unknown".
     */
    public static String tileModeToString(int tileMode) {
        if (tileMode == 0) {
            return "Clamp";
        }
        if (tileMode == 1) {
            return "Repeated";
        }
        if (tileMode == 2) {
            return "Mirror";
        }
        if (tileMode == 3) {
            return "Decal";
        }
        return "Unknown";
    }

    /**
     * Adds kotlinx.coroutines.a.a() to the context only when nothing is stored under
     * JobKeyHolder.KEY. A context that already has such an entry keeps it as is.
     */
    public static final ContextCoroutineScope createCoroutineScope(CoroutineContext context) {
        if (context.get(JobKeyHolder.KEY) == null) {
            context = context.plus(kotlinx.coroutines.a.a());
        }
        return new ContextCoroutineScope(context);
    }

    /**
     * Builds the encoder's error text including the key. The current output is shortened by
     * truncateText(output, -1), so output of 200 chars or more shows only its last 60 after five
     * dots.
     */
    public static final String unexpectedFloatMessage(Number value, String key, String output) {
        return "Unexpected special floating-point value " + value + " with key " + key + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateText(output, -1);
    }

    /**
     * Same text as unexpectedFloatMessage but without the key, returned inside a
     * JsonEncodingException for the caller to throw.
     */
    public static final JsonEncodingException unexpectedFloatException(Number value, String output) {
        String message = "Unexpected special floating-point value " + value + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + truncateText(output, -1);
        return new JsonEncodingException(message);
    }

    /**
     * Returns the keys of the items in the list's layout snapshot. It first drops the first entry
     * when its offset is below viewportStart, then the last entry under the same test. An empty
     * snapshot gives EmptyList.a. Example: viewportStart 0 with offsets -20, 100 and 220 gives the
     * keys of the last two.
     */
    public static final List getVisibleItems(androidx.compose.foundation.lazy.b listState) {
        ListLayoutSnapshot h = listState.h();
        List o = h.visibleItems;
        int start = h.viewportStart;
        if (o.isEmpty()) {
            return EmptyList.a;
        }
        // Copying first keeps the snapshot's own list untouched by the removals below.
        ArrayList visibleItems = new ArrayList(o);
        ItemInfo firstItem = (ItemInfo) CollectionsKt.firstOrNull((List) visibleItems);
        if (firstItem != null && ((MeasuredItem) firstItem).offset < start) {
            visibleItems.remove(0);
        }
        ItemInfo lastItem = (ItemInfo) CollectionsKt.S(visibleItems);
        if (lastItem != null && ((MeasuredItem) lastItem).offset < start) {
            visibleItems.remove(visibleItems.size() - 1);
        }
        ArrayList v = new ArrayList(CollectionHelpers.collectionSizeOrDefault(visibleItems, 10));
        Iterator it = visibleItems.iterator();
        while (it.hasNext()) {
            v.add(((MeasuredItem) (ItemInfo) it.next()).key);
        }
        return v;
    }

    /**
     * The message names the key type and its kind, and points to allowStructuredMapKeys, which
     * writes such maps as flat key-value arrays.
     */
    public static final JsonEncodingException invalidMapKeyException(SerialDescriptor keyDescriptor) {
        String message = "Value of type '" + keyDescriptor.a() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.e() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.";
        return new JsonEncodingException(message);
    }

    /**
     * A negative offset means no position is known, so the message is used alone. An offset of 0
     * or more gets the offset prefix from StringConcat.joined.
     */
    public static final JsonDecodingException unexpectedTokenException(int offset, String message) {
        String msg;
        if (offset >= 0) {
            msg = StringConcat.joined(offset, "Unexpected JSON token at offset ", ": ", message);
        } else {
            msg = message;
        }
        return new JsonDecodingException(Objects.requireNonNull(msg));
    }

    /**
     * Appends the input, cut by truncateText to 30 chars on each side of offset once it reaches
     * 200 chars. An offset of -1 shows the last 60 chars instead.
     */
    public static final JsonDecodingException jsonInputException(int offset, String message, CharSequence input) {
        return unexpectedTokenException(offset, message + "\nJSON input: " + truncateText(input, offset));
    }

    /**
     * Renders the login screen from state and sends every user action to onAction. It shows a
     * close button, a title, optional Google and SSO options, email and password fields, and the
     * sign-in and forgot-password buttons inside a vertical scroll.
     */
    public static final void LoginScreen(LoginUiState state, Function1 onAction, ou1 composer, int changed) {
        boolean hideSocialOptions = state.hideSocialOptions;
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-281038618);
        int dirty = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.h(onAction) ? 32 : 16);
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            int screenHeightDp = ((Configuration) composerImpl.j(androidx.compose.ui.platform.g.a)).screenHeightDp;
            ScrollStateValue scrollState = CommonHelpers.rememberScroll(composerImpl);
            FocusManagerRef focusManager = (FocusManagerRef) composerImpl.j(androidx.compose.ui.platform.o.i);
            // The requester and the coroutine scope are each created once. The same requester is
            // later attached to the buttons column through MiscUtils.bringIntoView.
            Object requesterSlot = composerImpl.N();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (requesterSlot == empty) {
                requesterSlot = new androidx.compose.foundation.relocation.a();
                composerImpl.j0(requesterSlot);
            }
            androidx.compose.foundation.relocation.a bringIntoViewRequester = (androidx.compose.foundation.relocation.a) requesterSlot;
            Object scopeSlot = composerImpl.N();
            if (scopeSlot == empty) {
                scopeSlot = ScopeHelpers.rememberScope(EmptyCoroutineContext.a, composerImpl);
                composerImpl.j0(scopeSlot);
            }
            CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            // The focus callback is rebuilt when the composer call on scope or on requester
            // returns true, or when its slot is empty, so it holds the current pair.
            boolean focusInputsChanged = composerImpl.h(scope) | composerImpl.h(bringIntoViewRequester);
            Object focusSlot = composerImpl.N();
            if (focusInputsChanged || focusSlot == empty) {
                focusSlot = new BringIntoViewOnFocus(scope, bringIntoViewRequester);
                composerImpl.j0(focusSlot);
            }
            // Both text fields add focusModifier, so a focus change on either runs
            // BringIntoViewOnFocus with the requester that is tied to the buttons column.
            Modifier2 focusModifier = FocusModifiers.onFocusChanged((Function1) focusSlot);
            Modifier3 modifierBase = Modifier3.EMPTY;
            Modifier2 fullSize = SizeModifiers.fillMaxSize(modifierBase, 1.0F);
            ColorValue[] gradientColors = new ColorValue[2];
            long gradientStart = AppColors.gradientStart;
            gradientColors[0] = new ColorValue(gradientStart);
            long gradientEnd = AppColors.gradientEnd;
            gradientColors[1] = new ColorValue(gradientEnd);
            // Full-size vertical gradient from AppColors.gradientStart to AppColors.gradientEnd
            // behind the whole screen.
            Modifier2 background = BackgroundModifiers.brushBackground(fullSize, Brushes.verticalGradient(ListHelpers.listOf(gradientColors)));
            Unit unit = Unit.INSTANCE;
            boolean focusManagerChanged = composerImpl.h(focusManager);
            Object pointerSlot = composerImpl.N();
            // The FocusClearLambda holds focusManager and is rebuilt when focusManagerChanged is
            // true; the pointer handler is keyed on Unit.
            if (focusManagerChanged || pointerSlot == empty) {
                pointerSlot = new FocusClearLambda(focusManager, (byte) 1);
                composerImpl.j0(pointerSlot);
            }
            // System-bar padding and then IME padding are added after the gradient background and
            // pointer input in the chain.
            Modifier2 screenModifier = InsetModifiers.imePadding(InsetModifiers.systemBarsPadding(PointerModifiers.pointerInput(background, unit, (PointerInputEventHandler) pointerSlot)));
            AlignmentValue startAlignment = AlignmentConstants.columnStart;
            ArrangementValue topArrangement = Arrangements.top;
            ColumnPolicy screenPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            LocalValues localMap = composerImpl.l();
            Modifier2 screenMaterialized = androidx.compose.ui.b.c(composerImpl, screenModifier);
            NodeCompanionHolder.INSTANCE.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            Function2 setPolicy = androidx.compose.ui.node.d.f;
            f1a.e(composerImpl, screenPolicy, setPolicy);
            Function2 setLocals = androidx.compose.ui.node.d.e;
            f1a.e(composerImpl, localMap, setLocals);
            Integer keyHash = compositeKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            f1a.c(composerImpl, keyHash, setKeyHash);
            Function1 onAttach = androidx.compose.ui.node.d.h_2;
            f1a.d(composerImpl, onAttach);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            f1a.e(composerImpl, screenMaterialized, setModifier);
            String closeLabel = StringLookup.string(composerImpl, R.string.str_close);
            Modifier2 closeTag = TagModifiers.testTag(modifierBase, "loginView.dismiss.button");
            Modifier2 closeModifier = LayoutUtils.padding(LayoutHelpers.align(AlignmentConstants.topEnd, closeTag), 0.0F, 16.0F, 20.0F, 0.0F, 9);
            // onAction owns slot bits 4-6, so actionBits == 32 marks it as changed. Each
            // ActionLambda and TextChangeLambda below is rebuilt on that test or on an empty slot.
            int actionBits = dirty & 0x70;
            int closeChanged = actionBits == 32 ? 1 : 0;
            Object closeSlot = composerImpl.N();
            if (closeChanged != 0 || closeSlot == empty) {
                closeSlot = new ActionLambda(onAction, (byte) 9);
                composerImpl.j0(closeSlot);
            }
            // Close button at the top end, tagged loginView.dismiss.button and labelled with
            // str_close. It sends the ActionLambda built with byte 9.
            LayoutUtils.iconButton(R.drawable.ic_close, closeModifier, (Function0) closeSlot, null, 0L, closeLabel, 0.0F, false, false, composerImpl, 0, 472);
            // hideSocialOptions picks login_title; otherwise str_log_in is used.
            String title = StringLookup.string(composerImpl, hideSocialOptions ? R.string.login_title : R.string.str_log_in);
            TextStyleValue titleStyle = AppTheme.typography(composerImpl).titleStyle;
            TextViews.text(title, LayoutUtils.padding(TagModifiers.testTag(modifierBase, "loginView.title.text"), 24.0F, 16.0F, 24.0F, 0.0F, 8), 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131068);
            Modifier2 scrollModifier = CommonHelpers.verticalScroll(SizeModifiers.fillMaxSize(modifierBase, 1.0F), scrollState, 14);
            ColumnPolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            LocalValues contentLocalMap = composerImpl.l();
            Modifier2 contentMaterialized = androidx.compose.ui.b.c(composerImpl, scrollModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, contentPolicy, setPolicy);
            f1a.e(composerImpl, contentLocalMap, setLocals);
            ComposeShortcuts.setCompositeKey(contentKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            f1a.e(composerImpl, contentMaterialized, setModifier);
            // When social options are shown, showSsoOption chooses between the two-button row from
            // LoginOptions and a single full-width Google button. Both paths then show the email
            // heading after a 32.0F spacer.
            if (!hideSocialOptions) {
                composerImpl.Z(2086101011);
                if (state.showSsoOption) {
                    ComposeShortcuts.startSpacerGroup(24.0F, 2086099399, composerImpl, composerImpl, modifierBase);
                    int googleChanged = actionBits == 32 ? 1 : 0;
                    Object googleSlot = composerImpl.N();
                    if (googleChanged != 0 || googleSlot == empty) {
                        googleSlot = new ActionLambda(onAction, (byte) 10);
                        composerImpl.j0(googleSlot);
                    }
                    Function0 onGoogleClick = (Function0) googleSlot;
                    int ssoChanged = actionBits == 32 ? 1 : 0;
                    Object ssoSlot = composerImpl.N();
                    if (ssoChanged != 0 || ssoSlot == empty) {
                        ssoSlot = new ActionLambda(onAction, (byte) 11);
                        composerImpl.j0(ssoSlot);
                    }
                    Function0 onSsoClick = (Function0) ssoSlot;
                    // 384 sets bits 7 and 8, the slot LoginOptions takes from changed alone, while
                    // its two callback slots are compared inside it.
                    LoginOptions(384, composerImpl, LayoutUtils.horizontalPadding(24.0F, modifierBase, 0.0F, 2), onGoogleClick, onSsoClick);
                    composerImpl.p(false);
                } else {
                    ComposeShortcuts.startSpacerGroup(16.0F, 2086491673, composerImpl, composerImpl, modifierBase);
                    String googleLabel = StringLookup.string(composerImpl, R.string.str_log_in_google);
                    Modifier2 googleModifier = LayoutUtils.horizontalPadding(24.0F, SizeModifiers.fillMaxWidth(TagModifiers.testTag(modifierBase, "loginView.google.button"), 1.0F), 0.0F, 2);
                    long googleBackground = ColorValue.BUTTON_BACKGROUND;
                    // The Google button's font size comes from WelcomeTextScaling.scaledFontSize,
                    // using screenHeightDp and the button style's own font size.
                    TextStyleValue googleStyle = TextStyleValue.copy(AppTheme.typography(composerImpl).buttonStyle, 0L,
                            WelcomeTextScaling.scaledFontSize(screenHeightDp, AppTheme.typography(composerImpl).buttonStyle.spanStyle.fontSize),
                            null, null, null, 0L, null, null, 0, 0, 0L, null, 16777213);
                    int googleChanged = actionBits == 32 ? 1 : 0;
                    Object googleSlot = composerImpl.N();
                    if (googleChanged != 0 || googleSlot == empty) {
                        googleSlot = new ActionLambda(onAction, (byte) 12);
                        composerImpl.j0(googleSlot);
                    }
                    ButtonHelpers.textButton(googleLabel, (Function0) googleSlot, googleModifier, false, googleBackground, 0L, SharedComposables.googleButtonIcon, googleStyle, null, null, true, false, null, null, composerImpl,
                            1597824, 6, 15144);
                    composerImpl.p(false);
                }
                String emailLoginLabel = LayoutHelpers.spacerThenString(32.0F, R.string.str_log_with_email, composerImpl, composerImpl, modifierBase);
                TextStyleValue emailLoginStyle = AppTheme.typography(composerImpl).titleStyle;
                TextViews.text(emailLoginLabel, LayoutUtils.horizontalPadding(24.0F, modifierBase, 0.0F, 2), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emailLoginStyle, composerImpl,
                        48, 0, 131068);
                composerImpl.p(false);
            } else {
                composerImpl.Z(2088035504);
                composerImpl.p(false);
            }
            // Email and password each sit in their own column, sized with SizeModifiers.heightIn
            // at 80.0F and 65.0F. The field, hint, accent color and error text come from state and
            // the theme.
            Modifier2 emailBox = SizeModifiers.heightIn(80.0F, modifierBase, 0.0F, 2);
            ColumnPolicy emailPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int emailKeyHash = Long.hashCode(composerImpl.T);
            LocalValues emailLocalMap = composerImpl.l();
            Modifier2 emailMaterialized = androidx.compose.ui.b.c(composerImpl, emailBox);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, emailPolicy, setPolicy);
            f1a.e(composerImpl, emailLocalMap, setLocals);
            ComposeShortcuts.setCompositeKey(emailKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            f1a.e(composerImpl, emailMaterialized, setModifier);
            TextStyleValue emailTextStyle = AppTheme.typography(composerImpl).fieldTextStyle;
            TextStyleValue emailHintStyle = AppTheme.typography(composerImpl).fieldLabelStyle;
            long emailAccent = AppTheme.colors(composerImpl).accent;
            mutableState emailValue = androidx.compose.runtime.l.j(state.emailValue, composerImpl);
            Modifier2 emailModifier = LayoutUtils.padding(TagModifiers.testTag(modifierBase, "rentavoField"), 24.0F, 24.0F, 24.0F, 0.0F, 8).then(focusModifier);
            String emailError = state.emailError;
            PaddingValuesRef emailErrorPadding = LayoutUtils.paddingValues(24.0F, 4.0F, 24.0F, 0.0F, 8);
            int emailChanged = actionBits == 32 ? 1 : 0;
            Object emailSlot = composerImpl.N();
            if (emailChanged != 0 || emailSlot == empty) {
                // Each text change goes through a TextChangeLambda wrapping onAction, built with
                // byte 21 for email and 22 for password.
                emailSlot = new TextChangeLambda(onAction, (byte) 21);
                composerImpl.j0(emailSlot);
            }
            SharedComposables.InputField(emailTextStyle, emailHintStyle, R.string.authorization_email_hint, false, emailValue, (Function1) emailSlot, emailModifier, null, false, false, 0,
                    null, emailAccent, 0L, emailError, emailErrorPadding, null, composerImpl, 3072, 0, 77696);
            composerImpl.p(true);
            Modifier2 passwordBox = SizeModifiers.heightIn(65.0F, modifierBase, 0.0F, 2);
            ColumnPolicy passwordPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composerImpl, 0);
            int passwordKeyHash = Long.hashCode(composerImpl.T);
            LocalValues passwordLocalMap = composerImpl.l();
            Modifier2 passwordMaterialized = androidx.compose.ui.b.c(composerImpl, passwordBox);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, passwordPolicy, setPolicy);
            f1a.e(composerImpl, passwordLocalMap, setLocals);
            ComposeShortcuts.setCompositeKey(passwordKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            f1a.e(composerImpl, passwordMaterialized, setModifier);
            TextStyleValue passwordTextStyle = AppTheme.typography(composerImpl).fieldTextStyle;
            TextStyleValue passwordHintStyle = AppTheme.typography(composerImpl).fieldLabelStyle;
            long passwordAccent = AppTheme.colors(composerImpl).accent;
            mutableState passwordValue = androidx.compose.runtime.l.j(state.passwordValue, composerImpl);
            Modifier2 passwordModifier = LayoutUtils.padding(TagModifiers.testTag(modifierBase, "rentavoSecureField.secureField"), 24.0F, 10.0F, 24.0F, 0.0F, 8).then(focusModifier);
            String passwordError = state.passwordError;
            PaddingValuesRef passwordErrorPadding = LayoutUtils.paddingValues(24.0F, 4.0F, 0.0F, 0.0F, 12);
            int passwordChanged = actionBits == 32 ? 1 : 0;
            Object passwordSlot = composerImpl.N();
            if (passwordChanged != 0 || passwordSlot == empty) {
                passwordSlot = new TextChangeLambda(onAction, (byte) 22);
                composerImpl.j0(passwordSlot);
            }
            Function1 onPasswordChange = (Function1) passwordSlot;
            // The fourth argument is true only for the password field; the email field passes
            // false.
            SharedComposables.InputField(passwordTextStyle, passwordHintStyle, R.string.login_password_hint, true, passwordValue, onPasswordChange, passwordModifier, null, false, false, 0, null, passwordAccent,
                    0L, passwordError, passwordErrorPadding, null, composerImpl, 3072, 196608, 77696);
            ComposeShortcuts.endNodeWithSpacer(composerImpl, true, modifierBase, 48.0F, composerImpl);
            // This column holds bringIntoViewRequester, the same requester that
            // BringIntoViewOnFocus receives from the focus callback above.
            Modifier2 buttonsBox = MiscUtils.bringIntoView(LayoutUtils.padding(SizeModifiers.fillMaxWidth(modifierBase, 1.0F), 24.0F, 0.0F, 24.0F, 30.0F, 2), bringIntoViewRequester);
            AlignmentValue centerAlignment = AlignmentConstants.columnCenter;
            Modifier2 buttonsModifier = LayoutHelpers.align(centerAlignment, buttonsBox);
            ColumnPolicy buttonsPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new MultiFunction((byte) 25)), centerAlignment, composerImpl, 54);
            int buttonsKeyHash = Long.hashCode(composerImpl.T);
            LocalValues buttonsLocalMap = composerImpl.l();
            Modifier2 buttonsMaterialized = androidx.compose.ui.b.c(composerImpl, buttonsModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.m0();
            }
            f1a.e(composerImpl, buttonsPolicy, setPolicy);
            f1a.e(composerImpl, buttonsLocalMap, setLocals);
            ComposeShortcuts.setCompositeKey(buttonsKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            f1a.e(composerImpl, buttonsMaterialized, setModifier);
            String signInLabel = StringLookup.string(composerImpl, R.string.login_title);
            TextStyleValue signInStyle = AppTheme.typography(composerImpl).primaryButtonStyle;
            Modifier2 signInModifier = SizeModifiers.fillMaxWidth(TagModifiers.testTag(modifierBase, "loginView.signIn.button"), 1.0F);
            boolean canSubmit = state.canSubmit;
            long signInTextColor = AppColors.buttonText;
            // The disabled sign-in color is AppColors.primary at alpha 0.2F. state.canSubmit is
            // passed as the button's enabled flag.
            long signInDisabledColor = ColorValue.withAlpha(AppColors.primary, 0.2F, 0.0F, 0.0F, 0.0F, 14);
            int signInChanged = actionBits == 32 ? 1 : 0;
            Object signInSlot = composerImpl.N();
            if (signInChanged != 0 || signInSlot == empty) {
                signInSlot = new ActionLambda(onAction, (byte) 13);
                composerImpl.j0(signInSlot);
            }
            ButtonHelpers.textButton(signInLabel, (Function0) signInSlot, signInModifier, canSubmit, signInTextColor, signInDisabledColor, null, signInStyle, null, null, false, false, null, null, composerImpl, 384, 0,
                    16192);
            String forgotLabel = StringLookup.string(composerImpl, R.string.login_forgot_password);
            TextStyleValue forgotStyle = AppTheme.typography(composerImpl).linkStyle;
            Modifier2 forgotModifier = TagModifiers.testTag(modifierBase, "loginView.forgotPassword.button");
            long forgotBackground = ColorValue.TRANSPARENT;
            int forgotChanged = actionBits == 32 ? 1 : 0;
            Object forgotSlot = composerImpl.N();
            if (forgotChanged != 0 || forgotSlot == empty) {
                forgotSlot = new ActionLambda(onAction, (byte) 14);
                composerImpl.j0(forgotSlot);
            }
            // Forgot-password uses a transparent background and the link style, and sends the
            // ActionLambda built with byte 14.
            ButtonHelpers.textButton(forgotLabel, (Function0) forgotSlot, forgotModifier, false, forgotBackground, 0L, null, forgotStyle, null, null, false, false, null, null, composerImpl, 24960, 0,
                    16232);
            GroupEnders.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.T();
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new StateRestartLambda((byte) 29, changed, state, onAction);
        }
    }

    public static kotlinx.coroutines.sync.a createMutex() {
        return new kotlinx.coroutines.sync.a(false);
    }

    /**
     * Shows PermissionDialog only while status holds true. When it is false, the method stores a
     * restart lambda and returns without drawing anything.
     */
    public static final void PermissionGate(mutableState status, Function0 onRequest, ou1 composer, int changed) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(-883319372);
        int dirty = (composerImpl.f(status) ? 4 : 2) | changed | (composerImpl.h(onRequest) ? 32 : 16);
        RestartScope endRestartGroup;
        GateRestartLambda restart;
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // The early return still stores a restart lambda before leaving, built with byte 0
            // instead of the 1 used at the end.
            if (!(Boolean) status.getValue()) {
                endRestartGroup = composerImpl.r();
                if (endRestartGroup != null) {
                    restart = new GateRestartLambda(status, onRequest, changed, (byte) 0);
                    endRestartGroup.updateBlock = restart;
                    return;
                }
                return;
            }
            Context context = (Context) composerImpl.j(androidx.compose.ui.platform.g.b);
            PermissionsMessages permissionsMessages = new PermissionsMessages(context, (byte) 0);
            // statusBits == 4 marks status as changed, and requestBits == 32 marks onRequest. Each
            // lambda is rebuilt when a value it captures is marked changed or its slot is empty.
            int statusBits = dirty & 0xe;
            int statusChanged = statusBits == 4 ? 1 : 0;
            Object confirmSlot = composerImpl.N();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (statusChanged != 0 || confirmSlot == empty) {
                confirmSlot = new StateLambda(status, (byte) 19);
                composerImpl.j0(confirmSlot);
            }
            Function0 confirmAction = (Function0) confirmSlot;
            int requestBits = dirty & 0x70;
            int denyChanged = (statusBits == 4 ? 1 : 0) | (requestBits == 32 ? 1 : 0);
            Object denySlot = composerImpl.N();
            if (denyChanged != 0 || denySlot == empty) {
                denySlot = new PairLambda(onRequest, status, (byte) 5);
                composerImpl.j0(denySlot);
            }
            Function0 denyAction = (Function0) denySlot;
            int dismissChanged = (statusBits == 4 ? 1 : 0) | (requestBits == 32 ? 1 : 0);
            Object dismissSlot = composerImpl.N();
            if (dismissChanged != 0 || dismissSlot == empty) {
                dismissSlot = new PairLambda(onRequest, status, (byte) 6);
                composerImpl.j0(dismissSlot);
            }
            // The arguments match PermissionDialog's parameters in order: StateLambda as
            // onConfirm, the byte 5 PairLambda as onDeny and the byte 6 PairLambda as message. 48
            // flags the constant true in slot bits 4-6.
            PermissionDialog(permissionsMessages, true, confirmAction, denyAction, (Function0) dismissSlot, null, composerImpl, 48);
        } else {
            composerImpl.T();
        }
        endRestartGroup = composerImpl.r();
        if (endRestartGroup == null) {
            return;
        }
        restart = new GateRestartLambda(status, onRequest, changed, (byte) 1);
        endRestartGroup.updateBlock = restart;
    }

    /**
     * Shows a ConfirmDialog with grant and do-not-allow buttons, whose body text depends on
     * permissionMessage.kind. The dialog receives a ConfirmLambda built from message, onDeny and
     * confidenceThreshold, and onConfirm as the next callback.
     */
    public static final void PermissionDialog(PermissionsMessages permissionMessage, boolean confidenceThreshold, Function0 onConfirm, Function0 onDeny, Function0 message, Modifier2 modifier,
            ou1 composer, int changed) {
        pq3 composerImpl = (pq3) composer;
        composerImpl.b0(1029697920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(permissionMessage) : composerImpl.h(permissionMessage)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(confidenceThreshold) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onDeny) ? 2048 : 1024;
        }
        // The message slot at bits 13-15 is compared when changed leaves it zero. The next slot,
        // bits 16-18, is fixed at 0x30000 without a comparison.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composerImpl.h(message) ? 16384 : 8192) : dirty) | 0x30000;
        Modifier2 resultModifier;
        if (composerImpl.Q(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            Context context = (Context) composerImpl.j(androidx.compose.ui.platform.g.b);
            String title;
            // Both branches take the same title, so kind changes only the body text.
            switch (permissionMessage.kind) {
                case 0:
                    title = permissionMessage.title;
                    break;
                default:
                    title = permissionMessage.title;
                    break;
            }
            byte kind = permissionMessage.kind;
            String text;
            // Kind 0 uses the notification text. Every other kind uses the
            // str_permissions_rentavo_cant_hear_you string after it is split on newlines.
            switch (kind) {
                case 0:
                    {
                        text = context.getResources()
                                .getString(R.string.Please_enable_notifications_under_Settings_for_Rentavo_to_send_you_practice_reminders_and_personal_recommendations);
                        break;
                    }
                default:
                    {
                        String fullText = context.getResources().getString(R.string.str_permissions_rentavo_cant_hear_you);
                        text = (String) CollectionsKt.R(StringsKt.U(fullText, new String[]{"\n"}, 0, 6));
                        break;
                    }
            }
            String grantButtonText = StringLookup.string(composerImpl, R.string.str_grant_permissions);
            String denyButtonText = StringLookup.string(composerImpl, R.string.str_do_not_allow);
            // The lambda is rebuilt when confidenceThreshold (bits 4-6 equal 32), message (bits
            // 13-15 equal 16384) or onDeny (bits 10-12 equal 2048) is marked changed.
            int confirmChanged = ((dirtyAll & 0x70) == 32 ? 1 : 0) | ((0xe000 & dirtyAll) == 16384 ? 1 : 0) | ((dirtyAll & 0x1c00) == 2048 ? 1 : 0);
            Object confirmSlot = composerImpl.N();
            if (confirmChanged != 0 || confirmSlot == ComposerSentinels.EMPTY) {
                confirmSlot = new ConfirmLambda((byte) 1, message, onDeny, confidenceThreshold);
                composerImpl.j0(confirmSlot);
            }
            Function0 confirmAction = (Function0) confirmSlot;
            Modifier3 modifierBase = Modifier3.EMPTY;
            // dirtyAll << 15 & 0x1c00000 moves onConfirm's slot from bits 7-9 to bits 22-24, so
            // 256 becomes 8388608. dirtyAll >> 6 & 0x1c00 carries the fixed bits 16 and 17 down to
            // bits 10 and 11.
            DialogComposables.ConfirmDialog(title, grantButtonText, denyButtonText, modifierBase, text, null, confirmAction, onConfirm, true, true, false, false, false, null, 0L, composerImpl,
                    dirtyAll >> 6 & 0x1c00 | 0x36000000 | dirtyAll << 15 & 0x1c00000, 0, 31776);
            // After a composed pass the restart lambda gets the empty base modifier; after the
            // else branch it gets the caller's modifier.
            resultModifier = modifierBase;
        } else {
            composerImpl.T();
            resultModifier = modifier;
        }
        RestartScope endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DialogRestartLambda(permissionMessage, confidenceThreshold, onConfirm, onDeny, message, resultModifier, changed, (byte) 5);
        }
    }

    /**
     * Returns ActivityManager.MemoryInfo.totalMem, the device's total memory in bytes. The class
     * lock lets only one caller of this method run it at a time.
     */
    public static long getTotalMemory(Context context) {
        long l;
        synchronized (UiHelpers.class) {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(mi);
            l = mi.totalMem;
        }
        return l;
    }

    /**
     * Cancels the entry under JobKeyHolder.KEY with cause. A scope without one goes to
     * ScopeErrors.reportMissingJob with the message shown.
     */
    public static final void cancelScope(CoroutineScope2 coroutineScope, CancellationException cause) {
        JobRef job = (JobRef) coroutineScope.getCoroutineContext().get(JobKeyHolder.KEY);
        if (job != null) {
            job.cancel(cause);
        } else {
            ScopeErrors.reportMissingJob(coroutineScope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    /**
     * Throws a ParserException with message b when expression is false. The surrounding catch
     * passes it through sneakyThrow, so the method needs no throws clause.
     */
    public static void checkArgument(String b, boolean expression) {
        try {
            if (!expression) {
                throw ParserException.a(b, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only IOException is caught, and it is logged under the FirebaseCrashlytics tag with tag as
     * the message. A null resource does nothing, and runtime exceptions from close propagate.
     */
    public static void closeQuietlyWithLog(Closeable resource, String tag) {
        if (resource != null) {
            try {
                resource.close();
            } catch (IOException e) {
                Log.e("FirebaseCrashlytics", tag, e);
            }
        }
    }

    /**
     * RuntimeException is rethrown before the general catch, so only checked exceptions from close
     * are swallowed. A null resource does nothing.
     */
    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
            }
        }
    }

    /**
     * The six arguments pass through unchanged. Each derived disabled color is its FieldTokens
     * color resolved for the composer, given its alpha with ColorValue.withAlpha, then composited
     * over the scheme's surface. The focused and error indicators are the plain tokens, and one
     * slot is TRANSPARENT.
     */
    public static FieldColors createTextFieldColors(long cursorColor, long errorCursorColor, long disabledTextColor, long focusedTextColor, long unfocusedTextColor, long disabledLabelColor, ou1 composer) {
        long focusedIndicator = ColorTokens.resolve(FieldTokens.focusedIndicatorColor, composer);
        long errorIndicator = ColorTokens.resolve(FieldTokens.errorIndicatorColor, composer);
        long disabledTextBase = ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledTextColor, composer), FieldTokens.disabledTextAlpha, 0.0F, 0.0F, 0.0F, 14);
        LocalKey schemeLocal = ColorTokens.local;
        long disabledText = ColorMath.compositeOver(disabledTextBase, ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long disabledIndicatorBase = ColorTokens.resolve(FieldTokens.disabledIndicatorColor, composer);
        // disabledAlpha is shared by the indicator, label and placeholder. Text, leading, trailing
        // and supporting each use their own alpha token.
        float disabledAlpha = FieldTokens.disabledAlpha;
        long disabledIndicator = ColorMath.compositeOver(ColorValue.withAlpha(disabledIndicatorBase, disabledAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long transparent = ColorValue.TRANSPARENT;
        long disabledLeading = ColorMath.compositeOver(ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledLeadingColor, composer), FieldTokens.disabledLeadingAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long disabledTrailing = ColorMath.compositeOver(ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledTrailingColor, composer), FieldTokens.disabledTrailingAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long disabledLabel = ColorMath.compositeOver(ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledLabelColor, composer), disabledAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long disabledPlaceholder = ColorMath.compositeOver(ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledPlaceholderColor, composer), disabledAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        long disabledSupporting = ColorMath.compositeOver(ColorValue.withAlpha(ColorTokens.resolve(FieldTokens.disabledSupportingColor, composer), FieldTokens.disabledSupportingAlpha, 0.0F, 0.0F, 0.0F, 14), ((SchemeColors) ((pq3) composer).j(schemeLocal)).surface);
        return new FieldColors(cursorColor, errorCursorColor, disabledTextColor, focusedIndicator, focusedTextColor, unfocusedTextColor, disabledLabelColor, errorIndicator, disabledText, disabledIndicator, transparent, disabledLeading, disabledTrailing, disabledLabel, disabledPlaceholder, disabledSupporting);
    }

    /**
     * Runs block in a ScopedCoroutine that shares the caller's continuation and context, starts it
     * through CommonHelpers.startUndispatched, and returns whatever that call gives back.
     */
    public static final Object runSuspend(Function2 block, ContinuationRef continuation) {
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation, continuation.getContext());
        Object result = CommonHelpers.startUndispatched(coroutine, true, coroutine, block);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public static final void ensureActive(CoroutineScope2 coroutineScope) {
        kotlinx.coroutines.a.j(coroutineScope.getCoroutineContext());
    }

    /**
     * Binary search over positions from range.a / range.c to range.b / range.c, calling getValue
     * on each probe position times range.c. It ends with right at the last position where compare
     * gave false. compare must switch from false to true at most once, and a range.c of 0 makes
     * the divisions throw ArithmeticException.
     */
    public static final Object binarySearchInRange(kotlin.ranges.a range, Function1 getValue, Function1 compare) {
        int i = range.a;
        int size = range.c;
        int left = i / size;
        int right = range.b / size;
        while (left <= right) {
            // Computing (right - left) / 2 + left avoids the int overflow that (left + right) / 2
            // could hit. Example: range.a 0, range.b 40, range.c 10, with compare false at 0, 10
            // and 20 and true at 30 and 40, ends with right 2 and returns getValue(20).
            int median = ((right - left) / 2) + left;
            boolean greater = ((Boolean) compare.invoke(getValue.invoke(Integer.valueOf(median * size)))).booleanValue();
            if (greater) {
                right = median - 1;
            } else {
                left = median + 1;
            }
        }
        // If compare was true everywhere, right ends below left and the result falls back to
        // range.a. Example: with range.a 0 and range.c 10, right ends at -1 and
        // getValue(0) is returned.
        int coercedMin = range.a;
        int coercedMax = right * size;
        return getValue.invoke(Integer.valueOf(Math.max(coercedMax, coercedMin)));
    }

    /**
     * derivedStateOf over LazyStateLambda(listState), rebuilt only when the composer call on
     * listState returns true or the slot is empty.
     */
    public static final DerivedState rememberVisibleItems(androidx.compose.foundation.lazy.b listState, ou1 composer) {
        boolean changed = ((pq3) composer).f(listState);
        pq3 composerImpl = (pq3) composer;
        Object remembered = composerImpl.N();
        if (changed || remembered == ComposerSentinels.EMPTY) {
            remembered = StateFactory.derivedStateOf(new LazyStateLambda(listState, (byte) 11));
            composerImpl.j0(remembered);
        }
        return (DerivedState) remembered;
    }

    /**
     * Appends an InteractionModifier built on scrollState when predicate is true, and
     * Modifier3.EMPTY otherwise.
     */
    public static final Modifier2 thenIf(Modifier2 modifier, boolean predicate, InteractionSourceRef scrollState) {
        return modifier.then(predicate ? new InteractionModifier(scrollState) : Modifier3.EMPTY);
    }

    /**
     * Bit 1 means emulator, bit 2 rooted, and bit 4 a debugger connected or waiting. Example: an
     * emulator with a debugger attached gives 5. On an emulator, isRooted skips the test-keys and
     * su checks, so only Superuser.apk can add 2.
     */
    public static int getDebugFlags() {
        int flags = 0;
        if (isEmulator()) {
            flags = 0 | 1;
        }
        if (isRooted()) {
            flags |= 2;
        }
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            return flags | 4;
        }
        return flags;
    }

    /**
     * Empty default body; subclasses may override it because it is public and not final.
     */
    public void prepare() {}

    public abstract Object fetchStatus(ContinuationRef continuation);

    public abstract ResultValue resolve(RequestValue request);

    public abstract Object registerWithEvent(Uri uri, InputEvent inputEvent, ContinuationRef continuation);

    public abstract Object registerUri(Uri uri, ContinuationRef continuation);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast to T at runtime, so any Throwable passes through
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // so the compiler sees the block end there.
        throw (T) thrown;
    }
}
