package com.oblaria.animal.ui.main.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d_2
import com.oblaria.animal.databinding.ActivityClassifyBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.adapter.FloraAndFaunaAdapter
import com.oblaria.animal.ui.main.adapter.SecondTitleAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ad.loadInterstitialAd
import h7.d0_2
import kotlinx.coroutines.launch
import o8.a_2

/**
 * Lists animals or plants of one category, paged, with a side list of sub-titles that switches the
 * category.
 */
class ClassifyActivity : BaseActivity(),a_2,OnLoadMoreListener, OnRefreshListener {
    lateinit var binding: ActivityClassifyBinding
    private val viewModel: KnowledgeViewModel by viewModels()
    lateinit var titleAdapter: SecondTitleAdapter
    lateinit var floraAndFaunaAdapter: FloraAndFaunaAdapter
    /**
     * 1 means animals, any other value means plants; it picks which detail screen an item opens
     * and is passed to the query.
     */
    private var isAnimal = 1
    private var categoryId = 0
    override fun h() = d_2.m()

    companion object {
    }

    /**
     * Pages start at 1; refresh and a category change reset to 1, load-more adds one.
     */
    var page = 1
    var pageSize = 0
    var refreshLayout: RefreshLayout? = null
    /**
     * The layout is kept so the load result can later end its refresh or load-more state.
     */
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
        binding = ActivityClassifyBinding.inflate(layoutInflater)

        setContentView(binding.root)
        loadInterstitialAd(this)

        // A missing title falls back to an empty string instead of null.
        binding.tvTitle.text = intent.getStringExtra("key_title")?:""
        isAnimal = intent.getIntExtra("key_is_animal",1)
        // Defaults to 0 when the caller passes no category id.
        categoryId = intent.getIntExtra("key_id",0)
        val view: View = binding.root
        val statusBarHeight = p5.d_2.b(this@ClassifyActivity)
        view.updatePadding(
            top = d0_2.G(10) + statusBarHeight
        )
        d_2.w(binding.ivBack) {
            finish()
        }

        binding.rvTitle.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ClassifyActivity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            addItemDecoration(
                l6.d_2(this@ClassifyActivity).a().b(d0_2.G(20)).c()
            )
            titleAdapter = SecondTitleAdapter().also {
                adapter = it
            }
        }
        floraAndFaunaAdapter = FloraAndFaunaAdapter(this@ClassifyActivity)
        // attaches the adapter with a 3-column grid and its scroll listener
        floraAndFaunaAdapter.init(binding.rvContent)
        binding.srvRefresh.setOnRefreshListener(this)
        binding.srvRefresh.setOnLoadMoreListener(this)
        // Picking a sub-title switches the category and restarts from page 1.
        titleAdapter.g = { _, _, position ->
            categoryId = titleAdapter.getItem(position).id
            page = 1
            loadData()
        }
        floraAndFaunaAdapter.onItemClickListener = { adapter, position ->
            activityBuilder {
                val item = adapter.getItem(position)
                if(isAnimal==1) {
                    startTargetActivity<FaunaDetailActivity> { it.putExtra("animalId", item.id)}
                }else {
                    startTargetActivity<FloraDetailActivity> { it.putExtra("id", item.id)}
                }
            }
        }
        // Only the titles load here; content loads after a refresh, load-more or sub-title pick.
        lifecycleScope.launch {
            viewModel.loadTitles()
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            viewModel.getClassify(categoryId,page,isAnimal)
        }
    }
}
