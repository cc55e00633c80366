package com.oblaria.animal.ui

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * The base of the app's screens: a see-through status bar with dark icons (each screen pads its
 * content below it), a banner hook, back handling, and keyboard and toast helpers.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var bannerLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content now draws under the status bar, which is why each screen pads itself below
        // it.
        QMUIStatusBarHelper.translucent(this)
        // Dark status-bar icons, so they stay readable over a light background.
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // The callback is enabled from the start and tied to this lifecycle. It replaces the
        // default back behaviour, so subclasses change back through handleBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleBackPressed()
        })
    }

    override fun onResume() {
        super.onResume()
        // A plain field, reset when the activity is recreated, so a recreated screen loads its
        // banner again. Later resumes in the same instance do not.
        if (!bannerLoaded) {
            bannerLoaded = true
            loadBannerAd()
        }
    }

    /** Shows the screen's banner ad; runs once, when the screen first shows. */
    open fun loadBannerAd() {}

    /** Back leaves the screen. */
    open fun handleBackPressed() {
        finish()
    }

    open fun hideKeyboard() {
        // With no focused view there is no window token, and so nothing to hide.
        val focus = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
