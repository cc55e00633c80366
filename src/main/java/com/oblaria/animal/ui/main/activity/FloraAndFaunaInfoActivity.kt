/*
 * Opens a detail screen for one animal or plant chosen by intent extras, running one of two
 * suspend loaders for it. onCreate inflates and sets the binding, requests an interstitial ad,
 * shows the title from "key_title", pads the root below the status bar and wires the back icon,
 * then starts the loader in lifecycleScope so it is cancelled when the activity is destroyed.
 */
package com.oblaria.animal.ui.main.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import action.BackPressAction
import ad.bootstrap.AdLoader
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.databinding.ActivityFloraAndFaunaInfoBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import coroutine.CoroutineUtils
import org.koin.core.Koin
import ui.click.loadAnimalInfo
import ui.click.loadPlantInfo
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class FloraAndFaunaInfoActivity : BaseActivity(), KoinComponent {
    lateinit var binding: ActivityFloraAndFaunaInfoBinding
    val viewModel = viewModels<KnowledgeViewModel>()

    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFloraAndFaunaInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdLoader.loadInterstitialAd(14, this, null, null)
        // A missing "key_id" falls back to 0, which is passed to the loader unchanged.
        val id = intent.getIntExtra("key_id", 0)
        // Defaults to 1, so a missing flag takes the animal branch; only 1 selects it, and 0, 2 or
        // any other value loads plant info.
        val isAnimal = intent.getIntExtra("key_is_animal", 1)
        with(binding) {
            // getStringExtra returns null when the extra is absent, which leaves the title empty.
            tvTitle.text = intent.getStringExtra("key_title")
            // Push the content below the status bar
            val top = QMUIStatusBarHelper.getStatusbarHeight(this@FloraAndFaunaInfoActivity) + CoroutineUtils.dpToPx(10)
            root.setPadding(root.paddingLeft, top, root.paddingRight, root.paddingBottom)
            KoinViewUtils.setOnClick(ivBack, BackPressAction(this@FloraAndFaunaInfoActivity, 5))
        }
        // For example, key_is_animal = 0 with key_id = 7 runs loadPlantInfo(7).
        if (isAnimal == 1) {
            lifecycleScope.launch { loadAnimalInfo(id) }
        } else {
            lifecycleScope.launch { loadPlantInfo(id) }
        }
    }

    /**
     * Reads the lateinit binding, so it must run after onCreate has inflated it, or the access
     * throws.
     */
    override fun loadBannerAd() {
        AdLoader.showDefaultFeedAd(this, binding.adContainer)
    }

    companion object
}
