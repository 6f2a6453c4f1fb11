package com.jalvolia.example

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.jalvolia.mobilebase.R

/**
 * The example host's activity: initialises the SDK's parts and shows the one view named in its intent
 * ([EXTRA_VIEW], with [EXTRA_ARGS]), sending it the host's lifecycle calls; every domain points at the stand-in
 * server at [EXTRA_SERVER], and the host's own state comes from `host.json` in [EXTRA_DATA].
 */
class ExampleHostActivity : AppCompatActivity() {
    lateinit var host: ExampleHost
        private set
    private lateinit var shown: HostedView

    override fun onCreate(savedInstanceState: Bundle?) {
        val serverUrl = intent.getStringExtra(EXTRA_SERVER)!!
        val settings = HostSettings(
            serverUrl = serverUrl,
            viewName = intent.getStringExtra(EXTRA_VIEW)!!,
            args = HostSettings.parseArgs(intent.getStringExtra(EXTRA_ARGS)),
            host = HostSettings.readHost(intent.getStringExtra(EXTRA_DATA)!!, serverUrl),
        )
        // The host's night mode follows its page, as a dark host's does.
        AppCompatDelegate.setDefaultNightMode(if (settings.dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        // Robolectric takes the activities from the SDK's resource APK, which doesn't declare this one: the theme is
        // set here.
        setTheme(R.style.MobileBaseSheetHost)
        super.onCreate(savedInstanceState)
        host = ExampleHost(applicationContext, settings).apply { initializeSdks() }
        shown = HostedViews.create(settings.viewName, this, host)
        setContentView(
            FrameLayout(this).apply {
                setBackgroundColor(if (settings.dark) Color.BLACK else Color.WHITE)
                shown.view?.let(::addView)
            },
        )
    }

    override fun onResume() {
        super.onResume()
        shown.appear()
    }

    override fun onPause() {
        shown.disappear()
        super.onPause()
    }

    companion object {
        const val EXTRA_SERVER = "server"
        const val EXTRA_VIEW = "view"
        const val EXTRA_ARGS = "args"
        const val EXTRA_DATA = "data"
    }
}
