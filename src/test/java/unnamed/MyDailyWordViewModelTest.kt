/*
 * Builds MyDailyWordViewModel.Impl from real gateways, analytics and playback objects over a
 * LocalBackend that returns a canned word, then loads the word and waits for the card. Firebase
 * sign-in at construction and sign-out in stop bracket each test, and stop also closes the cache's
 * coroutine scope and the backend. The check reads the word, its Spanish translation and the audio
 * data off the loaded card.
 */
package unnamed

import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.Base64FileStore
import com.rentavo.app.ImagePreloader
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.DailyWordEnricher
import com.rentavo.data.gateway.LessonFlowGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.lesson.GetWordInfoUseCase
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.media.playback.impl.PlaybackSessionManager
import com.rentavo.media.playback.impl.di.PlayerPreloader
import com.rentavo.presentation.player.AudioSources
import com.rentavo.presentation.player.PlaybackSessionHolderFactory
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An owned word's card: the word looked up as the practice word screen does. */
@RunWith(RobolectricTestRunner::class)
class MyDailyWordViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Scope for the cache's coroutines; it is cancelled after the test.
     */
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()

    init {
        // A Firebase user is signed in before the view model is built; stop signs out so the next
        // test starts without one.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        scope.cancel()
        backend.close()
    }

    @Test
    fun theCardShowsTheLookedUpWord() {
        // Points Mixpanel at the local machine so its requests go there.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl({ mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> })
        // Auth-state observing is off, and the lambda fails the test if the login provider ever
        // calls it.
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val student = backend.service(StudentApi::class.java)
        val lookup = GetWordInfoUseCase(LessonFlowGatewayImpl(student, backend.service(LearningApi::class.java),
            DailyWordEnricher(student, ImagePreloader(context)), runner), ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()))
        val dispatchers = ChatConfig()
        val playback = PlaybackSessionManager(context, analytics, PlaybackLog(), MediaSourceProvider(), dispatchers,
            MediaPreloader(PlayerPreloader(context, MediaSourceProvider()), dispatchers))
        val vm = MyDailyWordViewModel.Impl(lookup, testStore(), PlaybackSessionHolderFactory(playback, dispatchers),
            AudioSources(Base64FileStore(context), dispatchers), analytics)
        // The body the backend answers with. The card's word, translation and audio are expected
        // from its text, the "es" translation and audioBlob.
        backend.body = """{"text":"hello","translation":{"es":["hola"]},"definitions":[],"is_saved":false,"syllables":null,"audioBlob":"QUJD"}"""

        vm.loadDailyWord("hello")
        val end = System.currentTimeMillis() + 20_000
        // Waits at most 20 s of wall-clock time, idling the main looper in 50 ms steps, until the
        // card is set and busy clears. On a timeout the loop falls through to the assertions,
        // which then fail.
        while ((vm.dailyWord.value == null || vm.busy.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // The translation is the single "es" entry, and the audio data is audioBlob exactly as
        // sent.
        assertEquals(listOf("hello", "hola", "QUJD"), vm.dailyWord.value!!.let { listOf(it.word, it.translation, it.audioBase64.data) })
        assertEquals(false, vm.busy.value)
    }
}
