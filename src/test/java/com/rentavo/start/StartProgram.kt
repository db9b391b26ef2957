package com.rentavo.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import backend.EventsStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README, "Starting the program"): Robolectric creates the manifest's
 * Application, the manifest's launcher activity is launched, and its first screen is written to
 * target/start: first-screen.txt (the views and the Compose text on screen) and first-screen.png
 * (drawn by Robolectric's native graphics). With `-Dwalk=FILE` the steps of FILE follow, one a
 * line (see [walkStep]; `restart` opens the app again from the launcher, see [restart]), and the
 * screen after each is written as `NN-verb.txt` and `.png`.
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // The backend's and the events service's stand-ins answer on this machine, at the app's settings;
        // the Play Store's billing service is on the device.
        val app = RuntimeEnvironment.getApplication()
        val backend = BackendStandIn(app.getString(R.string.backend_base_url))
        val events = EventsStandIn(app.getString(R.string.events_server_host), app.getString(R.string.events_server_port).toInt())
        installStoreHost(app)
        val out = File("target/start").apply { mkdirs() }
        // The microphone hears the learner speak (a loud tone), taken in as fast as a phone's: 256 samples each 16 ms.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                    Thread.sleep(16)
                    val size = minOf(256, sizeInShorts)
                    for (i in 0 until size) audioData[offsetInShorts + i] = if (i / 20 % 2 == 0) 12000 else -12000
                    return size
                }
            }
        }
        events.use { backend.use {
            // A walk runs on a phone's screen: the onboarding's longest lists show whole under their titles.
            if (!System.getProperty("walk").isNullOrBlank()) RuntimeEnvironment.setQualifiers("w400dp-h850dp")
            // -Dstart.settle=SECONDS: how long the first screen settles before the walk (the splash shows for about two).
            val screen = launchFirstScreen(Duration.ofMillis(((System.getProperty("start.settle")?.toDoubleOrNull() ?: 5.0) * 1000).toLong()))
            write(out, "first-screen", screen)
            // The walk (-Dwalk=FILE,FILE...): one step a line, the files in order, each screen after it written as NN-step.
            val walk = System.getProperty("walk")?.takeIf { it.isNotBlank() } ?: return
            var activity = screen.activity
            walk.split(',').flatMap { File(it.trim()).readLines() }.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { index, step ->
                println("Step ${index + 1}: $step")
                // `restart`: the app closed and opened again from the launcher; the walk goes on in the new activity.
                val note = if (step == "restart") { activity = restart(activity); null } else walkStep(shown(activity), step)
                write(out, "%02d-%s".format(index + 1, step.substringBefore(' ')), capture(shown(activity)), note)
            }
        } }
    }

    private fun write(out: File, name: String, screen: FirstScreen, note: String? = null) {
        val text = listOfNotNull(note, screen.text).joinToString("\n")
        File(out, "$name.txt").writeText(text)
        File(out, "$name.png").outputStream().use { screen.image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(text)
        println("Written: ${File(out, "$name.txt").absolutePath}, ${File(out, "$name.png").absolutePath}")
    }
}

class FirstScreen(val activity: Activity, val text: String, val image: Bitmap)

/** Launches the launcher activity that the manifest names, as a phone's launcher does. */
fun launchFirstScreen(settle: Duration = Duration.ofSeconds(5)): FirstScreen {
    val app = RuntimeEnvironment.getApplication()
    val intent = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity" }
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // Frames wait for the clock, as on a phone: an endless animation (the first screen's loader)
    // would otherwise advance it frame after frame and never let the looper go idle.
    ShadowChoreographer.setPaused(true)
    installPlayServicesPackage()
    if (watched.add(app)) app.registerActivityLifecycleCallbacks(Rebuilds())
    val controller: ActivityController<out Activity> = Robolectric.buildActivity(type, intent).setup()
    launched[controller.get()] = controller
    // The looper's clock goes with the wall clock, as on a phone: the start's work off the main
    // thread (the backend's answers, the sign-in check's waits) takes real time.
    settle(settle)
    return capture(controller.get())
}

/**
 * The device's Play services package, not Google's (no Google signature): Google's APIs answer
 * SERVICE_INVALID at once, as where Play services can't be used, instead of queueing their calls
 * until the user installs them (Google Sign-In's sign-out at log out would wait for ever).
 */
fun installPlayServicesPackage() {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.google.android.gms"
        longVersionCode = 12451000
        applicationInfo = ApplicationInfo().apply { packageName = "com.google.android.gms" }
    })
}

/** The apps whose rebuilt activities [Rebuilds] follows, one follower an app (a restart launches again in the same app). */
private val watched = Collections.newSetFromMap(WeakHashMap<Application, Boolean>())

/** The activities that the app rebuilt (Activity.recreate, as a change of the app's language does), each to the one rebuilt in its place. */
private val rebuilt = WeakHashMap<Activity, Activity>()

/** The activity on screen in place of [activity]: the one that the app rebuilt it as, else [activity] itself. */
fun shown(activity: Activity): Activity = rebuilt[activity]?.let(::shown) ?: activity

/**
 * Follows the activities that the app rebuilds. Robolectric's rebuild (ActivityController.recreate)
 * gives the new window the focus at once, which needs the window's root that its first frame
 * attaches; with the frames waiting for the clock, the rebuild idles the looper without moving the
 * clock and finds no root. So the time of a frame passes as the rebuilt activity is shown (a task
 * queued as it resumes, ahead of the window's first frame), and that frame is drawn.
 */
private class Rebuilds : Application.ActivityLifecycleCallbacks {
    private var replaced: Activity? = null
    override fun onActivityDestroyed(activity: Activity) { if (activity.isChangingConfigurations) replaced = activity }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        rebuilt[replaced ?: return] = activity
        replaced = null
    }
    override fun onActivityResumed(activity: Activity) {
        if (activity in rebuilt.values) Handler(Looper.getMainLooper()).post { ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay()) }
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The launcher activities launched and running, each with its controller (a restart finishes it through it). */
private val launched = WeakHashMap<Activity, ActivityController<out Activity>>()

/**
 * A second launch, as a user who closes the app and opens it again from the launcher: the running
 * [activity] is finished (paused, stopped and destroyed) and the manifest's launcher activity is
 * launched anew in the same process (App, the stand-ins and what they keep stay); its first screen
 * settles for [settle]. Returns the new activity.
 */
fun restart(activity: Activity, settle: Duration = Duration.ofSeconds(5)): Activity {
    shown(activity).finish()
    requireNotNull(launched.remove(activity)) { "the activity was not launched from the launcher" }.pause().stop().destroy()
    return launchFirstScreen(settle).activity
}

/**
 * The launcher activities still running as a test ends are finished, as when the app's process
 * ends: their screens' recomposers ask for no frames in a later test of the same JVM (whose
 * choreographer, reset, draws each frame asked for at once, and the looper would never go idle).
 */
fun finishLaunched() {
    launched.values.filter { !it.get().isDestroyed }.forEach { it.get().finish(); it.pause().stop().destroy() }
    launched.clear()
}

/** Runs the main looper for [time], its clock going with the wall clock. */
fun settle(time: Duration) {
    val step = Duration.ofMillis(100)
    repeat((time.toMillis() / step.toMillis()).toInt()) {
        Thread.sleep(step.toMillis())
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}

/**
 * One step of a walk, as a user does it: `tap TEXT` (the Compose node or the view showing TEXT, or
 * the clickable one that holds it, in the top window: a dialog's while one shows; on a disabled
 * control it does nothing; `tap TEXT #N` the Nth showing TEXT), `press TEXT` (a long press on the
 * Compose node showing TEXT), `type TEXT` (into the focused field), `back`, `allow` (the permission
 * asked for), `wait SECONDS`, `open URI` (a link into the app, as the browser's redirect back);
 * then the screen settles for two seconds. Returns what a tap on a disabled control says, the text
 * of a toast shown during the step and the pages the step opened outside the app.
 */
fun walkStep(activity: Activity, step: String): String? {
    val verb = step.substringBefore(' ')
    val text = step.substringAfter(' ', "")
    val toasts = ShadowToast.shownToastCount()
    val note = when (verb) {
        "tap" -> tap(activity, text)
        "press" -> tap(activity, text, SemanticsActions.OnLongClick)
        "type" -> { type(activity, text); null }
        "back" -> { activity.onBackPressed(); null }
        "allow" -> { allow(activity); null }
        "wait" -> { settle(Duration.ofMillis((text.toDouble() * 1000).toLong())); null }
        // A link that comes into the app from outside (the browser's redirect back): MainActivity gets it as its new intent.
        "open" -> { activity.javaClass.getMethod("onNewIntent", Intent::class.java).invoke(activity, Intent(Intent.ACTION_VIEW, Uri.parse(text))); null }
        else -> error("unknown step: $step")
    }
    settle(Duration.ofSeconds(2))
    if (runStartedForResult(activity)) settle(Duration.ofSeconds(2))
    // A toast is drawn in no window the walk captures: the step's note says what it showed.
    val toast = if (ShadowToast.shownToastCount() > toasts) "Toast: ${ShadowToast.getTextOfLatestToast()}" else null
    // What the step opened outside the app (a page in the browser).
    val outside = generateSequence { shadowOf(activity.application).nextStartedActivity }.mapNotNull { it.dataString }
        .map { "Opened outside the app: $it" }.toList()
    return (listOfNotNull(note, toast) + outside).joinToString("\n").ifEmpty { null }
}

/**
 * As a phone does: an activity that the app started for its result runs when the device has it
 * (one the manifest declares, as Google Sign-In's `SignInHubActivity`), and once it finishes its
 * result comes back to the app. Returns whether one ran.
 */
fun runStartedForResult(activity: Activity): Boolean {
    val started = shadowOf(activity).peekNextStartedActivityForResult() ?: return false
    val target = activity.packageManager.resolveActivity(started.intent, 0)?.activityInfo ?: return false
    shadowOf(activity).nextStartedActivityForResult
    val controller = Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), started.intent).setup()
    settle(Duration.ofSeconds(1))
    val answer = shadowOf(controller.get())
    if (controller.get().isFinishing) shadowOf(activity).receiveResult(started.intent, answer.resultCode, answer.resultIntent)
    controller.pause().stop().destroy()
    return true
}

/** The windows on screen, the top one last: the activity's, then a dialog's. */
private fun windows(activity: Activity): List<View> =
    listOf(activity.window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun views(view: View): List<View> =
    if (view.visibility != View.VISIBLE) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

private fun SemanticsNode.shows(text: String): Boolean =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text

private fun tap(activity: Activity, step: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick): String? {
    // "TEXT #N" taps the Nth node showing TEXT (a second "See all" further down a list).
    val nth = step.substringAfterLast(" #", "").toIntOrNull()
    val text = if (nth != null) step.substringBeforeLast(" #") else step
    // A tap reaches only the top window: a dialog's (or a bottom sheet's) while one shows.
    val window = windows(activity).last()
    val nodes = roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .filter { it.shows(text) }.drop((nth ?: 1) - 1)
    // The first node showing the text that a tap reaches (a plain title may show it too).
    val clickable = nodes.firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { action in it.config } }
    if (clickable != null) {
        if (SemanticsProperties.Disabled in clickable.config) return "\"$text\" is disabled: the tap does nothing"
        clickable.config[action].action!!.invoke()
        return null
    }
    val view = views(window).firstOrNull { it is TextView && it.text.toString() == text || it.contentDescription?.toString() == text }
    if (view != null) {
        val clickable = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        if (!clickable.isEnabled) return "\"$text\" is disabled: the tap does nothing"
        clickable.performClick()
        return null
    }
    val where = if (window == activity.window.decorView) "" else " in the dialog on top"
    error(if (nodes.isNotEmpty()) "\"$text\" is shown$where, but nothing around it can be tapped" else "nothing$where shows \"$text\"")
}

/** Answers the permission dialog that the system shows (Robolectric draws none) as a user taps Allow. */
private fun allow(activity: Activity) {
    val request = requireNotNull(shadowOf(activity).lastRequestedPermission) { "no permission is asked for" }
    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    // The system's answer comes back through the activity's dispatch of the request that it started, which ends that request.
    val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, answer)
}

private fun type(activity: Activity, text: String) {
    for (window in windows(activity).reversed()) {
        val nodes = roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val field = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
        if (field != null) {
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            return
        }
        val edit = window.findFocus() as? EditText
        if (edit != null) {
            edit.setText(text)
            return
        }
    }
    error("no field has the focus")
}

/** The screen as it is: the views, the Compose text on screen, and its image. */
fun capture(activity: Activity): FirstScreen {
    val app = activity.application
    val root = activity.window.decorView
    val width = if (root.width > 0) root.width else 1080
    val height = if (root.height > 0) root.height else 2340
    if (root.width == 0) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
    }
    val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(image)
    windows(activity).forEach { it.draw(canvas) }
    val text = StringBuilder("App: ${app.javaClass.name}\nActivity: ${activity.javaClass.name}\n")
    windows(activity).forEach { describe(it, 0, text) }
    return FirstScreen(activity, text.toString(), image)
}

private fun describe(view: View, depth: Int, out: StringBuilder) {
    if (view.visibility != View.VISIBLE) return
    val pad = "  ".repeat(depth)
    val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
    out.append(pad).append(view.javaClass.simpleName).append(if (id != null) " #$id" else "")
    if (view is TextView) out.append(" \"").append(view.text).append('"')
    out.append('\n')
    if (view is ViewRootForTest) describe(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, out)
    if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
}

private fun describe(node: SemanticsNode, depth: Int, out: StringBuilder) {
    val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })
    if (texts.isNotEmpty()) out.append("  ".repeat(depth)).append(texts.joinToString(" | ")).append('\n')
    node.children.forEach { describe(it, if (texts.isEmpty()) depth else depth + 1, out) }
}
