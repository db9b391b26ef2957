/*
 * Provider contract that adds a lookup from a resource name to a drawable id, reported through a
 * Result.
 */
package com.rentavo.chat_core.rentavo_face.dynamic_feature

import android.content.Context
import visemesapi.VisemesApiProvider

interface VisemesApi : VisemesApiProvider {
    fun getDrawableId(
        context: Context,
        resName: String,
    ): Result<Int>
}
