package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.android.controller.ActivityController
import unnamed.windows

/**
 * The app's host under Robolectric: the manifest's application is created by Robolectric, the
 * launcher activity of the manifest is started as a launcher would, and the first screen is read
 * back (its visible texts) and drawn to a PNG. No app logic lives here.
 */
object AppHost {

    fun launch(): ActivityController<*> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val controller = Robolectric.buildActivity(activityClass, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        controller.setup()
        settle()
        return controller
    }

    /**
     * Runs the main looper 2 s ahead. State written off the composition is announced first: an
     * earlier test's looper reset can leave Compose's global announcer stopped.
     */
    fun settle() {
        repeat(20) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /**
     * Ends the test's activities and lets the main looper run dry before Robolectric drops its
     * queue: Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one per process and,
     * with a task or frame still queued at the drop, stays marked as scheduled, so no later window
     * in this process recomposes.
     */
    fun closeActivities() {
        val instrumentation = ShadowInstrumentation.getInstrumentation()
        for (activity in activities.toList()) {
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
            if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
            instrumentation.callActivityOnDestroy(activity)
            activity.window.decorView.takeIf { it.isAttachedToWindow }?.let { activity.windowManager.removeViewImmediate(it) }
        }
        settle()
    }

    /** The activities of this test's application that are created and not yet destroyed. */
    private val activities = LinkedHashSet<Activity>()

    fun trackActivities() {
        activities.clear()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityDestroyed(activity: Activity) { activities -= activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    /**
     * Settles until [condition] holds, for up to 400 steps: work on other threads ends in its own
     * time, and the bound counts steps, not the clock, so a busy machine waits as many as an idle
     * one. Each step draws every window once, as a device does: a lazy list or grid exposes its items
     * to semantics only once its window is drawn (some painters draw nothing without a bitmap in the
     * default graphics mode and throw: that window's draw is left).
     */
    fun settleUntil(condition: () -> Boolean) {
        var steps = 0
        while (!condition() && steps++ < 400) {
            Thread.sleep(50)
            settle()
            windows().forEach { runCatching { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
        }
    }

    /** Clicks each Compose node under root whose text is text. */
    fun clickText(root: View, text: String) {
        if (root is ViewRootForTest) clickNode(root.semanticsOwner.rootSemanticsNode, text)
        if (root is ViewGroup) for (i in 0 until root.childCount) clickText(root.getChildAt(i), text)
    }

    private fun clickNode(node: SemanticsNode, text: String) {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            onClick.action?.invoke()
        }
        node.children.forEach { clickNode(it, text) }
    }

    /** Visible texts of the window: classic views' texts and Compose semantics texts. */
    fun visibleTexts(root: View): List<String> {
        val texts = mutableListOf<String>()
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return texts
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotBlank()) texts += it.text }
        node.children.forEach { collect(it, texts) }
    }

    fun screenshot(root: View, file: File): File {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
