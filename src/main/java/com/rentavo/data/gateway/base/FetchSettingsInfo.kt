/*
 * Fetches the user's settings from the remote settings API and maps the response into a
 * SettingsInfo. Request fields go out together with the device id and app version from
 * AppInfoProvider. Absent nested objects stay null, absent flags become false and an absent tutor
 * list becomes empty.
 */
package com.rentavo.data.gateway.base

import session.SettingsRequest
import settings.Avatar
import settings.Feature
import settings.Goal
import settings.ProfileImage
import settings.SettingsInfo
import settings.Subscription
import settings.Tutor
import settings.Voice
import logging.AppLog
import appinfo.AppInfoProvider
import mapper.DateParser

internal suspend fun UserSettingsInfoGatewayImpl.fetchUserSettingsInfo(input: SettingsRequest): SettingsInfo {
    AppLog.info("Fetching user settings info.....")

    // Supplies the device id and app version, which the SettingsRequest does not carry.
    val appInfo = AppInfoProvider.get()

    val user = settingsInfoApi.fetchSettingsInfo(
        input.userId,
        input.token,
        input.version,
        appInfo.deviceId,
        appInfo.appVersion,
        input.locale
    )

    // Feature takes the response's b, c and a fields in that order, unlike the other mappings,
    // which keep their field order.
    return SettingsInfo(
        id = user.id,
        name = user.name,
        avatar = user.avatar?.let { Avatar(displayName = it.a, url = it.b) },
        subscription = user.subscription?.let { Subscription(code = it.a, endDate = it.b) },
        profileImage = user.profileImage?.let { ProfileImage(it.a, it.b) },
        isPremium = user.isPremium ?: false,
        features = user.features.map { Feature(it.b, it.c, it.a) },
        lastUpdated = user.lastUpdated?.let { DateParser.parse(it) },
        country = user.country,
        timezone = user.timezone,
        rentavoVoice = user.voice?.let { Voice(it.a, it.b) },
        goals = user.goals.map { Goal(it.a, it.b, it.c, it.d, it.e) },
        language = user.language,
        tutors = user.tutors?.map {
            // Tutors keep their response order, and a missing current-tutor flag counts as false.
            Tutor(
                status = it.a,
                displayName = it.b,
                url = it.c,
                isCurrentTutor = it.d ?: false
            )
        } ?: emptyList()
    )
}
