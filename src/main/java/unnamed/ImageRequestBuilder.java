/*
 * Collects the settings for an image request, either from scratch or copied from an existing
 * ImageRequest, and build() turns them into an immutable ImageRequest. Fields left null stand for
 * "unset". build() resolves each of them to a fallback: a default value, a value found from the
 * context, or a value taken from the copied request. build() also stores the builder's unresolved
 * overrides in an ImageRequestOptions, and the copying constructor reads its overrides back from
 * that object (request.extras). This means a copy of a copy keeps only what was set explicitly.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;
import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    public ImageDefaults defaults;
    public Object data;
    public Target target;
    public MemoryCache$Key cacheKey;
    public String diskCacheKey;
    public Precision precision;
    public final List transformations;
    public SizeResolver sizeResolver;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public Boolean allowHardware;
    public HeadersBuilderHolder eventListener;
    public Fetcher fetcher;
    public Scale scale;
    public Lifecycle lifecycle;
    public Fetcher fetcherFactory;
    public Scale fallbackScale;

    /**
     * The copying constructor reads the overridable settings from request.extras and not from the
     * resolved fields of the request.
     */
    public ImageRequestBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.target = request.target;
        this.cacheKey = request.memoryCacheKey;
        this.diskCacheKey = request.diskCacheKey;
        ImageRequestOptions imageRequestOptions = request.extras;
        this.precision = imageRequestOptions.precision;
        this.transformations = request.transformations;
        this.sizeResolver = imageRequestOptions.transformations;
        // Headers are copied into a fresh builder, so adding headers to this builder leaves the
        // source request's headers as they were.
        this.headersBuilder = request.headers.newBuilder();
        this.tags = kotlin.collections.b.q(request.parameters.entries);
        this.allowHardware = imageRequestOptions.allowInexactSize;
        Parameters parameters = request.tags;
        this.eventListener = new HeadersBuilderHolder(parameters);
        this.fetcher = imageRequestOptions.data;
        this.scale = imageRequestOptions.scale;
        // The lifecycle, the fetcher factory and the fallback scale were resolved for the old
        // context. They are reused only when the new context is the same object, and otherwise
        // they are resolved again in build().
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fetcherFactory = request.sizeResolver;
            this.fallbackScale = request.scale;
        } else {
            this.lifecycle = null;
            this.fetcherFactory = null;
            this.fallbackScale = null;
        }
    }

    /**
     * This lazily creates the holder on the first use. Each entry keeps the number and its string
     * form, and a later call with the same key replaces the earlier entry.
     */
    public static void putParameter(ImageRequestBuilder imageRequestBuilder, String str, Number number) {
        String obj = number.toString();
        HeadersBuilderHolder headersBuilderHolder = imageRequestBuilder.eventListener;
        if (headersBuilderHolder == null) {
            headersBuilderHolder = new HeadersBuilderHolder((byte) 0);
            imageRequestBuilder.eventListener = headersBuilderHolder;
        }
        headersBuilderHolder.entries.put(str, new CacheEntry(number, obj));
    }

    public final ImageRequest build() {
        Object obj = this.data;
        // Null data becomes NullRequestData.INSTANCE, so a request built with no data still
        // carries a non-null value.
        if (obj == null) {
            obj = NullRequestData.INSTANCE;
        }
        Object obj2 = obj;
        Target target = this.target;
        MemoryCache$Key memoryCache$Key = this.cacheKey;
        String str = this.diskCacheKey;
        ImageDefaults defaults = this.defaults;
        Bitmap.Config config = defaults.bitmapConfig;
        Precision precision = this.precision;
        if (precision == null) {
            defaults.getClass();
            precision = Precision.AUTOMATIC;
        }
        Precision precision2 = precision;
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            this.defaults.getClass();
            sizeResolver = SizeResolver.DEFAULT;
        }
        SizeResolver sizeResolver2 = sizeResolver;
        Headers.Builder builder = this.headersBuilder;
        // The first constructor always creates a builder. Only the from-scratch constructor leaves
        // it null, and that case gets the shared empty headers.
        Headers builtHeaders = builder != null ? builder.build() : null;
        if (builtHeaders == null) {
            builtHeaders = ConstantsHolder3.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] configArr = ConstantsHolder3.BITMAP_CONFIGS;
        }
        Headers headers = builtHeaders;
        LinkedHashMap linkedHashMap = this.tags;
        // The map is wrapped as unmodifiable, so changes made to the builder after build() do not
        // reach the request's tags. A null map gives Tags.EMPTY.
        Tags tags = linkedHashMap != null ? new Tags(ComposeScreenHelpers.toUnmodifiableMap(linkedHashMap)) : null;
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        Tags tags2 = tags;
        Boolean bool = this.allowHardware;
        boolean booleanValue;
        // If this is unset, it defaults to true.
        if (bool != null) {
            booleanValue = bool.booleanValue();
        } else {
            this.defaults.getClass();
            booleanValue = true;
        }
        this.defaults.getClass();
        this.defaults.getClass();
        // All three cache policy arguments below get ENABLED whatever the defaults hold.
        CachePolicy cachePolicy = CachePolicy.ENABLED;
        this.defaults.getClass();
        this.defaults.getClass();
        ImageDefaults imageDefaults = this.defaults;
        CoroutineDispatcherBase coroutineDispatcherBase = imageDefaults.interceptorDispatcher;
        CoroutineDispatcherBase coroutineDispatcherBase2 = imageDefaults.fetcherDispatcher;
        CoroutineDispatcherBase coroutineDispatcherBase3 = imageDefaults.decoderDispatcher;
        CoroutineDispatcherBase coroutineDispatcherBase4 = imageDefaults.transformationDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // An explicit lifecycle, or one carried over from the same context, skips the search.
        if (lifecycle == null) {
            // Walk the context wrappers until a lifecycle owner is found
            Context context2 = context;
            while (true) {
                if (context2 instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context2).getLifecycle();
                    break;
                }
                if (!(context2 instanceof ContextWrapper)) {
                    break;
                }
                context2 = ((ContextWrapper) context2).getBaseContext();
            }
            // This covers a context chain with no LifecycleOwner, such as an application context.
            if (lifecycle == null) {
                lifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        Lifecycle lifecycle2 = lifecycle;
        Fetcher fetcher = this.fetcher;
        // Fallback order: an explicit fetcher, then the copied fetcherFactory, then a new
        // DisplayFetcher for this context.
        if (fetcher == null) {
            Fetcher fetcher2 = this.fetcherFactory;
            if (fetcher2 == null) {
                fetcher2 = new DisplayFetcher(context);
            }
            fetcher = fetcher2;
        }
        Fetcher fetcher3 = fetcher;
        Scale scale = this.scale;
        // Fallback order: an explicit scale, then the copied fallback scale, then FIT.
        if (scale == null) {
            scale = this.fallbackScale;
            if (scale == null) {
                if (this.fetcher instanceof StateHolderMarker) {
                    // throws NullPointerException
                    throw null;
                }
                scale = Scale.FIT;
            }
        }
        HeadersBuilderHolder headersBuilderHolder = this.eventListener;
        // Parameters are also wrapped as unmodifiable. Without a holder they become
        // Parameters.EMPTY.
        Parameters parameters = headersBuilderHolder != null ? new Parameters(ComposeScreenHelpers.toUnmodifiableMap(headersBuilderHolder.entries)) : null;
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // The options object receives the raw, unresolved fetcher, scale, size resolver, precision
        // and allowHardware, so nulls stay null there.
        return new ImageRequest(context, obj2, target, memoryCache$Key, str, config, precision2, this.transformations, sizeResolver2, headers, tags2, booleanValue, false, cachePolicy, cachePolicy, cachePolicy, coroutineDispatcherBase, coroutineDispatcherBase2, coroutineDispatcherBase3, coroutineDispatcherBase4, lifecycle2, fetcher3, scale, parameters, new ImageRequestOptions(this.fetcher, this.scale, this.sizeResolver, this.precision, this.allowHardware), this.defaults);
    }

    /**
     * The from-scratch constructor starts with shared defaults and every override unset. Headers,
     * tags and parameters are left null, and build() replaces them with empty values.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.DEFAULT;
        this.data = null;
        this.target = null;
        this.cacheKey = null;
        this.diskCacheKey = null;
        this.precision = null;
        this.transformations = EmptyList.INSTANCE;
        this.sizeResolver = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = null;
        this.eventListener = null;
        this.fetcher = null;
        this.scale = null;
        this.lifecycle = null;
        this.fetcherFactory = null;
        this.fallbackScale = null;
    }
}
