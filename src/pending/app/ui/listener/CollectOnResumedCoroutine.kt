package app.ui.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.jalvovia.SuccessResult as Success
import com.oblaria.animal.api.model.EncycloListBean
import com.oblaria.animal.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RESUMED 循环体：在 IO 线程加载 encyclo 列表，成功时提交到 encyclo adapter。
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun MainFragment.collectOnResumed() {
    val vm = viewModel
    // Runs on IO so the network or disk load stays off the main thread; the adapter update resumes
    // on the caller's context.
    val result = withContext(
        Dispatchers.IO,
        { vm.fetchEncycloList(1, 3) }
    )
    if (result is Success<*>) {
        encycloAdapter.o((result.data as EncycloListBean).list)
    }
}

/**
 * 每次进入 RESUMED 状态时执行 [collectOnResumed]。
 */
internal suspend fun MainFragment.repeatCollectOnResumed() {
    // The block is cancelled on leaving RESUMED and restarted on each resume, so the list reloads
    // every time the fragment resumes.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectOnResumed()
    }
}
