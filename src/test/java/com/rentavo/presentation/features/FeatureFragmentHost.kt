package com.rentavo.presentation.features

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import androidx.navigation.fragment.FragmentNavigator
import backend.BackendStandIn
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.app.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.time.Duration
import java.time.LocalDateTime
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Waits out a day's last five minutes: the app and the backend's stand-in each read today's date
 * (a streak's days, a learner's first day), so a test runs within one day.
 */
fun startWithinOneDay() {
    val now = LocalDateTime.now()
    val left = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay())
    if (left < Duration.ofMinutes(5)) Thread.sleep(left.toMillis() + 1_000)
}

/**
 * A feature screen as the app opens it: the fragment is added to an activity under App (whose
 * component injects it), a signed-in user, and the backend at the app's address answering the
 * device config as the start's stand-in does and every other call with [body]; with no body, the
 * backend's stand-in ([standIn]) answers.
 */
class FeatureFragmentHost(body: String? = null) : AutoCloseable {
    init { startWithinOneDay() }
    private val address = URI(RuntimeEnvironment.getApplication().getString(R.string.backend_base_url))
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val standIn = if (body == null) BackendStandIn(address.toString()) else null
    private val backend = if (body == null) null else HttpServer.create(InetSocketAddress(address.host, address.port), 0).apply {
        createContext("/") { ex ->
            requests += "${System.currentTimeMillis()} ${ex.requestMethod} ${ex.requestURI}"
            val version = Regex("app_version=([^&]*)").find(ex.requestURI.rawQuery.orEmpty())?.groupValues?.get(1)
            val answer = if (ex.requestURI.path.contains("/metadata/")) """{"dataConfig":{"minSupportedAppVersion":"$version"}}""" else body
            val bytes = answer.encodeToByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
        // The device's Play services package as the start's launcher installs it.
        com.rentavo.start.installPlayServicesPackage()
    }

    /** The activities [start] made, destroyed on [close]: a screen left running would go on answering the next test's sign-in and backend. */
    private val activities = mutableListOf<ActivityController<FragmentActivity>>()

    /**
     * Adds [fragment] with [arguments]; with [navigation] its view finds a nav controller standing
     * on one destination (as a nav host gives the screens that read their back stack entry).
     */
    fun <F : Fragment> start(fragment: F, arguments: Bundle? = null, navigation: Boolean = false): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { activities += it }.get()
        if (navigation) {
            val controller = NavHostController(activity).apply {
                setLifecycleOwner(activity)
                setViewModelStore(activity.viewModelStore)
                navigatorProvider.addNavigator(ScreenNavigator())
                graph = createGraph(startDestination = "screen") {
                    destination(NavDestinationBuilder(navigatorProvider.getNavigator(ScreenNavigator::class.java), "screen"))
                }
            }
            Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, controller)
        }
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper until [done] or 60 s. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // State written off the main thread reaches the screens as a frame's apply would take it.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        // What each thread was doing when the state did not come, for the report.
        Looper.getMainLooper().dump({ System.err.println(it) }, "main looper ")
        Thread.getAllStackTraces().forEach { (thread, stack) -> System.err.println("${thread.name} ${thread.state}\n  " + stack.joinToString("\n  ")) }
    }

    /** The texts the fragment's Compose screen shows, once laid out (as a test rule reads them). */
    fun texts(fragment: Fragment): List<String> = texts(fragment.requireView())

    /** The texts [view]'s Compose screen shows (a dialog's window, say), once laid out. */
    fun texts(view: View): List<String> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2340)
        // The layout pass a frame runs: a lazy list composes its items only when measured, and the
        // view's measure above is skipped while its size stays the same.
        val root = view.root()!!.apply { measureAndLayoutForTest() }
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** The clickable node on [view]'s Compose screen that shows [label]. */
    fun clickable(view: View, label: String): SemanticsNode =
        view.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true && SemanticsActions.OnClick in node.config }

    /** Taps that node and lets the main looper run. */
    fun tap(view: View, label: String) {
        clickable(view, label).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the node on [view]'s Compose screen that shows [label] for [millis] ms of the main looper's clock, then lets go. */
    fun hold(view: View, label: String, millis: Long) {
        val root = view.root()!!
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .single { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        val at = node.boundsInRoot.center
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int) = (root as View).dispatchTouchEvent(
            MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at.x, at.y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN },
        )
        touch(MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        touch(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the text field on [view]'s Compose screen and lets the main looper run. */
    fun type(view: View, text: String) {
        view.root()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).single { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The initial graph, its fragment destinations only standing on the back stack. */
    fun initialGraph(): NavHostController = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(FragmentScreenNavigator())
        setGraph(R.navigation.initial_nav_graph)
    }

    /** The initial graph gone into the onboarding. */
    fun onboardingGraph(): NavHostController = initialGraph().apply { navigate(R.id.action_global_to_onboarding) }

    @Navigator.Name("fragment")
    private class FragmentScreenNavigator : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    private fun View.root(): RootForTest? =
        this as? RootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).root() } }

    /** Destinations that only stand on the back stack. */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    override fun close() {
        activities.forEach { it.close() }
        FirebaseAuth.getInstance().signOut()
        backend?.stop(0)
        standIn?.close()
    }
}
