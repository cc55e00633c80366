/*
 * Plays a reward video and shows an image, both set from intent extras; tapping the image jumps to
 * the ad's target. The countdown lives in CountDownViewModel, and its isRunning flag gates it. The
 * flag is set on create and on resume (unless already rewarded), and cleared on pause and while
 * the quit dialog is open. CountDownCoroutine and RepeatOnResumedJob run on the lifecycle scope,
 * and back presses go to BackPressedNoopHandler.
 */
package com.ralterix.android.ad.activity

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ad.reward.CountDownCoroutine
import app.ad.reward.RewardCallbackHolder
import app.ads.BackPressedNoopHandler
import app.ads.RepeatOnResumedJob
import app.ads.RewardActionHandler
import com.bumptech.glide.Glide
import com.oblaria.animal.R
import com.ralterix.android.ad.core.reward.CountDownViewModel
import jump.JumpUtils
import kotlinx.coroutines.launch

/**
 * One of the maker's own reward videos. The reward is earned when the countdown ends; leaving
 * earlier asks first and gives it up.
 */
class LocalRewardActivity : AppCompatActivity() {
    val viewModel: CountDownViewModel by viewModels()
    lateinit var videoView: VideoView
    lateinit var countdownView: TextView

    /** Whether the countdown has ended and the reward is earned. */
    var rewarded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_reward)
        videoView = findViewById(R.id.video_view)
        countdownView = findViewById(R.id.tv_countdown)
        val image = findViewById<ImageView>(R.id.iv_image)
        intent.getStringExtra("imageUrl")?.let { Glide.with(this).load(it).into(image) }
        val jump = { JumpUtils.jumpPage(this, intent.getStringExtra("jumpType") ?: "", intent.getStringExtra("jumpUrl") ?: "") }
        image.setOnClickListener { jump() }
        // The video loops unless loop_player is false, and has sound unless is_mute is true.
        val loop = intent.getBooleanExtra("loop_player", true)
        val mute = intent.getBooleanExtra("is_mute", false)
        // Looping and volume are set on the MediaPlayer once it is prepared, the first point where
        // it exists.
        videoView.setOnPreparedListener { player: MediaPlayer ->
            player.isLooping = loop
            if (mute) player.setVolume(0f, 0f)
        }
        intent.getStringExtra("videoUrl")?.let { videoView.setVideoURI(Uri.parse(it)) }
        videoView.start()
        countdownView.setOnClickListener { close() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackPressedNoopHandler(this)
        })
        // The remaining seconds are set only on first creation (countdown_time, default 10). After
        // recreation the ViewModel keeps its count, so a rotation does not restart the countdown.
        if (savedInstanceState == null) {
            viewModel.remainingSeconds.value = intent.getIntExtra("countdown_time", 10)
        }
        viewModel.isRunning = true
        lifecycleScope.launch { CountDownCoroutine(viewModel).run() }
        lifecycleScope.launch { RepeatOnResumedJob(this@LocalRewardActivity).run() }
    }

    override fun onResume() {
        super.onResume()
        // Once rewarded, resuming does not start the countdown again.
        if (!rewarded) viewModel.isRunning = true
    }

    override fun onPause() {
        super.onPause()
        viewModel.isRunning = false
    }

    /** The close control: with the reward earned it reports it; before that it asks whether to give it up. */
    private fun close() {
        if (rewarded) {
            // With no callback registered, the reward is not reported, but the screen still
            // closes.
            RewardCallbackHolder.callback?.onDone()
            finish()
            return
        }
        // The countdown and the video pause while the dialog is open. The dialog cannot be
        // cancelled, so the user must pick continue, which also sets the countdown running, or
        // quit.
        viewModel.isRunning = false
        videoView.pause()
        AlertDialog.Builder(this)
            .setTitle(R.string.reward_quit_title)
            .setPositiveButton(R.string.reward_continue) { _, _ ->
                RewardActionHandler(this, 1).invoke()
                viewModel.isRunning = true
            }
            .setNegativeButton(R.string.reward_quit) { _, _ -> RewardActionHandler(this, 0).invoke() }
            .setCancelable(false)
            .show()
    }

    companion object {
        /** Read before each start; kept for the launcher. */
        @JvmField
        var launchFlag = 0
    }
}
