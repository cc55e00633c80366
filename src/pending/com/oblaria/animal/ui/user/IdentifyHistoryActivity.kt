package com.oblaria.animal.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.click
import com.bumptech.glide.defaultConfigHolder
import com.oblaria.animal.databinding.ActivityIdentifyHistoryBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import config.ConfigHolder
import decoration.DividerBuilder
import ext.dpToPx
import kotlinx.coroutines.launch
import provider.ConfigProvider
import util.StatusBarUtils

/**
 * Paged identification history: refresh goes back to page 1, and load-more fetches the following
 * page.
 */
class IdentifyHistoryActivity: BaseActivity(), ConfigProvider, OnLoadMoreListener, OnRefreshListener {
    override val config: ConfigHolder
        get() = defaultConfigHolder()

    private lateinit var binding: ActivityIdentifyHistoryBinding

    private lateinit var mAdapter: IdentifyHistoryAdapter

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val viewModel: KnowledgeViewModel by viewModels()

    // pages are numbered from 1
    private var page = 1

    private var refreshLayout: RefreshLayout? = null

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The latest layout is stored so the async load can end its refresh or load-more
        // animation.
        this.refreshLayout = refreshLayout
        // Advanced before loading, so loadData requests the next page.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        // Page 1 tells loadData to replace the current items.
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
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
        binding.rv.addItemDecoration(
            DividerBuilder(this)
                .setDefaults()
                .setSpace(dpToPx(16))
                .build()
        )
        mAdapter = IdentifyHistoryAdapter()
        binding.rv.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Runs before any gesture, so refreshLayout is null and the finish calls do nothing.
        loadData()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as KnowledgeBean
            config.startActivity(
                KnowledgeDetailActivity::class.java,
                mapOf("url" to bean.articleLink)
            )
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            val list = viewModel.getIdentifyHistory(page)
            // Only page 1 resets the list. Any other page is appended.
            if (page == 1) {
                mAdapter.submitList(list)
            } else {
                mAdapter.addAll(list)
            }
            // Both are called because the same path handles refresh and load-more.
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
        }
    }

}
