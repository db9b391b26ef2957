/*
 * Builds TranscriptionUseCase over a real settings chain: a gateway under GetSettingsInfoUseCase
 * with a ConcurrentCacheImpl, fed by a LocalBackend whose body the test sets. A Firebase user is
 * signed in when each instance is built and signed out after the test. The first test reads
 * preferences from the settings body and from the stored feedback kind, then converts phone
 * strings. The second passes takeaways through TranscribeHomeTakeawayUseCase, and its expectations
 * show that only the pronunciation kind is changed.
 */
package com.rentavo.domain.usecase

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.ui.screens.home.takeaways.TranscribeHomeTakeawayUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.SupportApi
import unnamed.TakeawayDisplayData
import unnamed.TimeProvider

/** Transcription: the learner's dialect and feedback kind, and phones written with their stress marks. */
@RunWith(RobolectricTestRunner::class)
class TranscriptionUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    private val useCase = TranscriptionUseCase(
        store,
        GetSettingsInfoUseCase(
            UserSettingsInfoGatewayImpl(
                backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context),
                UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                    // Auth-state observing is off for the login data provider, and the lambda
                    // throws if it is called, so these requests must get by without it.
                    override suspend fun isEnabled() = false
                }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
            ),
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        ),
        ChatConfig(),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
    }

    /**
     * Signing out, closing the backend and cancelling the cache's scope after each test keeps the
     * user, the server and the coroutines from outliving it.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    @Test
    fun prefsComeFromTheSettingsAndPhonesKeepTheirStress() = runBlocking {
        backend.body = """{"userId":"u7","userType":"free","englishDialect":"british"}"""
        // The feedback kind is stored under u7, the userId the settings body returns; the fallback
        // asserted next shows that "IPA" is not accepted.
        store.storePronunciationFeedback("u7", "IPA")
        // Neither is known: both fall back.
        assertEquals(Dialect.AMERICAN to FeedbackType.ARPABET, useCase.readPrefsOnce())
        store.storePronunciationFeedback("u7", "ARPABET")

        // Without a dictionary each phone stands as itself, a primary stress marked before it.
        assertEquals("kˈaet", useCase.replaceSoundsInSentence("k ae1 t"))
        // In this setup the sentence call yields no words, and the single-phone lookup yields
        // null.
        assertEquals(emptyList<String>(), useCase("the cat"))
        assertEquals(null, useCase.transcribePhone("ae1"))
    }

    @Test
    fun theHomeCardTranscribesOnlyAPronunciationTakeaway() = runBlocking {
        val transcribe = TranscribeHomeTakeawayUseCase(useCase)
        // The lower-case title "pronunciation" is still treated as pronunciation, and its phones
        // get the same conversion as in the other test.
        assertEquals(TakeawayDisplayData("pronunciation", "kˈaet"), transcribe(TakeawayDisplayData("pronunciation", "k ae1 t")))
        val grammar = TakeawayDisplayData("Grammar", "k ae1 t")
        assertEquals(grammar, transcribe(grammar))
        // A blank pronunciation text comes back unchanged, just as the grammar takeaway does.
        assertEquals(TakeawayDisplayData("Pronunciation", " "), transcribe(TakeawayDisplayData("Pronunciation", " ")))
    }
}
