package com.rentavo.presentation.features.support.contact

import androidx.compose.ui.semantics.SemanticsProperties
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Contact support opens over the app's component with the learner's name and email loaded; with
 * no subject and no message its send is off; a written message turns it on and is sent.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactSupportFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free","email":"ann@example.com","fullName":"Ann"}""")

    @After fun stop() = host.close()

    @Test
    fun anEmptyMessageIsRefusedAndAWrittenOneSent() {
        val fragment = host.start(ContactSupportFragment(), navigation = true)
        host.idleUntil { fragment.viewModel.email.value == "ann@example.com" }
        val send = fragment.getString(R.string.support_contact_send)
        host.idleUntil { host.texts(fragment).contains(send) }
        assertTrue(SemanticsProperties.Disabled in host.clickable(fragment.requireView(), send).config)

        fragment.viewModel.onMessageChanged("The avatar is silent")
        host.idleUntil { host.texts(fragment).contains("The avatar is silent") }
        assertFalse(SemanticsProperties.Disabled in host.clickable(fragment.requireView(), send).config)
        host.tap(fragment.requireView(), send)
        host.idleUntil { fragment.viewModel.uiState.value.supportMessageInfo != null }
        assertTrue(host.requests.toString(), host.requests.any { it.contains("POST") && it.contains("support_message") })
    }
}
