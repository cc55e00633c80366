package ui.click

import android.view.View
import com.bumptech.glide.Glide
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.FloraAndFaunaInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Fills the detail screen for an animal; any non-success result leaves the views as they were.
 */
suspend fun FloraAndFaunaInfoActivity.loadAnimalInfo(animalId: Int) {
    when (
        val result =
            withContext(Dispatchers.IO) { viewModel.value.fetchAnimalInfo(animalId) }
    ) {
        is SuccessResult -> {
            val result1 = result.data.info
            Glide.with(this)
                .load(result1.thum)
                .centerCrop()
                .dontAnimate()
                .into(binding.ivThumb)
            binding.tvName.text = "中文名:${result1.name}"
            binding.tvAlias.text = "别名:${result1.alias}"
            binding.tvSchema.text = "纲目:${result1.schema}"
            binding.tvGenus.text = "科属:${result1.genus}"
            binding.tvBodyLength.text = "体长:${result1.body_length}"
            binding.tvWeight.text = "体重:${result1.weight}"
            binding.tvLifetime.text = "寿命:${result1.lifetime}"
            binding.tvProtection.text = "保护级别:${result1.protection}"
            // strips HTML tags from the texts
            val tagPattern = Pattern.compile("<[^>]*>")
            // An empty life-style text hides its whole section rather than showing a blank one.
            if (result1.life_style.length == 0) {
                binding.llFeature.visibility = View.GONE
            } else {
                binding.llFeature.visibility = View.VISIBLE
                val lifeStyle = result1.life_style
                val lifeStyleMatcher = tagPattern.matcher(lifeStyle)
                binding.tvFeature.text = lifeStyleMatcher.replaceAll("")
            }
            // The description feeds the life-style section, while the life-style text feeds the
            // feature section.
            if (result1.desc.length == 0) {
                binding.llLifeStyle.visibility = View.GONE
            } else {
                binding.llLifeStyle.visibility = View.VISIBLE
                val desc = result1.desc
                val descMatcher = tagPattern.matcher(desc)
                binding.tvLifeStyle.text = descMatcher.replaceAll("")
            }
            // An empty place hides the place section.
            if (result1.place.length == 0) {
                binding.llPlace.visibility = View.GONE
            } else {
                binding.llPlace.visibility = View.VISIBLE
                val place = result1.place
                val placeMatcher = tagPattern.matcher(place)
                binding.tvPlace.text = placeMatcher.replaceAll("")
            }
        }
        is ErrorResult -> {}
        else -> {}
    }
}
