/*
 * Screen for one category that shows a vertical list of sub-titles and a paged grid of entries
 * inside a refresh layout. onCreate reads the title, the animal flag and the category id from the
 * intent, requests the sub-titles, switches categoryId to the first one if any exist, and then
 * calls loadData. loadData fetches the current page for the current categoryId; it appends when
 * page is above 1 and replaces the list otherwise. Refresh, load-more and a sub-title tap each
 * change page or categoryId before calling loadData, and tapping an entry opens
 * FloraAndFaunaInfoActivity with its id, its name and the animal flag.
 */
package com.oblaria.animal.ui.main.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.databinding.ActivityClassifyBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.adapter.FloraAndFaunaAdapter
import com.oblaria.animal.ui.main.adapter.SecondTitleAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import ad.bootstrap.AdLoader
import android.content.Intent
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.oblaria.animal.ui.main.adapter.init
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import net.jalvovia.SuccessResult
import ui.target.ScreenLauncher
import h7.CoroutineHelpers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class ClassifyActivity : BaseActivity(),KoinComponent,OnLoadMoreListener, OnRefreshListener {
    lateinit var binding: ActivityClassifyBinding
    private val viewModel: KnowledgeViewModel by viewModels()
    lateinit var titleAdapter: SecondTitleAdapter
    lateinit var floraAndFaunaAdapter: FloraAndFaunaAdapter
    /**
     * Defaults to 1 when the intent has no key_is_animal. It goes unchanged into every view-model
     * call and into the detail screen's intent.
     */
    private var isAnimal = 1
    /**
     * Starts as the parent id from the intent and is overwritten by the first or the tapped
     * sub-title, so later content requests use the sub-category.
     */
    private var categoryId = 0
    override fun getKoin() = KoinViewUtils.getKoin()

    companion object : ScreenLauncher() {
    }

    /**
     * 1-based page counter: 1 means the list is replaced, any higher value means results are
     * appended.
     */
    var page = 1
    var pageSize = 0
    var refreshLayout: RefreshLayout? = null
    /**
     * The refresh layout calls this when the user scrolls to the end; the incremented page puts
     * loadData in append mode.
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
        AdLoader.loadInterstitialAd(14, this, null, null)

        // An empty title is shown when the extra is missing.
        binding.tvTitle.text = intent.getStringExtra("key_title")?:""
        isAnimal = intent.getIntExtra("key_is_animal",1)
        categoryId = intent.getIntExtra("key_id",0)
        val view: View = binding.root
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this@ClassifyActivity)
        view.updatePadding(
            top = CoroutineHelpers.dpToPx(10) + statusBarHeight
        )
        KoinViewUtils.setOnClick(binding.ivBack) {
            finish()
        }

        binding.rvTitle.apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ClassifyActivity, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerBuilder(this@ClassifyActivity).asSpace().size(CoroutineHelpers.dpToPx(20)).build()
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
        // A tap resets page to 1, so the new sub-category's items replace the old ones instead of
        // being appended; notifyDataSetChanged redraws every row so all rows reflect the new
        // selectedPosition.
        titleAdapter.setOnItemClickListener { _, _, position ->
            categoryId = titleAdapter.getItem(position).id
            titleAdapter.selectedPosition = position
            titleAdapter.notifyDataSetChanged()
            page = 1
            loadData()
        }
        floraAndFaunaAdapter.clickListener = { item, _ ->
            startActivity(Intent(this, FloraAndFaunaInfoActivity::class.java).putExtra("key_id", item.id)
                .putExtra("key_is_animal", isAnimal).putExtra("key_title", item.name))
        }
        // The titles load here, then the first sub-title's content (the category's own when it has none).
        lifecycleScope.launch {
            // The request asks for up to 100 titles in one page. It is awaited before loadData, so
            // the content request already uses the switched id.
            val titles = viewModel.loadTitles(categoryId, 2, isAnimal, 1, 100)
            // The first sub-category is shown at once; a category without any shows its own items.
            if (titles is SuccessResult && titles.data.list.isNotEmpty()) {
                titleAdapter.setList(titles.data.list)
                categoryId = titles.data.list[0].id
            }
            loadData()
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            // page and categoryId are read when the coroutine runs, so they hold whatever the last
            // refresh, load-more or tap set.
            val result = viewModel.getClassify(categoryId,page,isAnimal)
            if (result is SuccessResult) {
                // Example: after two load-mores page is 3, so the results are added at the end;
                // after a refresh page is 1 and the list is replaced.
                floraAndFaunaAdapter.setData(result.data.list, page > 1)
            }
            // The indicator is stopped even when the result is not a success, so the refresh
            // layout leaves its loading state either way.
            if (page > 1) binding.srvRefresh.finishLoadMore() else binding.srvRefresh.finishRefresh()
        }
    }
}
