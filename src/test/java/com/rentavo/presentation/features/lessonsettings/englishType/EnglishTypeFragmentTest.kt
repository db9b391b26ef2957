package com.rentavo.presentation.features.lessonsettings.englishType

import com.rentavo.app.App
import com.rentavo.presentation.features.FeatureFragmentHost
import com.rentavo.start.StartRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The English type screen opens over the app's component and lists the types it loaded. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnglishTypeFragmentTest {
    private val host = FeatureFragmentHost("""{"userId":"u8","userType":"free","englishDialect":"british","voiceSpeed":"relaxed"}""")

    @After fun stop() = host.close()

    @Test
    fun theScreenShowsTheTypesItsViewModelLoaded() {
        val fragment = host.start(EnglishTypeFragment())
        host.idleUntil { fragment.viewModel.options.value.isNotEmpty() }
        val names = fragment.viewModel.options.value.map { it.displayName }
        host.idleUntil { host.texts(fragment).containsAll(names) }
        assertTrue(host.texts(fragment).toString(), names.size == 2 && host.texts(fragment).containsAll(names))
    }
}
