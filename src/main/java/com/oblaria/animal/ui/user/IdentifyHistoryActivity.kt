/*
 * Shows a paged, pull-to-refresh vertical list of past identifications and reopens one when it is
 * tapped. onCreate builds the views, registers this activity as the refresh and load-more
 * listener, and starts an IdentifyHistoryLifecycleObserver in lifecycleScope. Each later refresh
 * or load-more first updates page and refreshLayout, then creates a new observer and calls its
 * load(). The observer is given the activity itself, so the public page, refreshLayout, mAdapter
 * and viewModel are reachable through that reference.
 */
package com.oblaria.animal.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.click
import com.bumptech.glide.globalKoin
import com.oblaria.animal.api.model.IdentifyHistoryItemBean
import com.oblaria.animal.api.model.IdentifyBean
import listener.IdentifyHistoryLifecycleObserver
import ui.target.ScreenLauncher
import com.oblaria.animal.databinding.ActivityIdentifyHistoryBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class IdentifyHistoryActivity: BaseActivity(), KoinComponent, OnLoadMoreListener, OnRefreshListener {
    /**
     * Koin lookups made through this component resolve against the container returned by
     * globalKoin().
     */
    override fun getKoin() = globalKoin()

    private lateinit var binding: ActivityIdentifyHistoryBinding

    lateinit var mAdapter: IdentifyHistoryAdapter

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    val viewModel: KnowledgeViewModel by viewModels()

    // pages are numbered from 1
    var page = 1

    /**
     * Set by the listener callbacks before each load, and null until the first refresh or
     * load-more, including during the initial start().
     */
    var refreshLayout: RefreshLayout? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // The page advances before loading: from the initial 1, two load-mores request pages 2 and
        // 3, and a refresh sets it back to 1.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        // Only the top padding changes, to the status bar height plus 10dp. On a density-3 screen
        // with a 72px status bar, the top padding becomes 72 + 30 = 102px.
        binding.root.setPadding(
            binding.root.paddingLeft,
            statusBarHeight + dpToPx(10),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.ivBack.click {
            finish()
        }
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Adds 16dp of empty space between rows, with no drawn line.
        binding.rv.addItemDecoration(
            DividerBuilder(this)
                .asSpace()
                .size(dpToPx(16))
                .build()
        )
        mAdapter = IdentifyHistoryAdapter()
        binding.rv.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch { IdentifyHistoryLifecycleObserver(this@IdentifyHistoryActivity).start() }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as IdentifyHistoryItemBean
            // Builds a new IdentifyBean from the stored content and passes it to
            // ScreenLauncher.start together with the stored url.
            ScreenLauncher.start(this, IdentifyBean(bean.content), bean.url)
        }
    }

    private fun loadData() {
        // Each call creates a fresh observer bound to this activity, after the calling listener
        // has already updated page and refreshLayout.
        lifecycleScope.launch {
            IdentifyHistoryLifecycleObserver(this@IdentifyHistoryActivity).load()
        }
    }

}
