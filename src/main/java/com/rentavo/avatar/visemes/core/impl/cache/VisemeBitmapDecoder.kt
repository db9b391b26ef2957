/*
 * Resolves a SignedTag's label to a drawable resource id and decodes it into a BitmapEntry. It
 * looks first among the app's own drawables and then through the visemes feature instance from
 * VisemesFeatureLoaderImpl. A lookup miss or a decode failure is logged and returns null instead
 * of throwing.
 */
package com.rentavo.avatar.visemes.core.impl.cache

import android.content.Context
import unnamed.BitmapEntry
import unnamed.Logger as VisemesLogger
import unnamed.SignedTag
import com.rentavo.avatar.visemes.core.api.VisemesApi
import com.rentavo.avatar.visemes.core.impl.feature.VisemeApiResNotFoundException
import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal class VisemeBitmapDecoder(
    private val context: Context,
    private val drawableDecoder: DrawableDecoder,
    private val apiLoader: VisemesFeatureLoaderImpl,
) {
    suspend fun decode(key: SignedTag, lastUsed: Long): BitmapEntry? {
        val startDecode = System.currentTimeMillis()
        // Keeps the text after the last dot, so "a.b.mouth_o" gives "mouth_o"; a label without a
        // dot is used whole.
        val drawableName = key.label.substringAfterLast('.', key.label)
        // getIdentifier yields 0 when the package has no drawable of that name, which the check
        // below relies on.
        val resIdLocal = context.resources.getIdentifier(
            drawableName,
            "drawable",
            context.packageName,
        )
        // Drawables not bundled with the app are looked up through the loaded visemes feature.
        val resId = if (resIdLocal != 0) {
            resIdLocal
        } else {
            apiLoader.instanceOrNull()
                ?.getDrawableId(context, drawableName)
                ?.getOrNull()
                ?: run {
                    VisemesLogger.logger.d(VisemeApiResNotFoundException(drawableName), null)
                    return null
                }
        }
        val bitmap = runCatching { drawableDecoder.decode(resId) }
            .onFailure { throwable ->
                currentCoroutineContext().ensureActive()
                VisemesLogger.logger.d(throwable, null)
            }
            .getOrNull() ?: return null
        val endDecode = System.currentTimeMillis()
        // timestampMillis takes the caller's lastUsed rather than decode time.
        return BitmapEntry(
            key = key,
            bitmap = bitmap,
            timestampMillis = lastUsed,
        )
    }
}
