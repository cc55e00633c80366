package app.ui.listener

import net.jalvovia.SuccessResult as Success
import com.oblaria.animal.api.model.CateBean
import com.oblaria.animal.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * loadAnimals()：在 IO 线程加载动物分类列表，成功时提交给 animal adapter。
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainFragment.loadAnimals() {
    val vm = viewModel
    // Arguments are passed positionally to loadTitles; only the fourth differs from
    // loadPlants (1 here, 2 there).
    val result = withContext(
        Dispatchers.IO,
        { vm.loadTitles(0, 1, 1, 1, 10) }
    )
    // Non-Success results are ignored, so the adapter keeps its previous list on failure.
    if (result is Success<*>) {
        animalAdapter.setList((result.data as CateBean).list)
    }
}
