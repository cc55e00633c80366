/*
 * Feeds a RecyclerView with data rows mixed with ad slots (AdBean) and a single EmptyBean row when
 * there is no data. items holds what is shown and sourceData holds only the data. setData either
 * resets the list or appends a page, placing an ad slot after every 9 data rows. getItemViewType
 * maps ad slots to ItemViewHolder, EmptyBean to FooterViewHolder and all else to HeaderViewHolder
 * with the subclass layout. Binding an ad slot reattaches an already loaded ad, renders it by
 * type, or starts one load through AdLoader. refreshAdsInRange, driven by the scroll listener,
 * rebinds unloaded visible slots so they begin loading.
 */
package com.oblaria.animal.ui.main.adapter

import adlist.AdHolderState as AdBean
import adlist.EmptyBean
import adlist.FooterViewHolder
import adlist.HeaderViewHolder
import adlist.ItemViewHolder
import ad.bootstrap.Ad
import ad.bootstrap.AdCallbackAdapter
import ad.bootstrap.AdLoader
import adswitch.AdSwitch
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.oblaria.animal.R
import ad.feed.FeedAdWrapper
import ad.feed.FeedAdRenderer
import ad.feed.LocalFeedAd
import ad.feed.NativeFeedRenderer

abstract class BaseListAdAdapter<T>(context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity: FragmentActivity = context
    /**
     * Data only, in arrival order; click callbacks report an item's index here rather than its
     * adapter position, which ads shift.
     */
    val sourceData: ArrayList<Any?> = ArrayList()
    val items: ArrayList<Any> = ArrayList()
    val TYPE_ITEM = 1
    val TYPE_AD = 2
    /**
     * Shared by all slots, so at most one ad load is in flight at a time.
     */
    var isAdLoading = false
    /**
     * Set by refreshAdsInRange; while false, bound slots start no new load.
     */
    var adEnabled = true

    // --- 广告相关回调：子类实现 ---
    abstract fun onAdLoaded()
    abstract fun selfImpressionLog()

    // --- 钩子方法：子类实现以进行额外处理 ---
    abstract fun onItemsAdded()
    abstract fun onItemsChanged()
    abstract fun clearAdState()

    // --- 抽象方法：子类必须提供 item 布局与绑定逻辑 ---
    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun bindItem(holder: BaseViewHolder, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AD -> {
                // selfImpressionLog runs when an ad holder is created, not on each bind, so
                // recycled holders do not call it again.
                selfImpressionLog()
                ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ad, parent, false))
            }

            TYPE_ITEM -> {
                HeaderViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutRes(), parent, false))
            }

            else -> {
                // Any other type, in practice 0 from EmptyBean, uses the footer layout.
                FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_footer, parent, false))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item){
            is AdBean->{
                TYPE_AD
            }
            is EmptyBean -> {
                0
            }

            else -> {
                TYPE_ITEM
            }
        }
    }

    fun setData(dataList: List<Any>, isPage: Boolean) {
        if (isPage) {
            val curSize = items.size
            // An empty page returns before sourceData is touched, so nothing changes.
            if (dataList.isEmpty()) return

            // 找到最后一个广告的位置
            var lastAdPosition = 0
            items.forEachIndexed { index, itemPlusAd ->
                if (itemPlusAd is AdBean)
                    lastAdPosition = index
            }

            // 添加新数据并在合适的位置插入广告
            dataList.forEachIndexed { _, item ->
                val itemsSinceLastAd = items.size - (lastAdPosition + 1)

                onItemsChanged()
                onItemsAdded()

                // 距上一个广告每满9个数据插入一个广告
                if (itemsSinceLastAd % 9 == 0 && itemsSinceLastAd != 0) {
                    items.add(AdBean())
                    lastAdPosition = items.size - 1 // 记录广告位置
                }
                items.add(item)
            }
            // The inserted range counts the new ad slots as well as the data.
            notifyItemRangeInserted(curSize, items.size - curSize)
        } else {
            items.clear()
            sourceData.clear()
            when {
                dataList.isEmpty() -> {
                    items.add(EmptyBean())
                    // 没有数据时添加一个空项
                }

                // For 1 to 6 items one ad slot goes at the end, so 4 items give [d0, d1, d2, d3,
                // ad].
                dataList.size <= 6 -> {
                    items.addAll(dataList)
                    items.add(AdBean()) // 如果数据小于等于6，直接添加广告
                }

                else -> {
                    // 每插入9个数据后插入一个广告
                    dataList.forEachIndexed { index, item ->

                        clearAdState()
                        onItemsAdded()

                        onItemsChanged()

                        onItemsAdded()
                        // Example: 20 items give [d0..d8, ad, d9..d17, ad, d18, d19]; 7 to 9 items
                        // get no ad slot.
                        if (index % 9 == 0 && index != 0) {
                            items.add(AdBean()) // 每插入9个数据后插入一个广告
                        }
                        items.add(item) // 添加数据项
                    }
                }
            }
            notifyDataSetChanged()
            // 通知数据变化
        }
        // Runs for both paths; on a reset sourceData was cleared first, so it ends up holding just
        // this list.
        sourceData.addAll(dataList)
    }

    /**
     * Written once by the scroll listener on its first idle state with both still -1.
     */
    var firstVisiblePosition = -1
    var lastVisiblePosition = -1

    fun refreshAdsInRange(firstVisible: Int, lastVisible: Int, removeAd: Boolean) {
        // removeAd is stored as adEnabled; with false nothing is rebound and later binds start no
        // loads.
        adEnabled = removeAd
        if (removeAd) {
            // -1 comes from the scroll listener when the layout manager is not a grid.
            if (firstVisible==-1){
                return
            }
            if (lastVisible==-1){
                return
            }
            // 刷新广告
            val visibleAdapterPositions = mutableListOf<Int>()
            items.forEachIndexed {index, itemPlusAd ->
                if (index in firstVisible..lastVisible ) {
                    if (itemPlusAd is AdBean) {
                        // Only slots with no ad and neither loaded nor visible are rebound, and
                        // rebinding is what starts their load.
                        if (itemPlusAd.ad == null && !itemPlusAd.loaded && !itemPlusAd.visible) {
                            visibleAdapterPositions.add(index)
                        }
                    }
                }
            }

            visibleAdapterPositions.forEach {
                notifyItemChanged(it)
            }
        }
    }

    class SpanSizeLookup(private val adapter: BaseListAdAdapter<*>): GridLayoutManager.SpanSizeLookup() {


        /**
         * 动态设置 RecyclerView 每个 item 所占的 span 数量
         * 根据不同的 item 类型调整布局的列占用
         * @param position item 的位置
         * @return 返回该 item 占用的 span 数量
         */

        override fun getSpanSize(position: Int): Int {
             // Data rows take 1 span; ad and empty rows take 3.
             return if (adapter.getItemViewType(position) == adapter.TYPE_ITEM) 1 else {
                 adapter.onItemsChanged()
                 3
             }
        }
    }

    /**
     * Gets the item and its index in sourceData; indexOf returns the first equal element.
     */
    var clickListener: ((T, Int) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder -> {
                holder.getViewOrNull<LinearLayout>(R.id.ad_container)?.removeAllViews()
            }

            is HeaderViewHolder -> {
                val item = items[position] as T
                bindItem(holder, item)
                // The listener is attached only if clickListener is already set when the row is
                // bound.
                if (clickListener != null) {
                    com.bumptech.glide.KoinViewUtils.setOnClick(holder.itemView) {
                        clickListener?.invoke(item, sourceData.indexOf(item))
                    }
                }
            }

            is ItemViewHolder -> {
                val itemPlusAd = items[position] as AdBean
                onAdLoaded()
                val container = holder.getViewOrNull<ViewGroup>(R.id.view_ad)

                if (container != null) {
                    val ad = itemPlusAd.ad
                    container.removeAllViews()

                    // A loaded ad with a view is moved into this container; it must leave its old
                    // parent first, since a view can only have one parent. The method returns here
                    // even when AdSwitch is off.
                    if (ad != null && ad.adView != null) {
                        if (AdSwitch.isEnabled()) {
                            val adView = itemPlusAd.ad?.adView
                            val parent = (adView?.parent) as? ViewGroup
                            parent?.removeView(adView) // 确保从旧的父视图中移除
                            container.addView(itemPlusAd.ad?.adView)
                        }
                        return
                    }

                    // 如果广告可用，直接展示
                    itemPlusAd.ad?.let {
                        if (AdSwitch.isEnabled()) {
                            val feedAd = itemPlusAd.ad!!
                            val callback = AdCallbackAdapter({ _, _, _ -> }, AdLoader.getAutoRelease(activity), {}, 0)
                            if (feedAd is FeedAdWrapper) {
                                FeedAdRenderer(container, activity).showAd(feedAd, callback)
                            } else if (feedAd is LocalFeedAd) {
                                NativeFeedRenderer(container, activity).renderView(feedAd, callback)
                            }
                        }
                        return
                    }

                    // 广告未加载时，执行加载流程
                    if (!itemPlusAd.visible && !itemPlusAd.loaded && !itemPlusAd.loading && adEnabled && !isAdLoading) {
                        itemPlusAd.loaded = true
                        isAdLoading = true
                        AdLoader.showFeedAd(
                            activity,
                            container,
                            { loadedAd: Ad ->
                                itemPlusAd.ad = loadedAd
                                isAdLoading = false
                            },
                            { _: Ad, _: Int, _: Int -> },
                            {
                                itemPlusAd.loaded = false
                                isAdLoading = false
                                container.removeAllViews()
                            }
                        )

                    }
                }
            }
        }
    }

}
