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
import com.bumptech.glide.d_2
import com.oblaria.animal.databinding.FragmentMainBinding
import com.oblaria.animal.event.FlowCompleteEvent
import com.oblaria.animal.ui.BaseLazyFragment
import com.oblaria.animal.ui.main.adapter.CateMainAdapter
import com.oblaria.animal.ui.main.adapter.EncycloAdapter
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.oblaria.animal.views.decoration.GridDividerItemDecoration
import ad.showFeedAd
import h7.d0_2
import kotlinx.coroutines.launch
import o8.a_2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home screen with animal and plant category grids and an encyclopedia list, each opening its own
 * detail screen.
 */
class MainFragment() : BaseLazyFragment(),a_2 {
    lateinit var binding: FragmentMainBinding
    lateinit var animalAdapter: CateMainAdapter
    lateinit var plantAdapter: CateMainAdapter
    lateinit var encycloAdapter: EncycloAdapter
    /**
     * The owner lambda returns this fragment, so the view model is scoped to the fragment, not
     * shared with the activity.
     */
    private val viewModel: KnowledgeViewModel by viewModels({ this })

    override fun h() = d_2.m()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The feed ad goes into the binding's container, so this relies on onCreateView having already
     * set binding.
     */
    override fun lazyLoad() {
        requireActivity().showFeedAd( binding.adContainer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Top padding is reapplied on every resume as status bar height plus a fixed gap, so the
     * content stays below the status bar.
     */
    override fun onResume() {
        super.onResume()
        val view: View = binding.root
        val statusBarHeight = p5.d_2.b(requireContext())
        view.updatePadding(
            top = d0_2.G(10) + statusBarHeight
        )
    }
    /**
     * The handler body is empty, so receiving this event currently changes nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSceneRemoteEvent(event: FlowCompleteEvent) {

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainBinding: FragmentMainBinding =  binding
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 3)
        mainBinding.rvAnimal.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(GridDividerItemDecoration(d0_2.G(12)))
            animalAdapter = CateMainAdapter().also { adapter = it }
        }

        // Despite the name this is a 3-column grid, the same layout as the animal list.
        val linearLayoutManager1 =
            GridLayoutManager(requireContext(), 3)
        mainBinding.rvPlant.apply {
            layoutManager = linearLayoutManager1
            addItemDecoration(GridDividerItemDecoration(d0_2.G(12)))
            plantAdapter = CateMainAdapter().also { adapter = it }
        }

        val linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mainBinding.rvEncyclo.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(
                l6.d_2(requireContext()).a().b(d0_2.G(16)).c()
            )
            encycloAdapter = EncycloAdapter().also { adapter = it }
        }
        d_2.w(mainBinding.tvSearch) {
            activityBuilder {
                startTargetActivity<SearchActivity> {  }
            }
        }
        d_2.w(mainBinding.tvMore) {
            activityBuilder {
                startTargetActivity<FaunaActivity> {  }
            }
        }
        // The animal detail screen reads the extra "animalId", while the plant and encyclopedia
        // screens read "id"; keep the keys matched to each target.
        animalAdapter.g = {_,_,position->
            activityBuilder {
                startTargetActivity<FaunaDetailActivity> {
                    it.putExtra("animalId",animalAdapter.getItem(position).id)
                }

            }
        }
        plantAdapter.g = {_,_,position->
            activityBuilder {
                startTargetActivity<FloraDetailActivity> {
                    it.putExtra("id",plantAdapter.getItem(position).id)
                }
            }
        }
        encycloAdapter.g = {_,_,position->
            activityBuilder {
                startTargetActivity<EncycloDetailActivity> {
                    it.putExtra("id",encycloAdapter.getItem(position).id)
                }
            }
        }
        // The three loads run in separate coroutines so one suspending call does not hold up the
        // others; all are cancelled with the fragment's lifecycle.
        lifecycleScope.launch {
            viewModel.loadAnimals()
        }
        lifecycleScope.launch {
            viewModel.loadPlants()
        }
        lifecycleScope.launch {
            viewModel.collectData()
        }

    }
}
