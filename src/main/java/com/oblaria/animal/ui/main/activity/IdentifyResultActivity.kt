/*
 * Shows the outcome of one identify request: the image stored at the path in the "key_img_file"
 * extra, and the name, description and score from the IdentifyBean serialized in the
 * "key_identify_result" extra. Everything is filled in once, in onCreate.
 */
package com.oblaria.animal.ui.main.activity

import android.os.Bundle

import com.bumptech.glide.Glide
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.api.model.IdentifyBean
import com.oblaria.animal.databinding.ActivityIdentifyResultBinding
import com.oblaria.animal.ui.BaseActivity

import org.koin.core.component.KoinComponent

import org.koin.core.Koin

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import com.qmuiteam.qmui.util.QMUIStatusBarHelper


class IdentifyResultActivity : BaseActivity(), KoinComponent {
    lateinit var binding: ActivityIdentifyResultBinding

    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        QMUIStatusBarHelper.setStatusBarLightMode(this@IdentifyResultActivity)
        // 设置TitleBar
        binding.root.apply {
            // Top padding is the status bar height plus 10dp, so the content starts below the
            // status bar.
            setPadding(paddingLeft, QMUIStatusBarHelper.getStatusbarHeight(this@IdentifyResultActivity) +
                    QMUIDisplayHelper.dpToPx(
                        10
                    ), paddingRight,paddingBottom)
        }
        // 返回 Button监听
        KoinViewUtils.setOnClick(binding.ivBack) {
            finish()
        }
        // 显示数据
        val localImgPath = intent.getStringExtra("key_img_file")
        Glide.with(binding.ivIdentify).load(localImgPath).into(binding.ivIdentify)
        // The result extra is required, because the non-null cast throws if it is missing.
        val identifyBean = intent.getSerializableExtra("key_identify_result") as IdentifyBean
        // labName
        binding.tvName.text = identifyBean.list.name
        // Description
        binding.tvDescription.text = identifyBean.list.baike_info.description
        // Score
        val isPercent = identifyBean.list.score.toFloat() > 1.0f
        if (isPercent){
            binding.tvScore.text = "${identifyBean.list.score}%"
        }else{
            val scores = "%.2f".format((identifyBean.list.score.toFloat() * 100))
            binding.tvScore.text = "$scores%"
        }
    }

}
