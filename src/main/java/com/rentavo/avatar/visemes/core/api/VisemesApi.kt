package com.rentavo.avatar.visemes.core.api

import android.content.Context

/**
 * Callers must unwrap the Result; a success holds the drawable resource ID for the given name.
 */
interface VisemesApi {

    /**
     * Resolves a viseme image resource ID by its identifier key.
     *
     * @param context Android context required to resolve the resource.
     * @param name    Viseme identifier.
     * @return        Result holding the drawable resource ID.
     */
    fun getDrawableId(context: Context, name: String): Result<Int>

}
