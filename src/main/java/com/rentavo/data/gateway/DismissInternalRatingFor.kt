/*
 * Dismisses a rating for the logged-in user through the dispatcher.
 */
package com.rentavo.data.gateway

import unnamed.DateFormats
import unnamed.LoginData

internal suspend fun HomeGateway.dismissInternalRatingFor(login: LoginData, ratingId: String) {
    // The device's time zone is read fresh on each call.
    val timezone = DateFormats.dateTimeData().timeZone
    dispatcher.dismissRating(login.xToken, ratingId, timezone, login.userId)
}
