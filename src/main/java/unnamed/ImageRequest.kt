/*
 * Holds every setting of one image load as read-only properties. These cover the source data and
 * target, cache keys, and separate cache policies for memory, disk and network. They also cover
 * bitmap format choices, headers, parameters, factories, lifecycle, scale and defaults. Equality
 * and hashing both use all 26 properties, so two requests built separately from the same values
 * compare equal and hash alike. newBuilder starts a builder from an existing request and its
 * context.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.size.Precision
import coil.size.Scale

import okhttp3.Headers

class ImageRequest(
    val context: Context,
    val data: Any,
    val target: Target?,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val bitmapConfig: Bitmap.Config,
    val precision: Precision,
    val transformations: List<Any?>,
    val decoderFactory: SizeResolver,
    val headers: Headers,
    val parameters: Tags,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val memoryCachePolicy: CachePolicy,
    val diskCachePolicy: CachePolicy,
    val networkCachePolicy: CachePolicy,
    val placeholderFactory: CoroutineDispatcherBase,
    val errorFactory: CoroutineDispatcherBase,
    val fallbackFactory: CoroutineDispatcherBase,
    val transitionFactory: CoroutineDispatcherBase,
    val lifecycle: Lifecycle,
    val sizeResolver: Fetcher,
    val scale: Scale,
    val tags: Parameters,
    val extras: ImageRequestOptions,
    val defaults: ImageDefaults,
) {

    /**
     * Hands this request and its context to a new ImageRequestBuilder.
     */
    fun newBuilder(): ImageRequestBuilder {
        return ImageRequestBuilder(this, context)
    }

    /**
     * The identity check is a shortcut; otherwise every property must match by ==, so nullable
     * ones match when both are null. transformations is compared as a List, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequest &&
            context == other.context &&
            data == other.data &&
            target == other.target &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            bitmapConfig == other.bitmapConfig &&
            precision == other.precision &&
            transformations == other.transformations &&
            decoderFactory == other.decoderFactory &&
            headers == other.headers &&
            parameters == other.parameters &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory &&
            transitionFactory == other.transitionFactory &&
            lifecycle == other.lifecycle &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            tags == other.tags &&
            extras == other.extras &&
            defaults == other.defaults
    }

    /**
     * Folds in the same properties equals compares, in declaration order, with the multiply-by-31
     * step, so equal requests give equal hashes. Null target or cache keys add 0. A property added
     * to equals must also be added here, or equal requests could hash differently.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + transformations.hashCode()
        result = 31 * result + decoderFactory.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }
}
