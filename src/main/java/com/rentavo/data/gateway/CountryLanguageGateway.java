/*
 * Loads a JSON asset that maps country keys to entries, keeps only each entry's language list, and
 * caches that map for the gateway's lifetime. The map is built on the first getCountryLanguageMap
 * call through the Lazy set up in the constructor. Any failure while opening, reading or decoding
 * is logged and replaced by an empty map, which is then cached like a real result, so it is not
 * retried. getLanguagesForCountry moves to the IO dispatcher and passes this gateway to a helper
 * that does the actual lookup.
 */
package com.rentavo.data.gateway;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.Charsets;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import unnamed.ChatConfig;
import unnamed.CountryEntry;

public final class CountryLanguageGateway {
    public final Context context;
    public final Json json;
    public final ChatConfig dispatcher;
    public final Lazy<Map<String, List<String>>> lazyCountryLanguageMap;

    public CountryLanguageGateway(Context context, ChatConfig dispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
        // Stores the application context rather than the one passed in, because the gateway holds
        // it for later asset reads and must not pin a shorter-lived Context.
        this.context = context.getApplicationContext();
        this.json = JsonKt.Json(Json.Default, builder -> {
            // Fields in the asset that CountryEntry does not declare are skipped instead of
            // failing the whole decode.
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        // Kotlin's default lazy is synchronized, so concurrent first callers trigger a single load
        // and all receive the same map.
        this.lazyCountryLanguageMap = LazyKt.lazy(() -> {
            try {
                return loadCountryLanguageMap();
            } catch (Throwable error) {
                unnamed.LogHolder.error(error, "Failed to load country language map");
                // Callers cannot tell a failed load from an asset with no countries; both give an
                // empty map.
                return MapsKt.emptyMap();
            }
        });
    }

    /**
     * The first call runs the asset read and decode on the calling thread; later calls return the
     * cached map.
     */
    public final Map<String, List<String>> getCountryLanguageMap() {
        return lazyCountryLanguageMap.getValue();
    }

    public final Object getLanguagesForCountry(String countryCode, Continuation<? super List<String>> continuation) {
        this.dispatcher.getClass();
        // Runs the lookup on the IO dispatcher so that a first access, which loads the map, does
        // not block the caller's thread.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> LanguagesForCountryKt.lookupLanguagesForCountry(this, countryCode, cont), continuation);
    }

    /**
     * Reads the whole asset as UTF-8 text, decodes it as a map from string keys to CountryEntry,
     * and copies it into a LinkedHashMap in decode order. For example, an entry keyed "FR" whose
     * languages are [fr, br] becomes "FR" -> [fr, br].
     */
    public final LinkedHashMap loadCountryLanguageMap() {
        try {
            InputStream assetStream = this.context.getAssets().open("country_language_map.json");
            Intrinsics.checkNotNullExpressionValue(assetStream, "open(...)");
            InputStreamReader inputStreamReader = new InputStreamReader(assetStream, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, ConstantsKt.DEFAULT_BUFFER_SIZE);
            String jsonText;
            // If reading fails, the reader is closed in the finally together with the original
            // error and that error propagates. On success it is closed right after the read.
            try {
                jsonText = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, readError);
                }
            }
            bufferedReader.close();
            Json jsonCodec = this.json;
            jsonCodec.getClass();
            Map<String, CountryEntry> map = jsonCodec.decodeFromString(BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), CountryEntry.Companion.serializer()), jsonText);
            // Pre-sized from the decoded entry count, so filling it causes no rehashing.
            LinkedHashMap languagesByCountry = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
            Iterator<Map.Entry<String, CountryEntry>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CountryEntry> next = it.next();
                languagesByCountry.put(next.getKey(), next.getValue().getLanguages());
            }
            return languagesByCountry;
        } catch (Throwable throwable) {
            // Rethrows the original error unchanged and unchecked; the Lazy initializer catches
            // it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
