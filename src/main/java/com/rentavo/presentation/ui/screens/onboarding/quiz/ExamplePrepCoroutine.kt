/*
 * Prepares one quiz example for playback: the example is resolved to a resource id, a clip file
 * path is looked up for that id, and the example's viseme timings are read from a raw JSON
 * resource. The three results go back together as a triple, which the caller turns into a media
 * item.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz

import android.app.Application
import com.rentavo.presentation.features.avatar.clipFile
import org.json.JSONObject
import unnamed.Viseme

internal class ExamplePrepCoroutine(
    private val viewModel: QuizViewModel,
    private val preparer: suspend (Enum<*>) -> Int,
    private val example: Enum<*>,
    private val resourceLookup: (Enum<*>) -> Int,
) {
    suspend operator fun invoke(): Triple<Int, String?, List<Viseme>> {
        val resourceId = preparer(example)
        val clipFile = clipFile(viewModel.avatarFactory, resourceId)
        val context = viewModel.application as Application
        val rawId = resourceLookup(example)

        // Any missing key or malformed JSON throws from this point on, so the caller's failure
        // path handles it instead of a partial list being returned.
        val rawVisemesJson = context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
        val rootObj = JSONObject(rawVisemesJson)
        val visemesArray = rootObj.getJSONArray("visemes")
        val localVisemes = buildList {
            for (i in 0 until visemesArray.length()) {
                val visemeJson = visemesArray.getJSONObject(i)
                add(
                    Viseme(
                        startTimeSec = visemeJson.getDouble("start_time").toFloat(),
                        endTimeSec = visemeJson.getDouble("end_time").toFloat(),
                        type = visemeJson.getString("viseme_type"),
                    ),
                )
            }
        }
        return Triple(resourceId, clipFile, localVisemes)
    }
}
