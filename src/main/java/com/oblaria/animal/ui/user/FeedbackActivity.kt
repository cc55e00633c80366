/*
 * Shows a feedback text box whose submit button is enabled only while the box holds text.
 * Submitting hides the keyboard and closes the screen. A FeedbackTextWatcher receives this
 * activity and the binding, and updateButtonState is public and runs once in onCreate to set the
 * starting state.
 */
package com.oblaria.animal.ui.user

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.click
import com.oblaria.animal.databinding.ActivityFeedbackBinding
import com.oblaria.animal.ui.BaseActivity
import com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx
import listener.FeedbackTextWatcher
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class FeedbackActivity: BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    companion object {
        /**
         * Passed as the flags argument to hideSoftInputFromWindow, where 0 means no flags.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        binding.root.setPadding(
            binding.root.paddingLeft,
            statusBarHeight + dpToPx(10),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        binding.ivBack.click { finish() }

        binding.etContent.addTextChangedListener(FeedbackTextWatcher(this, binding))

        // Sets the initial state, so with an empty box the button starts disabled.
        updateButtonState()

        binding.btnSubmit.setOnClickListener {
            hideKeyboard()
            finish()
        }
    }

    fun updateButtonState() {
        val content = binding.etContent.text
        // Any single character enables the button, whitespace included, so one space is enough.
        val isInputValid = !content.isNullOrEmpty() && content.isNotEmpty()
        binding.btnSubmit.isEnabled = isInputValid
    }

    override fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus may be null, in which case a null window token is passed; the base class's
        // hideKeyboard runs afterwards.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, DEFAULT_VALUE)
        super.hideKeyboard()
    }
}
