/*
 * Handles one analytics event by first merging caller props, the event's own properties and a
 * platform tag. Login and logout events then update the Mixpanel identity, session replay and
 * AppsFlyer user data. Events with an empty name stop after that identity work. AppsFlyer events
 * go only to AppsFlyer, and all other events go to Mixpanel, Firebase and eventLogger.
 */
package com.rentavo.presentation.analytics

import android.content.SharedPreferences
import android.os.Message
import com.appsflyer.AppsFlyerLib
import events.AnalyticsEvent
import events.AppsFlyerEvent
import events.AppsFlyerLoginEvent
import events.AuthEvent
import events.UserLoggedIn
import events.UserLoggedOut
import java.util.concurrent.ExecutionException
import kv.n_2
import lv.e_2
import org.json.JSONException
import org.json.JSONObject
import uy.c_2

suspend fun AnalyticsTracker.trackEvent(props: Map<String, Any>?, event: AnalyticsEvent) {
    // With Kotlin map plus, later maps win on clashing keys, so event properties override caller
    // props and "platform" is always "android".
    val eventProps = props.orEmpty() + event.properties().orEmpty() + mapOf(
        "platform" to "android"
    )

    if (event is AuthEvent) {
        when (event) {
            is UserLoggedIn -> {
                val userId = event.userId
                val email = event.email
                val advertisingId = deviceIdProvider.deviceId()
                c_2.a.a("Identify user on mixpanel, userId: $userId, anonymous: ${mixpanel.f.b()}")
                mixpanel.g(userId, true)
                // Stores the e-mail as a people property only if it is not set yet
                val people = mixpanel.e
                val peopleApi = people.a as n_2
                if (!peopleApi.f()) {
                    try {
                        val emailJson = JSONObject().put("email", email)
                        if (!peopleApi.f()) {
                            try {
                                n_2.a(peopleApi, people.F(emailJson, "\$set_once"))
                            } catch (e: JSONException) {
                                tj.b_2.E("MixpanelAPI.API", "Exception setting people properties")
                            }
                        }
                    } catch (e: JSONException) {
                        tj.b_2.F("MixpanelAPI.API", "set", e)
                    }
                }
                val register = mapOf(
                    "email" to email,
                    "current_device_id" to advertisingId
                )
                // registerToMixPanelOnce keeps keys already present, so an email or
                // current_device_id left from an earlier login is not replaced by this one.
                sendAsync { registerToMixPanelOnce(register) }
                // Session replay follows the current distinct id
                val sessionReplay = e_2.b
                if (sessionReplay != null) {
                    val distinctId = mixpanel.f.b()
                    sessionReplay.g.e.a = distinctId
                }

                c_2.a.h("Identified user: $userId, email: $email")

                // Runs trackEvent again for an AppsFlyerLoginEvent, passing the login event's
                // properties as the caller props.
                trackEvent(event.properties, AppsFlyerLoginEvent())

                // When userId is null the device id is used as the AppsFlyer customer id.
                AppsFlyerLib.getInstance().setCustomerUserId(event.userId ?: appsFlyer.deviceIdProvider.deviceId())

                AppsFlyerLib.getInstance().setAdditionalData(mapOf("email" to (event.email ?: "")))
            }

            is UserLoggedOut -> {
                // Clears the stored Mixpanel identity and super properties
                val identity = mixpanel.f
                // editor.clear() removes every key in that SharedPreferences file, and apply()
                // writes it in the background.
                synchronized(identity) {
                    try {
                        val editor = (identity.a.get() as SharedPreferences).edit()
                        editor.clear()
                        editor.apply()
                        identity.f()
                        identity.d()
                    } catch (e: ExecutionException) {
                        // Both failures leave trackEvent as a RuntimeException, so the reset steps
                        // after this block do not run.
                        throw RuntimeException(e.cause)
                    } catch (e: InterruptedException) {
                        throw RuntimeException(e.cause)
                    }
                }
                val messages = mixpanel.d()
                val message = Message.obtain()
                message.what = 7
                message.obj = kv.b_2()
                messages.b.b(message)
                mixpanel.g(identity.b(), false)
                mixpanel.c()
                val superIdentity = mixpanel.f
                synchronized(superIdentity.g) {
                    // Super properties are replaced under the same identity.g lock that
                    // registerToMixPanelOnce takes, so a concurrent register cannot interleave
                    // with the reset.
                    superIdentity.f = JSONObject()
                    superIdentity.i()
                }
                val sessionReplay = e_2.b
                if (sessionReplay != null) {
                    val distinctId = mixpanel.f.b()
                    sessionReplay.g.e.a = distinctId
                }
                // After logout AppsFlyer gets the device id as customer id and an empty email.
                AppsFlyerLib.getInstance().setCustomerUserId(appsFlyer.deviceIdProvider.deviceId())
                AppsFlyerLib.getInstance().setAdditionalData(mapOf("email" to ""))
            }
        }
    }

    // An empty name still lets the login and logout work above run; only the sends below are
    // skipped.
    if (event.name().isEmpty()) return

    // Only the logged copy drops user_id and email; eventProps, which every destination below
    // receives, still contains them.
    val filteredProps = eventProps.filterKeys { it !in listOf("user_id", "email") }

    c_2.a.a("Sending analytics event: ${event.name()}, properties: $filteredProps")

    if (event is AppsFlyerEvent) {
        sendAsync { sendToAppsFlyer(event, eventProps) }
    } else {
        val name = event.name()
        // The sends run in order, so a failure reported for Mixpanel does not stop Firebase from
        // being tried.
        sendAsync { sendToMixpanel(name, eventProps) }
        sendAsync { sendToFirebase(name, eventProps) }
        // eventLogger.log is not wrapped in sendAsync, so an exception from it reaches the caller.
        eventLogger.log(event, eventProps)
    }
}
