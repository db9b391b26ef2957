/*
 * Loads typefaces through a font provider and caches them by a caller-given string key.
 * getFontSync checks a 16-entry LRU cache, fetches font info, reduces the fetch result to a status
 * code, builds a Typeface, and caches it only on success. On API 29+ it builds the Typeface with
 * fallback across several font families. buildFontIdentifier makes such keys from font file paths
 * and an int. The executor, lock and typefaceCache are shared statics that are not used in this
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceCompatLoader {
    public static final LruCache fontCache = new LruCache(16);
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final TypefaceCache typefaceCache;

    static {
        DefaultThreadFactory defaultThreadFactory = new DefaultThreadFactory((byte) 0);
        LinkedBlockingDeque linkedBlockingDeque = new LinkedBlockingDeque();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // No core threads and at most one worker with an unbounded queue, so tasks run one at a
        // time, and the idle worker ends after 10 seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, timeUnit, linkedBlockingDeque, defaultThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
        lock = new Object();
        typefaceCache = new TypefaceCache(0);
    }

    public static String buildFontIdentifier(int i10, List fontInfos) {
        StringBuilder sb = new StringBuilder();
        // Example: paths a and b with value 400 give "a-400;b-400"; an empty list gives an empty
        // string.
        for (int i = 0; i < fontInfos.size(); i++) {
            sb.append(((FontFileInfo) fontInfos.get(i)).path);
            sb.append("-");
            sb.append(i10);
            if (i < fontInfos.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    public static TypefaceResult getFontSync(String str, Context context, List list, int i10) {
        LruCache lruCache = fontCache;
        // Every return below, including a cache hit, ends this trace section in the outer finally.
        AppUtils3.beginTraceSection("getFontSync");
        try {
            Typeface typeface = (Typeface) lruCache.get(str);
            if (typeface != null) {
                return new TypefaceResult(typeface);
            }
            JsonStringWriter fontsFromProvider;
            try {
                fontsFromProvider = FontProvider.fetchFonts(context, list);
            } catch (PackageManager.NameNotFoundException unused) {
                return new TypefaceResult(-1);
            }
            List list2 = (List) fontsFromProvider.target;
            int status;
            // When ok is set, the status is -2 without looking at any entries.
            if (fontsFromProvider.ok) {
                status = -2;
            } else {
                FontFileEntry[] entries = (FontFileEntry[]) list2.get(0);
                // Null or empty entries for the first family give status 1.
                if (entries == null || entries.length == 0) {
                    status = 1;
                } else {
                    // first non-zero result code decides; negative codes map to -3
                    status = 0;
                    for (FontFileEntry entry : entries) {
                        int resultCode = entry.resultCode;
                        if (resultCode != 0) {
                            // For example, codes 0, 2, -1 give 2, and codes 0, -5 give -3.
                            status = resultCode < 0 ? -3 : resultCode;
                            break;
                        }
                    }
                }
            }
            // A non-zero status returns no Typeface, and nothing is cached.
            if (status != 0) {
                return new TypefaceResult(status);
            }
            Typeface typefaceCreateFromFontInfo;
            // Several families are combined only on API 29+; otherwise only the first family's
            // entries are used.
            if (list2.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                AppUtils3.beginTraceSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    typefaceCreateFromFontInfo = TypefaceCompatImpl.INSTANCE.createFromFontInfoWithFallback(context, list2, i10);
                } finally {
                    // Each inner trace section closes in its own finally, so the sections stay
                    // nested and the outer one ends last.
                    Trace.endSection();
                }
            } else {
                FontFileEntry[] entries = (FontFileEntry[]) list2.get(0);
                AppUtils3.beginTraceSection("TypefaceCompat.createFromFontInfo");
                try {
                    typefaceCreateFromFontInfo = TypefaceCompatImpl.INSTANCE.createFromFontInfo(context, entries, i10);
                } finally {
                    Trace.endSection();
                }
            }
            // A null result gives -3 and is not cached, so the next call fetches again.
            if (typefaceCreateFromFontInfo == null) {
                return new TypefaceResult(-3);
            }
            // Caching under the caller's key lets later calls with the same str return from the
            // first lookup.
            lruCache.put(str, typefaceCreateFromFontInfo);
            return new TypefaceResult(typefaceCreateFromFontInfo);
        } finally {
            Trace.endSection();
        }
    }
}
