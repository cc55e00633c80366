/*
 * Requests the encyclopedia entry on the IO dispatcher, then on success flips the activity's
 * isCollected flag, shows a matching toast and mirrors the flag into ivCollect's selected state;
 * any other result changes nothing.
 */
package ui.click

import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.EncycloInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EncycloInfoActivity.toggleCollect(encycloId: Int) {
    when (
        val result =
            withContext(Dispatchers.IO) { viewModel.value.fetchEncycloInfo(encycloId) }
    ) {
        is SuccessResult -> {
            if (isCollected) {
                isCollected = false
                showToast("取消收藏成功")
                binding.ivCollect.isSelected = isCollected
            } else {
                isCollected = true
                showToast("收藏成功")
                binding.ivCollect.isSelected = isCollected
            }
        }
        else -> {}
    }
}
