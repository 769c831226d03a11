package com.galmedor.facefancy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The start command (see README): starts the app in Robolectric as Android would, the Application
 * and then the launcher activity, against the API's stand-in, runs its main looper, follows the activities it starts, and
 * prints what the screen shows. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host has no decoder: it is told that each video lasts three seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The person at the screen allows what the app asks for.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        // Grants every permission the manifest asks for, so no request waits on a person.
        shadowOf(app).grantPermissions(*info.requestedPermissions)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = launch(launcher)
        // -Dseconds sets how many seconds of main-looper time to run. The default is 10.
        repeat(System.getProperty("seconds", "10").toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Activities started from the Application are checked before those started from the
            // current activity.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) activity = launch(next)
        }
        println("Activity: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun launch(intent: Intent): Activity {
        // Only explicit intents can be followed. An intent without a component fails on !!.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("Starting ${activityClass.name}")
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are left out.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are skipped.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
