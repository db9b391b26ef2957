/*
 * Returns a value chosen only by the id byte given at construction. Depending on the id, that is
 * null, Unit, DialogType's serializer, a permission name, a newly built holder, or a result
 * fetched from the Braze provider and reflection helpers. The class keeps no result between calls.
 */
package unnamed

import com.braze.configuration.RuntimeAppConfigurationProvider
import com.braze.storage.PushDeliveryDataStoreProvider
import com.braze.storage.PushMaxDataStoreProvider
import com.braze.support.ReflectionUtils
import com.rentavo.data.network.entities.response.home.DialogType

class DefaultProviderSupplier(val id: Byte) : Function0<Any?> {

    override fun invoke(): Any? {
        when (id.toInt()) {
            0 -> return null
            1 -> return null
            else -> return when (id.toInt()) {
                2 -> Unit
                // Ids 3, 4 and 5 all return the same DialogType serializer.
                3 -> DialogType.serializer()
                4 -> DialogType.serializer()
                5 -> DialogType.serializer()
                6 -> DefaultedHolder(StringValueSerializer.INSTANCE, 0)
                7 -> Unit
                8 -> Unit
                9 -> Unit
                10 -> "android.permission.RECORD_AUDIO"
                11 -> Unit
                12 -> Unit
                13 -> Unit
                // Each call with id 14 creates a new AnimatedValueHolder starting at 0.0f.
                14 -> AnimatedValueHolder(androidx.compose.animation.core.a(0.0f, PainterResolver.floatConverter, null, 12))
                15 -> PushDeliveryDataStoreProvider.Companion.a()
                16 -> PushDeliveryDataStoreProvider.Companion.c()
                17 -> PushMaxDataStoreProvider.Companion.b()
                18 -> PushMaxDataStoreProvider.Companion.d()
                19 -> Unit
                20 -> Unit
                21 -> ReflectionUtils.g()
                22 -> ReflectionUtils.d()
                23 -> ReflectionUtils.a()
                24 -> ReflectionUtils.f()
                25 -> ReflectionUtils.c()
                26 -> Unit
                27 -> "android.permission.POST_NOTIFICATIONS"
                28 -> ProvidedDefault()
                else -> RuntimeAppConfigurationProvider.b()
            }
        }
    }

}
