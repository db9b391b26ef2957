package com.rentavo.data.gateway;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import unnamed.ActionDispatcher;
import unnamed.ArrayListSerializer;
import unnamed.ChatConfig;
import unnamed.CloseableUtil;
import unnamed.CoroutineDispatcher2;
import unnamed.Continuation2;
import unnamed.CountryEntry;
import unnamed.IoDispatcher2;
import unnamed.JsonCodec;
import unnamed.KSerializer2;
import unnamed.MapCapacity;
import unnamed.ReaderLines;
import unnamed.SdkDefaults;
import unnamed.StringSerializer;
import unnamed.SwitchedFunction0;
import unnamed.TextCodec;
import unnamed.UiHelpers2;

/**
 * Reads the bundled country_language_map.json asset and exposes, per country key, only the
 * languages of its entry.
 */
public final class CountryLanguageGatewayImpl {
    public final Context context;
    public final JsonCodec json;
    public final ChatConfig dispatcher;
    public final KSerializer2 countryLanguageMap$delegate;

    public CountryLanguageGatewayImpl(Context context, ChatConfig dispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
        // Keeps the application context, so an Activity passed in is not held for the lifetime of
        // this gateway.
        this.context = context.getApplicationContext();
        this.json = CloseableUtil.buildJson(new ActionDispatcher((byte) 24));
        this.countryLanguageMap$delegate = kotlin.a.b(new SwitchedFunction0(this, (byte) 5));
    }

    public final Object getLanguagesForCountry(String str, Continuation2 continuation) {
        this.dispatcher.getClass();
        CoroutineDispatcher2 coroutineDispatcher2 = SdkDefaults.DEFAULT;
        return UiHelpers2.runWithContext(IoDispatcher2.INSTANCE, new CountryLanguageGatewayImpl$getLanguagesForCountry$2(this, str, null), continuation);
    }

    public final LinkedHashMap loadCountryLanguageMap() {
        try {
            InputStream inputStreamOpen = this.context.getAssets().open("country_language_map.json");
            Intrinsics.checkNotNullExpressionValue(inputStreamOpen, "open(...)");
            // UTF-8 is given explicitly, so decoding does not depend on the platform default
            // charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStreamOpen, Charsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String asString;
            // If reading fails, the reader is closed in the finally together with the original
            // error and that error propagates. On success it is closed at line 71.
            try {
                asString = ReaderLines.readText(bufferedReader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableUtil.closeFinally(bufferedReader, th);
                }
            }
            bufferedReader.close();
            TextCodec jsonCodec = this.json;
            jsonCodec.getClass();
            Map<String, CountryEntry> map = (Map) jsonCodec.decodeFromString(new ArrayListSerializer(StringSerializer.INSTANCE, CountryEntry.Companion.serializer(), (byte) 1), asString);
            // Presized for the decoded entry count. LinkedHashMap keeps the keys in the order they
            // were decoded.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapCapacity.forSize(map.size()));
            Iterator<Map.Entry<String, CountryEntry>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, CountryEntry> next = it.next();
                linkedHashMap.put(next.getKey(), next.getValue().languages);
            }
            return linkedHashMap;
        } catch (Throwable throwable) {
            // Any failure, such as a missing asset, malformed JSON or an IOException, reaches the
            // caller unchanged even though it is checked.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
