/*
 * Wraps the id and the second string into a Pair, unchanged.
 */
package com.rentavo.presentation.ui.screens.home.takeaways

internal class TakeawayPairMapper {
    suspend operator fun invoke(
        id: String,
        s: String
    ): Pair<String, String> {
        return Pair(id, s)
    }
}
