package com.rentavo.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.rentavo.app.App
import com.rentavo.app.R
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (README, "Starting the program"): Robolectric creates the manifest's
 * Application, the manifest's launcher activity is launched, and its first screen is written to
 * target/start: first-screen.txt (the views and the Compose text on screen) and first-screen.png
 * (drawn by Robolectric's native graphics).
 */
@RunWith(StartRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // The backend's stand-in answers on this machine, at the app's backend_base_url setting.
        val backend = BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.backend_base_url))
        val screen = backend.use { launchFirstScreen() }
        val out = File("target/start").apply { mkdirs() }
        File(out, "first-screen.txt").writeText(screen.text)
        File(out, "first-screen.png").outputStream().use { screen.image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(screen.text)
        println("Written: ${File(out, "first-screen.txt").absolutePath}, ${File(out, "first-screen.png").absolutePath}")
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
    val controller: ActivityController<out Activity> = Robolectric.buildActivity(type, intent).setup()
    // The looper's clock goes with the wall clock, as on a phone: the start's work off the main
    // thread (the backend's answers, the sign-in check's waits) takes real time.
    val step = Duration.ofMillis(100)
    repeat((settle.toMillis() / step.toMillis()).toInt()) {
        Thread.sleep(step.toMillis())
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
    val activity = controller.get()
    val root = activity.window.decorView
    val width = if (root.width > 0) root.width else 1080
    val height = if (root.height > 0) root.height else 2340
    if (root.width == 0) {
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
    }
    val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(image))
    val text = StringBuilder("App: ${app.javaClass.name}\nActivity: ${activity.javaClass.name}\n")
    describe(root, 0, text)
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
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    if (texts.isNotEmpty()) out.append("  ".repeat(depth)).append(texts.joinToString(" | ")).append('\n')
    node.children.forEach { describe(it, if (texts.isEmpty()) depth else depth + 1, out) }
}
