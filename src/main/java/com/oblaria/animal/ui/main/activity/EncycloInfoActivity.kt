/*
 * Displays one item handed over in the launching intent as a serialized EncycloListItemBean,
 * filling a cover image, title, body text and collect toggle from it. onCreate sets the binding as
 * the content view before the with(binding) block reads any views, requests an interstitial ad,
 * moves the content below the status bar, and wires the back and collect icons to action objects.
 */
package com.oblaria.animal.ui.main.activity

import android.os.Bundle
import androidx.activity.viewModels
import action.BackPressAction
import ad.bootstrap.AdLoader
import collect.CollectAction
import com.bumptech.glide.Glide
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.api.model.EncycloListItemBean
import com.oblaria.animal.databinding.ActivityEncycloInfoBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import coroutine.CoroutineUtils
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class EncycloInfoActivity : BaseActivity(), KoinComponent {
    lateinit var binding: ActivityEncycloInfoBinding
    /**
     * Starts false and becomes true in onCreate only when the bean's is_collect equals 1; 0 or any
     * other value leaves it false.
     */
    var isCollected = false
    val viewModel = viewModels<KnowledgeViewModel>()

    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEncycloInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        AdLoader.loadInterstitialAd(14, this, null, null)
        // Throws if the "key_encyclo_item" extra is absent or not this type, because a null result
        // cannot pass the non-null cast.
        val bean = intent.getSerializableExtra("key_encyclo_item") as EncycloListItemBean
        with(binding) {
            // Push the content below the status bar
            val top = QMUIStatusBarHelper.getStatusbarHeight(this@EncycloInfoActivity) + CoroutineUtils.dpToPx(10)
            // Only the top padding is replaced; the left, right and bottom values from the layout
            // are passed back unchanged.
            llRoot.setPadding(llRoot.paddingLeft, top, llRoot.paddingRight, llRoot.paddingBottom)
            KoinViewUtils.setOnClick(ivBack, BackPressAction(this@EncycloInfoActivity, 4))
            Glide.with(this@EncycloInfoActivity).load(bean.img_url).centerCrop()
                .into(binding.ivCover)
            tvTitle.text = bean.title
            tvContent.text = bean.content
            isCollected = bean.is_collect == 1
            // The icon's selected state follows the stored flag, so it opens already matching
            // whether the item is collected.
            ivCollect.isSelected = isCollected
            // CollectAction receives the same bean that filled the screen.
            KoinViewUtils.setOnClick(ivCollect, CollectAction(1, this@EncycloInfoActivity, bean))
        }
    }
}
