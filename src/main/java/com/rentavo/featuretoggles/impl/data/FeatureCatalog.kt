/*
 * Defines the toggleable features and their default param values. The storage's toFeatures builds
 * its list from these entries and lays stored overrides over them. So a feature missing here gets
 * no override read for it.
 */
package com.rentavo.featuretoggles.impl.data

import model.BooleanFeature
import model.Feature
import model.InputParam
import model.InputValidator
import model.MultiChoiceFeature
import model.SingleChoiceParam

/** The features the feature toggles screen offers, in the order it lists them. */
internal object FeatureCatalog {
    /**
     * A feature's key is the preference key its state is stored under, and an input param's key is
     * where its value is stored. Renaming either leaves the old stored value unread. The two
     * recording inputs default to 1500 and 500 and accept numbers.
     */
    val features: List<Feature> = listOf(
        MultiChoiceFeature(
            key = "base-url",
            title = "Base URL",
            options = listOf(
                SingleChoiceParam(
                    key = "base-url-selection",
                    title = "URL Suggestions",
                    options = listOf("CUSTOM" to "Custom", "PRODUCTION" to "https://application.service.example/2.1/"),
                    currentKey = "CUSTOM",
                ),
            ),
        ),
        MultiChoiceFeature(
            key = "device-region",
            title = "Device Region Override",
            options = listOf(InputParam(key = "region-custom", title = "Custom Region Code", value = "")),
        ),
        MultiChoiceFeature(
            key = "audio-recording",
            title = "Audio Recording Settings",
            options = listOf(
                InputParam("silence-threshold", "Silence Threshold (ms)", "1500", InputValidator.Number),
                InputParam("speech-debounce", "Speech Debounce (ms)", "500", InputValidator.Number),
            ),
        ),
        BooleanFeature(key = "resume-chat-new-impl", title = "Resume Chat New Implementation"),
        BooleanFeature(key = "sso-login", title = "SSO Login"),
    )
}
