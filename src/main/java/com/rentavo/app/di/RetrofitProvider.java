package com.rentavo.app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import unnamed.ApiClient;
import unnamed.BlockingRunner;
import unnamed.DefaultConverters;
import unnamed.Errors;
import unnamed.JsonCodec;
import unnamed.JsonConverterFactory;
import unnamed.JsonSerializer;
import unnamed.MainThreadExecutor;
import unnamed.NetworkConfig;
import unnamed.NetworkModuleHolder;
import unnamed.PlatformDefaults;
import unnamed.Platforms;
import unnamed.Provider3;
import unnamed.Provider4;
import unnamed.ProviderFactory2;
import unnamed.ProviderFactory3;
import unnamed.SerializationConverterFactory;

public final class RetrofitProvider implements Provider3 {
   public final Provider4 client;
   public final Provider4 json;
   public final ProviderFactory2 config;

   public RetrofitProvider(NetworkModuleHolder module, Provider4 client, ProviderFactory3 json, ProviderFactory2 config) {
      this.client = client;
      this.json = json;
      this.config = config;
   }

   @Override
   public final Object get() {
      OkHttpClient httpClient = (OkHttpClient) this.client.get();
      JsonCodec jsonCodec = (JsonCodec) json.get();
      NetworkConfig networkConfig = (NetworkConfig) config.get();
      httpClient.getClass();
      jsonCodec.getClass();
      // Converter order is preserved: DefaultConverters goes first, then the JSON factory, then
      // the serialization factory, and finally the platform defaults.
      ArrayList converterFactories = new ArrayList<>();
      ArrayList callAdapterFactories = new ArrayList<>();
      converterFactories.add(new JsonConverterFactory(jsonCodec));
      Pattern typePattern = MediaType.d_2;
      MediaType mediaType = MediaType.Companion.a("application/json");
      JsonSerializer serializer = new JsonSerializer(jsonCodec);
      converterFactories.add(new SerializationConverterFactory(mediaType, serializer));
      // The base URL is read from the network config, blocking the calling thread.
      NetworkModule$getClient$1 readBaseUrl = new NetworkModule$getClient$1(networkConfig, null);
      // This blocks whichever thread calls get(). A null result is rejected on the next line
      // before any URL is parsed.
      String baseUrl = (String) BlockingRunner.runBlocking(EmptyCoroutineContext.a, readBaseUrl);
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      HttpUrl.Builder builder = new HttpUrl.Builder();
      builder.b(null, baseUrl);
      HttpUrl url = builder.a();
      ArrayList pathSegments = url.f;
      if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
         MainThreadExecutor callbackExecutor = Platforms.callbackExecutor;
         PlatformDefaults platform = Platforms.platform;
         // No custom call adapters are added, so this list holds only the platform defaults.
         ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
         List defaultAdapterFactories = platform.defaultCallAdapterFactories(callbackExecutor);
         adapterFactories.addAll(defaultAdapterFactories);
         List defaultConverterFactories = platform.defaultConverterFactories();
         int defaultCount = defaultConverterFactories.size();
         // The extra 1 is for DefaultConverters. With the two factories above and, say, three
         // platform defaults, the capacity is 6.
         int capacity = converterFactories.size() + 1 + defaultCount;
         ArrayList allConverterFactories = new ArrayList<>(capacity);
         allConverterFactories.add(new DefaultConverters((byte) 0));
         allConverterFactories.addAll(converterFactories);
         allConverterFactories.addAll(defaultConverterFactories);
         // Both lists are wrapped unmodifiable, so ApiClient cannot change them through these
         // references.
         List converters = Collections.unmodifiableList(allConverterFactories);
         List adapters = Collections.unmodifiableList(adapterFactories);
         defaultAdapterFactories.size();
         return new ApiClient(httpClient, url, converters, adapters, callbackExecutor);
      }
      // A base URL whose last path segment is not empty is rejected here instead of building a
      // client.
      Errors.throwIllegalArgument(url, "baseUrl must end in /: ");
      return null;
   }
}
