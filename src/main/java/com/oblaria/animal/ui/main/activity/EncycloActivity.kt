/*
 * Screen with a spaced vertical list of encyclopedia entries inside a refresh layout that supports
 * pull-to-refresh and load-more. onCreate inflates the view, pads the top for the status bar,
 * wires the back button and the adapter, registers this activity as both refresh listeners and
 * launches reloadOnResume in the lifecycle scope. Refresh sets page to 1 and load-more increments
 * it; both then call loadData, which launches loadEncycloPage. Tapping an entry passes that item
 * to ScreenLauncher.openEncycloInfo.
 */
package com.oblaria.animal.ui.main.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.databinding.ActivityEncycloBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.adapter.EncycloAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ad.bootstrap.AdLoader
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import ui.click.reloadOnResume
import ui.click.loadEncycloPage
import ui.target.ScreenLauncher
import h7.CoroutineHelpers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class EncycloActivity : BaseActivity(),KoinComponent,OnLoadMoreListener, OnRefreshListener {
    lateinit var binding: ActivityEncycloBinding
    /**
     * This holds the Lazy delegate itself, not the view model, so any user must read .value to
     * reach the KnowledgeViewModel.
     */
    val viewModel = viewModels<KnowledgeViewModel>()
    lateinit var encycloAdapter: EncycloAdapter
    override fun getKoin() = KoinViewUtils.getKoin()

    /**
     * Shared by both refresh callbacks: it is reset to 1 on refresh and increased by one on
     * load-more, each time before loadData runs.
     */
    var page = 1
    var refreshLayout: RefreshLayout? = null
    override fun onLoadMore(refreshLayout: RefreshLayout) {
         this.refreshLayout = refreshLayout
        page=page+1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
         this.refreshLayout = refreshLayout
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEncycloBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdLoader.loadInterstitialAd(14, this, null, null)
        val view: View = binding.root
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this@EncycloActivity)
        // Top padding is 10 dp through dpToPx plus the status bar height; the other sides are
        // kept.
        view.updatePadding(
            top = CoroutineHelpers.dpToPx(10) + statusBarHeight
        )
        KoinViewUtils.setOnClick(binding.ivBack) {
            finish()
        }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(
                this@EncycloActivity,
                RecyclerView.VERTICAL,
                false
            )
            addItemDecoration(
                DividerBuilder(this@EncycloActivity).asSpace().size(CoroutineHelpers.dpToPx(16)).build()
            )
            encycloAdapter = EncycloAdapter().also {
                adapter = it
            }

        }
        // Registering this activity for both events routes pull and scroll-to-end to onRefresh and
        // onLoadMore.
        binding.srvRefresh.setOnRefreshListener(this)
        binding.srvRefresh.setOnLoadMoreListener(this)
        lifecycleScope.launch { reloadOnResume() }
        // The item is looked up by position at the moment of the tap, so it matches the list as
        // currently shown.
        encycloAdapter.setOnItemClickListener {_,_,position->
            ScreenLauncher.openEncycloInfo(this, encycloAdapter.getItem(position))
        }
    }

    private fun loadData() {
        // Each call starts a new coroutine in the lifecycle scope, which is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            loadEncycloPage()
        }
    }
}
