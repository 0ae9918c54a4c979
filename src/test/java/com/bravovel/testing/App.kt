package com.bravovel.testing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Parcel
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import backend.BackendStandIn
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bravovel.MyApp
import com.bravovel.manager.AlarmDialogManager
import com.bravovel.network.NetworkManager
import com.videogo.openapi.EZOpenSDK
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import org.robolectric.util.ReflectionHelpers

/**
 * Uses the app under Robolectric as a person does; `@get:Rule val app = App()` in a test.
 * [start] opens the manifest's launcher (after MyApp); the activities the app starts and finishes are
 * followed as the system would. [click], [type], [back] and [js] act on the screen: the top activity and
 * the dialogs showing over it (DialogFragments' too). [waitUntil] and [pass] let background work (OkHttp
 * threads, Dispatchers.IO) finish while the main looper runs. [texts] and [picture] show the screen.
 * Each test is a new process: the library singletons that outlive a Robolectric test are reset, and the
 * app talks to [backend], the backend stand-in (one per sandbox, named by bravovel.api.base).
 * A test class that starts the app needs `@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])`: the
 * WeChat SDK's classes lack the stack map frames the JVM verifier wants, and Robolectric's instrumentation
 * adds them. A test where the app exits needs [AppExit].
 */
class App(private val ownBackend: Boolean = false) : ExternalResource() {
    val application: Application get() = RuntimeEnvironment.getApplication()
    private var own: BackendStandIn? = null
    /** With `App(ownBackend = true)` a fresh stand-in for each test, else the sandbox's. */
    val backend: BackendStandIn get() = own ?: Backend.standIn
    private val stack = mutableListOf<ActivityController<out Activity>>()

    /** The activities alive, bottom to top. */
    val activities: List<Activity> get() = stack.map { it.get() }
    /** The intents the app sent to other apps (a browser, WeChat, the installer...), oldest first. */
    val outside = mutableListOf<Intent>()
    val top: Activity get() = stack.lastOrNull()?.get() ?: throw AssertionError("No activity is open")

    /** The dialogs showing over the top activity, in the order shown. */
    val dialogs: List<Dialog>
        get() = ShadowDialog.getShownDialogs().filter {
            it.isShowing && activityOf(it.context).let { a -> a == null || a === stack.lastOrNull()?.get() }
        }.distinct() // a dialog shown again (its fragment restarted) is listed once

    override fun before() {
        if (ownBackend) own = BackendStandIn.start()
        System.setProperty("bravovel.api.base", backend.baseUrl)
        AppExit.exited = false
        // Rebuilt on first use, from the setting above and with no project chosen.
        ReflectionHelpers.setStaticField(NetworkManager::class.java, "singleton", null)
        // The alarm popup queue starts empty, as in a new process.
        ReflectionHelpers.setStaticField(AlarmDialogManager::class.java, "instance", null)
        // No push waits for the app's return.
        MyApp.pendingInit = false
        Utils.init(application)
        freshLibraries()
    }

    override fun after() {
        stack.asReversed().toList().forEach(::close)
        stack.clear()
        // The next test's MyApp.onCreate uses these again, so they start from that app, as in a new process.
        ReflectionHelpers.setStaticField(Utils::class.java, "sApp", null)
        val bus = ReflectionHelpers.callStaticMethod<Any>(BusUtils::class.java, "getInstance")
        for (map in listOf("mTag_BusInfoListMap", "mClassName_BusesMap", "mClassName_TagsMap", "mClassName_Tag_Arg4StickyMap")) {
            ReflectionHelpers.getField<MutableMap<*, *>>(bus, map).clear()
        }
        freshLibraries()
        own?.stop()
        own = null
    }

    private fun freshLibraries() {
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        ReflectionHelpers.setStaticField(ClickUtils.OnDebouncingClickListener::class.java, "mEnabled", true)
        EZOpenSDK.getInstance().logout()
    }

    /** Starts the app from its launcher icon; returns the launcher activity. */
    fun start(): Activity {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
            ?: throw AssertionError("The manifest has no launcher activity")
        open(launch)
        val launcher = top
        idle()
        return launcher
    }

    /** The user goes to the home screen: the app's top activity pauses and stops, the app keeps running. */
    fun home() {
        stack.lastOrNull()?.pause()?.stop()
        idle()
    }

    /** The user comes back to the app from the recent apps: its top activity starts and resumes again. */
    fun comeBack() {
        stack.lastOrNull()?.restart()?.resume()
        idle()
    }

    /** Runs the main looper's work due within [ms] of app time, then follows activity starts and finishes. */
    fun idle(ms: Long = 0) {
        shadowMainLooper().idleFor(Duration.ofMillis(ms))
        follow()
        shadowMainLooper().idle()
        // Nothing draws frames here, so the scrolls views move on from their draw (a pager turning to a
        // tab's page) are moved on as frames would: a step, then the end.
        repeat(2) {
            windows().forEach { w -> shown(w).forEach { it.computeScroll() } }
            shadowMainLooper().idle()
        }
    }

    /** Lets [ms] pass (real time and app time alike), as a user who waits. */
    fun pass(ms: Long) {
        loop(ms) { false }
    }

    fun waitUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        if (!loop(timeoutMs, done)) throw AssertionError("Timed out waiting for $what; on screen: ${texts()}")
    }

    private fun loop(ms: Long, done: () -> Boolean): Boolean {
        repeat((ms / STEP).toInt()) {
            if (done()) return true
            Thread.sleep(STEP)
            idle(STEP)
        }
        return done()
    }

    private fun follow() {
        while (true) {
            val started = shadowOf(application).nextStartedActivity
            if (started != null) {
                open(started)
                continue
            }
            val finished = stack.firstOrNull { it.get().isFinishing && it !== stack.last() }
                ?: stack.lastOrNull()?.takeIf { it.get().isFinishing } ?: return turn()
            val wasTop = finished === stack.last()
            stack.remove(finished)
            if (wasTop) {
                if (finished.state() == Lifecycle.State.RESUMED) finished.pause()
                sendResult(finished)
                stack.lastOrNull()?.restart()?.resume()
            }
            close(finished)
        }
    }

    /** The screen turns as the top activity asks (its manifest's screenOrientation or setRequestedOrientation). */
    private fun turn() {
        val controller = stack.lastOrNull() ?: return
        val orientation = when (controller.get().requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> Configuration.ORIENTATION_LANDSCAPE
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> Configuration.ORIENTATION_PORTRAIT
            else -> return
        }
        if (application.resources.configuration.orientation == orientation) return
        turn(controller, orientation)
    }

    /** The user turns the device: the top activity is made again in the other orientation. */
    fun turnDevice() {
        val landscape = application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        turn(stack.last(), if (landscape) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE)
        // An activity made again is shown as the system shows it.
        if (!top.window.decorView.isAttachedToWindow) stack.last().visible()
        idle()
    }

    private fun turn(controller: ActivityController<out Activity>, orientation: Int) {
        RuntimeEnvironment.setQualifiers(if (orientation == Configuration.ORIENTATION_LANDSCAPE) "+land" else "+port")
        // Only the orientation and the screen's size change from the configuration the activity last had.
        controller.configurationChange(Configuration(ReflectionHelpers.getField<Configuration>(controller.get(), "mCurrentConfig")).apply {
            this.orientation = orientation
            screenWidthDp = screenHeightDp.also { screenHeightDp = screenWidthDp }
        })
    }

    private fun open(sent: Intent) {
        val info = sent.resolveActivityInfo(application.packageManager, 0)
        if (info?.packageName != application.packageName) {
            outside += sent
            return
        }
        val intent = delivered(sent)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.asReversed().toList().forEach { it.get().finish(); close(it) }
            stack.clear()
        }
        val same = stack.indexOfLast { it.get().javaClass.name == info.name }
        if (same >= 0 && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && same == stack.lastIndex)
        ) {
            stack.drop(same + 1).forEach { it.get().finish() }
            follow()
            // As the system does, a resumed activity is paused for its new intent and then resumed.
            val resumed = stack[same].state() == Lifecycle.State.RESUMED
            if (resumed) stack[same].pause()
            stack[same].newIntent(intent)
            if (resumed) stack[same].resume()
            return
        }
        val below = stack.lastOrNull()
        // Below an app in the background (home), nothing is showing to pause or stop.
        val shown = below?.state()?.isAtLeast(Lifecycle.State.STARTED) == true
        if (shown) below?.pause()
        stack += Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java), intent).setup()
        if (info.screenOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) top.requestedOrientation = info.screenOrientation
        if (below != null) callers[stack.last()] = below
        if (shown) below?.stop()
    }

    /** The intent as the system hands it over: a copy through a Parcel, so the extras are the receiver's own objects. */
    private fun delivered(sent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            sent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(application.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /** The activity each one was started from, which gets its result (requested or not, as onActivityResult). */
    private val callers = mutableMapOf<ActivityController<out Activity>, ActivityController<out Activity>>()

    private fun sendResult(finished: ActivityController<out Activity>) {
        val caller = callers.remove(finished)?.takeIf { it in stack } ?: return
        val done = shadowOf(finished.get())
        shadowOf(caller.get()).receiveResult(finished.get().intent, done.resultCode, done.resultIntent)
    }

    private fun ActivityController<out Activity>.state(): Lifecycle.State = (get() as? LifecycleOwner)?.lifecycle?.currentState
        // A plain Activity has no Lifecycle: the controller's record of its last step tells.
        ?: when (ReflectionHelpers.getField<Enum<*>>(this, "currentState").name) {
            "INITIAL" -> Lifecycle.State.INITIALIZED
            "CREATED", "STOPPED" -> Lifecycle.State.CREATED
            "DESTROYED" -> Lifecycle.State.DESTROYED
            "RESUMED" -> Lifecycle.State.RESUMED
            else -> Lifecycle.State.STARTED
        }

    private fun close(controller: ActivityController<out Activity>) {
        val state = controller.state()
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
        if (state != Lifecycle.State.DESTROYED) controller.destroy()
    }

    /** The visible view saying [text] (its text, an empty field's hint, or its content description). */
    fun find(text: String): View = find("\"$text\"", says(text))

    private fun says(text: String): (View) -> Boolean = { v ->
        v is TextView && (v.text.toString() == text || v.text.isEmpty() && v.hint?.toString() == text) ||
            v.contentDescription?.toString() == text
    }

    fun find(id: Int): View = find("view #$id") { it.id == id }

    private fun find(what: String, match: (View) -> Boolean): View =
        windows().asReversed().firstNotNullOfOrNull { w -> shown(w).firstOrNull { it.onScreen() && match(it) } }
            ?: throw AssertionError("No $what on screen: ${texts()}")

    fun click(text: String) = click(find(text))

    fun click(id: Int) = click(find(id))

    /** Taps [view]: the nearest clickable view from it up handles the tap, if it is enabled. */
    fun click(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target == null || !target.isEnabled) throw AssertionError("$view can't be tapped")
        target.performClick()
        idle(1000)
    }

    /** Scrolls the scrolling views, as a user's swipe does, until the view saying [text] (as for [find]) is on screen; returns it. */
    fun scrollTo(text: String): View = scrollTo(says(text))

    fun scrollTo(id: Int): View = scrollTo { it.id == id }

    private fun scrollTo(match: (View) -> Boolean): View {
        // Only up and down: a view beside the screen (on a pager's other page) is not the one meant.
        val across = { v: View -> IntArray(2).also(v::getLocationOnScreen)[0] in 0 until v.rootView.width }
        val view = windows().asReversed().firstNotNullOfOrNull { w -> shown(w).firstOrNull { match(it) && across(it) } }
            ?: throw AssertionError("No such view, even scrolled: ${texts()}")
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        idle()
        return view
    }

    /** Types [value] into the field showing [field] (its hint, or its text). */
    fun type(field: String, value: String) = type(find(field), value)

    fun type(field: View, value: String) {
        (field as EditText).requestFocus()
        field.setText(value)
        idle()
    }

    /** Presses the back key: the top dialog gets it, else the top activity. */
    fun back() {
        val window: Window.Callback = dialogs.lastOrNull() ?: top
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle(1000)
    }

    private fun webViews() = windows().flatMap { shown(it).filterIsInstance<WebView>().toList() }

    /** The address of the web page on screen. */
    fun webPage(): String? = webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }

    /** Calls [method] of the JavaScript interface [name] of the web page on screen, as the page's script does. */
    fun js(name: String, method: String, vararg args: String) {
        val bridge = webViews()
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface(name) }
            ?: throw AssertionError("No web page on screen has the interface $name")
        val call = bridge.javaClass.methods.first {
            it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
        }
        try {
            call.invoke(bridge, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
        idle(1000)
    }

    /** The texts on screen, window by window from the bottom, in layout order (an empty field shows its hint). */
    fun texts(): List<String> = windows().flatMap { w ->
        shown(w).filterIsInstance<TextView>().filter { it.onScreen() }
            .map { (it.text.ifEmpty { it.hint ?: "" }).toString().trim() }.filter { it.isNotEmpty() }.toList()
    }

    /**
     * Draws the screen (the top activity, then its dialogs where their windows sit, dimming behind them) into
     * a PNG. Needs Robolectric's native graphics (`-Drobolectric.graphicsMode=NATIVE`, or `@GraphicsMode`);
     * returns false, writing nothing, without it.
     */
    fun picture(file: File): Boolean {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return false
        val screen = top.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (window in dialogs.map { it.window!! }) {
            val params = window.attributes
            val view = window.decorView
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            Gravity.apply(params.gravity, view.width, view.height, Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }

    private fun windows(): List<View> =
        stack.lastOrNull()?.let { listOf(top.window.decorView) + dialogs.map { it.window!!.decorView } } ?: emptyList()

    private fun shown(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(shown(view.getChildAt(i)))
    }

    private fun View.onScreen() = isShown && getGlobalVisibleRect(Rect())

    private fun activityOf(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let(::activityOf)

    /** The backend stand-in, started once per Robolectric sandbox. */
    private object Backend {
        val standIn: BackendStandIn by lazy { BackendStandIn.start() }
    }

    private companion object {
        const val STEP = 20L
    }
}
