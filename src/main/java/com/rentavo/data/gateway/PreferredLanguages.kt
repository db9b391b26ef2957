/*
 * Lists the default locale list's language codes in preference order, keeping only the first of
 * any duplicates.
 */
package com.rentavo.data.gateway

import android.os.LocaleList

internal fun DeviceRegionGatewayImpl.getPreferredLanguages(): List<String> {
    val languages = LocaleList.getDefault()
    return (0 until languages.size()).map { languages[it].language }.distinct()
}
