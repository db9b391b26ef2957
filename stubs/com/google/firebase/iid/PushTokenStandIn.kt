// Stands in for the push token service that Firebase Messaging gets its token from: Google's FCM
// registration, reached through Play services, which can't be had here. It plugs in where Firebase
// takes another token provider, firebase-iid-interop's FirebaseInstanceIdInternal: when a component
// provides one, FirebaseMessaging.getToken() asks it. PushTokenStandInRegistrar provides it; the
// manifest's ComponentDiscoveryService names the registrar. The token is made once for the install
// (32 random bytes, URL-safe Base64) and kept in the app's preferences, as FCM keeps a token until it
// is deleted; deleteToken drops it, and the next ask makes a new one, told to the new-token listeners.
package com.google.firebase.iid

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList

class PushTokenStandIn(context: Context) : FirebaseInstanceIdInternal {
    private val kept = context.getSharedPreferences("push_token_stand_in", Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = kept.getString("id", null) ?: random().also { kept.edit().putString("id", it).apply() }

    override fun getToken(): String? = kept.getString("token", null)

    override fun getTokenTask(): Task<String> = Tasks.forResult(token())

    override fun deleteToken(senderId: String, scope: String) {
        kept.edit().remove("token").apply()
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }

    @Synchronized
    private fun token(): String = getToken() ?: random().also { token ->
        kept.edit().putString("token", token).apply()
        listeners.forEach { it.onNewToken(token) }
    }

    private fun random(): String =
        Base64.encodeToString(ByteArray(32).also(SecureRandom()::nextBytes), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}

/** Provides [PushTokenStandIn] to Firebase's components, over the app's context. */
class PushTokenStandInRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(FirebaseApp::class.java))
            .factory { container -> PushTokenStandIn(container.get(FirebaseApp::class.java).applicationContext) }
            .build(),
    )
}
