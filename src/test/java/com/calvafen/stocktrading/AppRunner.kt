/*
 * Robolectric helper that drives the app as a device would. launchApp resets process-wide
 * lifecycle state, creates the manifest's content providers and starts the launcher activity.
 * startApp then advances the main looper and follows the next screen. Tests open screens, tap
 * views and read texts, toasts and preferences. useData and useDefaultData must be paired, because
 * the system property they set lasts for the whole JVM.
 */
package com.calvafen.stocktrading

import android.app.Activity
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Runs the app under Robolectric as the device would: screens open from the intents they start. */
object AppRunner {
    /** Launches the manifest's launcher activity and runs the main looper past the splash. */
    fun startApp(): Activity {
        val splash = launchApp()
        // Ten seconds of simulated main-looper time let delayed posts from the splash run. The
        // splash itself is returned when it started nothing.
        idle(10)
        return follow(splash) ?: splash
    }

    /**
     * Starts the app as a device does: a new process, whose manifest content providers are created
     * before the launcher activity. ProcessLifecycleOwner is process-wide, and earlier tests leave
     * it started, so it is first put back as a new process has it.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchApp(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val owner = ProcessLifecycleOwner.get()
        // These field names must exist inside androidx ProcessLifecycleOwner; if one is absent,
        // getDeclaredField throws NoSuchFieldException.
        for ((name, value) in listOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true,
                "mStopSent" to true, "mRegistry" to LifecycleRegistry(owner)))
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers)
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        // The !! fails when the manifest declares no launcher activity.
        return launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Runs main-looper tasks due within the given time; the default of 0 runs only what is due
     * now.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Opens the screen that [from] started last, or null when it started none. */
    fun follow(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { launch(it) }

    /** The texts a user sees on [activity], top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // A hidden view skips its whole subtree, so texts inside a gone layout are not listed,
            // even when their own views are visible.
            if (view.visibility != View.VISIBLE) return
            // Blank texts such as "  " are left out.
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Opens [screen] with the given extras, as another screen would start it. */
    fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        extras.forEach { intent.putExtra(it.first, it.second) }
        @Suppress("UNCHECKED_CAST")
        return launch(intent) as T
    }

    /** Taps [view] and lets the main looper run what the tap posted. */
    fun click(view: View) {
        view.performClick()
        // performClick calls the listener at once; idle then runs only the work it posted for now,
        // not delayed work.
        idle()
    }

    /** The app's own preferences file. */
    fun prefs(): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Takes the device off the network. */
    fun goOffline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // After this, the connectivity manager reports no active network info.
        shadowOf(manager).setActiveNetworkInfo(null)
    }

    /** Points the database stand-in at a copy of its data file changed by [edit]; [useDefaultData] undoes it. */
    fun useData(edit: (String) -> String) {
        val file = File.createTempFile("database", ".json")
        file.deleteOnExit()
        file.writeText(edit(File("stubs/database.json").readText()))
        // The copy is used only while this property stays set; deleteOnExit removes the file when
        // the JVM exits.
        System.setProperty("stub.database.file", file.path)
    }

    fun useDefaultData() {
        System.clearProperty("stub.database.file")
    }
}
