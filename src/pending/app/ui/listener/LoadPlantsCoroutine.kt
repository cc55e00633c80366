package app.ui.listener

import net.jalvovia.SuccessResult as Success
import com.oblaria.animal.api.model.CateBean
import com.oblaria.animal.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadPlants()：在 IO 线程加载植物分类列表，成功时提交给 plant adapter。
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainFragment.loadPlants() {
    val vm = viewModel
    // Identical to loadAnimals except the fourth argument is 2, which selects this list.
    val result = withContext(
        Dispatchers.IO,
        { vm.loadTitles(0, 1, 2, 1, 10) }
    )
    // On failure nothing is submitted and the current plant list stays shown.
    if (result is Success<*>) {
        plantAdapter.o((result.data as CateBean).list)
    }
}
