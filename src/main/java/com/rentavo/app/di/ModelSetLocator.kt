package com.rentavo.app.di

import com.rentavo.dynamic_feature.ModelPack
import com.rentavo.dynamic_feature.ModelPackLoaderImpl
import java.io.File

/**
 * Maps every model pack to the "avatar_models" entry of the loaded files, or returns `null` when
 * the files or that entry are not available.
 */
internal class ModelSetLocator(
    private val holder: ModelPackLoaderImpl,
) {
    operator fun invoke(): Map<ModelPack, File>? = when (val pack = holder.assetDirs()) {
        null -> null
        else -> ModelPack.entries.associateWith {
            // Every pack maps to the same file. A missing entry makes invoke itself return null,
            // because associateWith is inline.
            pack["avatar_models"] ?: return null
        }
    }
}
