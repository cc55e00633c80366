/*
 * Home screen fragment with three lists: animal and plant categories in 3-column grids, and
 * encyclopedia entries in a vertical list. onCreateView inflates the binding. onViewCreated then
 * sets up each list's layout manager, spacing, adapter and click listeners, and launches three
 * coroutines in the lifecycle scope that call loadAnimals, loadPlants and repeatCollectOnResumed.
 * The adapters are lateinit fields, so they exist only once onViewCreated has run. A feed ad goes
 * into the ad container when lazyLoad is called, and onResume pads the top of the root view for
 * the status bar.
 */
package com.oblaria.animal.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.databinding.FragmentMainBinding
import com.oblaria.animal.event.FlowCompleteEvent
import com.oblaria.animal.ui.BaseLazyFragment
import com.oblaria.animal.ui.main.adapter.CateMainAdapter
import com.oblaria.animal.ui.main.adapter.EncycloAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.oblaria.animal.views.decoration.GridDividerItemDecoration
import ad.bootstrap.AdLoader
import h7.CoroutineHelpers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.ui.listener.ItemClickListener
import app.ui.listener.OpenActivityOnClick
import app.ui.listener.loadAnimals
import app.ui.listener.loadPlants
import app.ui.listener.repeatCollectOnResumed
import com.fondesa.recyclerviewdivider.DividerBuilder
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment() : BaseLazyFragment(),KoinComponent {
    lateinit var binding: FragmentMainBinding
    lateinit var animalAdapter: CateMainAdapter
    lateinit var plantAdapter: CateMainAdapter
    lateinit var encycloAdapter: EncycloAdapter
    /**
     * The owner producer returns this fragment, so the view model is scoped to the fragment and
     * not shared with its activity.
     */
    val viewModel: KnowledgeViewModel by viewModels({ this })

    override fun getKoin() = KoinViewUtils.getKoin()

    override fun lazyLoad() {
        // binding is lateinit, so lazyLoad must not run before onCreateView has inflated it.
        AdLoader.showDefaultFeedAd(requireActivity(), binding.adContainer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val view: View = binding.root
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
        // updatePadding sets only the top value and keeps the other sides, and it replaces rather
        // than adds, so running on every resume does not make the padding grow; the result is 10
        // dp through dpToPx plus the status bar height.
        view.updatePadding(
            top = CoroutineHelpers.dpToPx(10) + statusBarHeight
        )
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowComplete(event: FlowCompleteEvent) {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainBinding: FragmentMainBinding =  binding
        val animalLayoutManager =
            GridLayoutManager(requireContext(), 3)
        mainBinding.rvAnimal.apply {
            layoutManager = animalLayoutManager
            addItemDecoration(GridDividerItemDecoration(CoroutineHelpers.dpToPx(12)))
            // also assigns the same new adapter both to the RecyclerView and to the field, so the
            // listener lines further down reach the attached instance.
            animalAdapter = CateMainAdapter().also { adapter = it }
        }

        // Also for plants this is a 3-column grid, the same layout as the animal list.
        val plantLayoutManager =
            GridLayoutManager(requireContext(), 3)
        mainBinding.rvPlant.apply {
            layoutManager = plantLayoutManager
            addItemDecoration(GridDividerItemDecoration(CoroutineHelpers.dpToPx(12)))
            plantAdapter = CateMainAdapter().also { adapter = it }
        }

        val encycloLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mainBinding.rvEncyclo.apply {
            layoutManager = encycloLayoutManager
            addItemDecoration(
                DividerBuilder(requireContext()).asSpace().size(CoroutineHelpers.dpToPx(16)).build()
            )
            encycloAdapter = EncycloAdapter().also { adapter = it }
        }
        // The integer passed to OpenActivityOnClick is the only difference between the two
        // text-view handlers: 0 for search and 1 for more.
        KoinViewUtils.setOnClick(mainBinding.tvSearch, OpenActivityOnClick(this, 0))
        KoinViewUtils.setOnClick(mainBinding.tvMore, OpenActivityOnClick(this, 1))
        // These calls must stay after the apply blocks, or they would read lateinit adapters that
        // are not yet set; each list gets its own index: 0, 1 and 2.
        animalAdapter.setOnItemClickListener(ItemClickListener(this, 0))
        plantAdapter.setOnItemClickListener(ItemClickListener(this, 1))
        encycloAdapter.setOnItemClickListener(ItemClickListener(this, 2))
        // Separate launches keep one suspending call from holding up the next, and all three are
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            loadAnimals()
        }
        lifecycleScope.launch {
            loadPlants()
        }
        lifecycleScope.launch {
            repeatCollectOnResumed()
        }

    }
}
