package com.rentavo.presentation.ui.screens.onboarding.quiz

import android.app.Application
import org.json.JSONObject

internal class ExamplePrepCoroutine(
    private val viewModel: QuizViewModel,
    private val preparer: suspend (QuizCheckExample) -> Int,
    private val example: QuizCheckExample,
    private val resourceLookup: (QuizCheckExample) -> Int,
) {
    /**
     * Yields resource id, optional clip file path and visemes parsed from the raw resource.
     */
    suspend operator fun invoke(): Triple<Int, String?, List<Viseme>> {
        val resourceId = preparer(example)
        val clipFile = viewModel.avatarFactory.getClipFile(resourceId)
        val context = viewModel.resourceProvider.application as Application
        val rawId = resourceLookup(example)

        // A missing key or malformed JSON throws here; the click handler catches it.
        val rawVisemesJson = context.resources.openRawResource(rawId).bufferedReader().use { it.readText() }
        val rootObj = JSONObject(rawVisemesJson)
        val visemesArray = rootObj.getJSONArray("visemes")
        val localVisemes = buildList {
            // Keeps the JSON order and narrows the doubles to floats.
            for (i in 0 until visemesArray.length()) {
                val obj = visemesArray.getJSONObject(i)
                add(
                    Viseme(
                        startTime = obj.getDouble("start_time").toFloat(),
                        endTime = obj.getDouble("end_time").toFloat(),
                        visemeType = obj.getString("viseme_type"),
                    ),
                )
            }
        }
        return Triple(resourceId, clipFile, localVisemes)
    }
}
