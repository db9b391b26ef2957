/*
 * Submits a numeric score for a rating with the device's current time zone.
 */
package com.rentavo.data.gateway

import unnamed.DateFormats
import unnamed.LoginData
import unnamed.RatingRequest

internal suspend fun HomeGateway.putInternalRatingFor(login: LoginData, ratingId: String, rating: Int) {
    val timezone = DateFormats.dateTimeData().timeZone
    // The score is wrapped in a RatingRequest; the token comes first here.
    dispatcher.rateRating(login.xToken, ratingId, timezone, login.userId, RatingRequest(rating))
}
