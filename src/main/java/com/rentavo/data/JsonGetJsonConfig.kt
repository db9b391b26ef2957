package com.rentavo.data

import kotlinx.serialization.json.JsonBuilder

/**
 * Decoding tolerates unknown keys, loosely quoted input, and nulls or unknown enum values where a
 * property has a default. The app's Json is built with it (AppComponent's ProviderFactory3 #27).
 */
internal object JsonGetJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) =
        builder.run {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
}
