package com.rentavo.app.di;

import com.rentavo.domain.feature_toggles.IBaseEndpointFeature;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class RetrofitProvider implements Provider<Object> {
   public final Provider client;
   public final Provider json;
   public final Provider config;

   public RetrofitProvider(Object module, Provider client, Provider json, Provider config) {
      this.client = client;
      this.json = json;
      this.config = config;
   }

   @Override
   public final Object get() {
      OkHttpClient httpClient = (OkHttpClient) this.client.get();
      Json jsonCodec = (Json) json.get();
      IBaseEndpointFeature networkConfig = (IBaseEndpointFeature) config.get();
      httpClient.getClass();
      jsonCodec.getClass();
      // The base URL is read from the network config, blocking the calling thread.
      // This blocks whichever thread calls get(). A null result is rejected on the next line
      // before any URL is parsed.
      String baseUrl;
      try {
         baseUrl = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new ClientTogglesFetch(networkConfig).invoke(continuation));
      } catch (InterruptedException e) {
         // javac's view of runBlocking; the interrupt stays set for the caller.
         Thread.currentThread().interrupt();
         throw new IllegalStateException(e);
      }
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      // Retrofit's built-in converters go first, then the serialization factory, and finally the
      // platform defaults; a base URL whose last path segment is not empty is rejected.
      return new Retrofit.Builder()
              .client(httpClient)
              .baseUrl(baseUrl)
              .addConverterFactory(KotlinSerializationConverterFactory.create(jsonCodec, MediaType.get("application/json")))
              .build();
   }
}
