package com.rentavo.avatar.visemes.frames.ondemand

import android.content.Context
import com.rentavo.avatar.visemes.core.api.VisemesApi

/** The entry point the frames_ondemand module ships, as the installed module would hold it. */
object VisemesImpl : VisemesApi {
    override fun getDrawableId(context: Context, name: String): Result<Int> = Result.success(name.length)
}
