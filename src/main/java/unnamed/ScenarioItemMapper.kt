/*
 * Copies a content library Scenario field by field into the parcelable ScenarioItem the details
 * screen takes, splitting each localized text into its English and native parts.
 */
package unnamed

import com.rentavo.presentation.parcelable.lessons.ScenarioItem

/** The scenario details screen's item for a content library scenario. */
object ScenarioItemMapper {
    /**
     * Only gender changes name, becoming characterGender.
     */
    @JvmStatic
    fun toScenarioItem(scenario: Scenario): ScenarioItem = ScenarioItem(
        itemId = scenario.itemId,
        title = ScenarioItem.LocalizedText(scenario.title.english, scenario.title.native),
        scenarioDescription = ScenarioItem.LocalizedText(scenario.scenarioDescription.english, scenario.scenarioDescription.native),
        characterName = scenario.characterName,
        characterGender = scenario.gender,
        imageUrl = scenario.imageUrl,
        scenarioType = scenario.scenarioType,
    )
}
