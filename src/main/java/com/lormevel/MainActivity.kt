/*
 * Hosts the main screen: before inflating, onCreate picks night mode or a stored color theme from
 * shared preferences, then adds BookFragment, offers a one-time color picker and counts launches
 * for an in-app review prompt. The toolbar is set up in onCreate, while the drawer toggle and
 * navigation menu are wired in onPostCreate. Drawer items reach handleMenuItem after a delay and
 * open store pages, the color picker, the dark-mode dialog, a privacy page in a custom tab or an
 * email chooser. Choosing a color saves its index and calls restartActivity, so the next onCreate
 * applies it.
 */
package com.lormevel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.google.android.gms.ads.MobileAds
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.lormevel.chapters3.ItemActions
import petrov.kristiyan.colorpicker.ColorPicker

class MainActivity : AppCompatActivity() {
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var navigationView: NavigationView? = null
    /**
     * Empty means the dark-mode checkbox starts unchecked; showDarkModeDialog sets it to [0] when
     * dark mode is stored as on.
     */
    private var selectedThemeIndices = intArrayOf()
    /**
     * Assigned only when a picker is shown, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorPicker: ColorPicker
    private val prefsName = "MyPrefsFile"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode and the theme are chosen before super.onCreate so the activity is created
        // with them; the color index defaults to 0 when none is stored.
        if (getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE)
                .getBoolean(AppConfig.darkThemeKey, false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            val prefs = getSharedPreferences(AppConfig.sharedPrefsName, MODE_PRIVATE)
            ItemActions.INSTANCE.applyTheme(this, prefs.getInt(AppConfig.colorKey, 0))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        MobileAds.initialize(this, AdInitListener)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Installs a VM policy with no checks enabled, replacing any policy set earlier in the
        // process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        setContentView(R.layout.activity_main)
        setupToolbar()
        // On recreation the fragment manager restores BookFragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_Frame, BookFragment()).commit()
        }
        val prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        // The "my_first_color" flag defaults to true, so the picker appears on the first launch
        // only.
        if (prefs.getBoolean("my_first_color", true)) {
            colorPicker = ColorPicker(this).apply {
                setColumns(5)
                setRoundColorButton(true)
                setColors(R.array.theme_array_colors)
                disableDefaultButtons(true)
                setTitle("Change Color")
                setOnChooseColorListener(object : ColorPicker.OnChooseColorListener {
                    override fun onCancel() {}
                    override fun onChooseColor(colorIndex: Int, colorValue: Int) {
                        getSharedPreferences(AppConfig.sharedPrefsName, MODE_PRIVATE).edit()
                            .putInt(AppConfig.colorKey, colorIndex)
                            .apply()
                        // Restarting runs onCreate again, which reads the saved index and applies
                        // the new theme.
                        restartActivity()
                    }
                })
                show()
            }
            // The flag is cleared right after showing the picker, so it does not return even if
            // the user cancels.
            prefs.edit().putBoolean("my_first_color", false).apply()
        }

        requestReviewIfDue()
    }
    // Asks for an in-app review on the 4th and 10th launch; the counter stops after that.
    private fun requestReviewIfDue() {
        val prefs = getSharedPreferences(AppConfig.reviewPrefsName, MODE_PRIVATE)
        val counter = prefs.getInt(AppConfig.darkThemeKey, 0)

        // Tracing the counter: a stored 4 triggers a request and saves 5, a stored 10 triggers one
        // and saves 11, and from then on the early return leaves it at 11. The review flow is
        // launched only if the request task succeeded; a failed request still advances the
        // counter.
        if (counter == 4 || counter == 10) {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    manager.launchReviewFlow(this@MainActivity, task.result)
                }
            }
        } else if (counter >= 10) {
            return
        }

        prefs.edit().putInt(AppConfig.darkThemeKey, counter + 1).apply()
    }
    private fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
    /**
     * Runs the action for a drawer item; setupNavigationView calls it after the drawer has started
     * closing.
     */
    private fun handleMenuItem(itemId: Int) {
        when (itemId) {
            R.id.ncert_app -> Gotomarket("com.solutions.ncertbooks")
            R.id.rd -> Gotomarket("com.class9.rdsharmasolutions")
            R.id.rs -> Gotomarket("allclass.solutions.RSAggarwal")
            R.id.change_color -> {
                // The color theme only applies when night mode is off, so in dark mode the picker
                // is replaced by a snackbar.
                if (!getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE)
                        .getBoolean(AppConfig.darkThemeKey, false)) {

                    colorPicker = ColorPicker(this).apply {
                        setColumns(5)
                        setRoundColorButton(true)
                        setColors(R.array.theme_array_colors)
                        disableDefaultButtons(true)
                        setTitle("Change Color")
                        setOnChooseColorListener(object : ColorPicker.OnChooseColorListener {
                            override fun onCancel() {}
                            override fun onChooseColor(colorIndex: Int, colorValue: Int) {
                                getSharedPreferences(AppConfig.sharedPrefsName, MODE_PRIVATE).edit()
                                    .putInt(AppConfig.colorKey, colorIndex)
                                    .apply()
                                restartActivity()
                            }
                        })
                        show()
                    }
                } else {
                    snackbar(
                        findViewById<CoordinatorLayout>(ViewIds.coordinatorProductInfo),
                        "Disable Dark Mode to Change Color"
                    )
                }
            }
            R.id.night_mode -> showDarkModeDialog()
            R.id.myprivacy -> {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                // Any failure to open the custom tab is shown to the user as a toast of the
                // exception text.
                try {
                    customTabsIntent.launchUrl(
                        this,
                        Uri.parse("https://publisher.example/privacy/home")
                    )
                } catch (e: Exception) {
                    toast(e.toString())
                }
            }
            R.id.rate_us -> {
                openPlayStore()
            }
            R.id.correction -> {
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the subject is
                // the app name.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@publisher.example", null)
                ).apply {
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                }
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send email..."))
                } catch (_: Exception) {}
            }
            R.id.moreapps -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://search?q=pub:ExamplePublisher")
                    })
                } catch (_: Exception) {}
            }
        }
    }

    companion object {
        /**
         * Captures the whole window from the root view, not only the view passed in.
         */
        fun captureScreen(view: View): Bitmap {
            val root = view.rootView
            root.isDrawingCacheEnabled = true
            // The drawing cache exists only while it is enabled, so the bitmap is created before
            // the cache is turned off again.
            val bmp = Bitmap.createBitmap(root.drawingCache)
            root.isDrawingCacheEnabled = false
            return bmp
        }
    }
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        // The default title is hidden so the toolbar shows only the custom title TextView set
        // below.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(ViewIds.toolbarTitle).text = "All ICSE Solutions "
    }

    private fun showDarkModeDialog() {
        val pref = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE)
        // Pre-selects the dialog's single checkbox when dark mode is currently stored as on.
        if (pref.getBoolean(AppConfig.darkThemeKey, false)) {
            selectedThemeIndices = intArrayOf(0)
        }

        MaterialDialog(this).show {
            title(text = "Apply Dark Mode ")
            listItemsMultiChoice(
                items = listOf("Dark Mode can help you to relieve eye strain in Low Light Environment"),
                initialSelection = selectedThemeIndices
            ) { _, indices, _ ->
                if (indices.contains(0)) {
                    pref.edit().putBoolean(AppConfig.darkThemeKey, true).apply()
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    pref.edit().putBoolean(AppConfig.darkThemeKey, false).apply()
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
            }
        }
    }

    private fun setupDrawerToggle() {
        // The same string resource is used for both the open and close accessibility descriptions.
        drawerToggle = object : ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(ViewIds.drawerLayout),
            findViewById<Toolbar>(ViewIds.toolbar),
            R.string.close,
            R.string.close
        ) {}
        findViewById<DrawerLayout>(ViewIds.drawerLayout).addDrawerListener(drawerToggle!!)
        drawerToggle?.setDrawerIndicatorEnabled(true)

        // syncState makes the hamburger icon match whether the drawer is open or closed.
        drawerToggle?.syncState()
    }

    private fun setupNavigationView() {
        navigationView = findViewById<View>(R.id.navigation_view) as NavigationView
        // A null tint list keeps each menu icon's own colors.
        navigationView?.itemIconTintList = null
        navigationView?.setNavigationItemSelectedListener { menuItem ->
            val itemId = menuItem.itemId
            // The action waits 500 ms so the drawer close animation can start first, and it is
            // skipped if the activity is finishing by then.
            Handler().postDelayed({
                if (!isFinishing) {
                    handleMenuItem(itemId)
                }
            }, 500)
            findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawer(GravityCompat.START)
            // Returning false leaves the tapped item unselected in the navigation menu.
            false
        }
    }

    /**
     * Restarts with the same launching intent, so any extras it carried are kept.
     */
    fun restartActivity() {
        val intent = intent.apply { addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }
        finish()
        // Zero animations after finish, together with FLAG_ACTIVITY_NO_ANIMATION on the new start,
        // make the restart look instant.
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_share -> {
                // The share action hands this activity to ShareAppKt.SavethisScreen.
                ShareAppKt.SavethisScreen(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle has to be told about configuration changes so its icon stays in step after a
        // rotation.
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * Drawer wiring runs here, after onCreate and state restoration, so syncState sees the
     * drawer's restored open or closed state.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupDrawerToggle()
        setupNavigationView()
        drawerToggle?.syncState()
    }
}
