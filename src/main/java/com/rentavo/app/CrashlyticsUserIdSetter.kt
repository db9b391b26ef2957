/*
 * Passes the given id to the wrapped FirebaseCrashlytics instance as its user id.
 */
package com.rentavo.app

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUserIdSetter(
    private val receiver: FirebaseCrashlytics
) {
    operator fun invoke(id: String) {
        receiver.setUserId(id)
    }
}
