/*
 * A log printer for the "XLog" tag: errors go to Log.e, warnings go to Log.w, line breaks use the
 * system separator, and getSerializerMap supplies objects keyed by the Bundle and Intent classes.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class XLogPrinter extends XLogBase {
    public static final Map serializerMap;

    static {
        HashMap map = new HashMap();
        map.put(Bundle.class, new PlatformUtils2(0));
        map.put(Intent.class, new MediaHelpers());
        // The map is built once and wrapped read-only, so every call returns the same instance and
        // callers cannot add entries to it.
        serializerMap = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map getSerializerMap() {
        return serializerMap;
    }

    @Override
    public final void logError(String msg) {
        Log.e("XLog", msg);
    }

    @Override
    public final String getLineSeparator() {
        return System.lineSeparator();
    }

    @Override
    public final void logWarning(String msg) {
        Log.w("XLog", msg);
    }
}
