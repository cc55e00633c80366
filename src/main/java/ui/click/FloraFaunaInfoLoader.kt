/*
 * Loads one animal's details off the main thread and fills the shared info screen: thumbnail,
 * labelled fact lines, and three text sections that are shown only when non-empty, with HTML tags
 * stripped. withContext hands the result back on the caller's dispatcher, so the view updates run
 * there. Error and other results leave the screen as it was.
 */
package ui.click

import android.view.View
import com.bumptech.glide.Glide
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.FloraAndFaunaInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

suspend fun FloraAndFaunaInfoActivity.loadAnimalInfo(animalId: Int) {
    when (
        val result =
            withContext(Dispatchers.IO) { viewModel.value.fetchAnimalInfo(animalId) }
    ) {
        is SuccessResult -> {
            val info = result.data.info
            Glide.with(this)
                .load(info.thum)
                .centerCrop()
                .dontAnimate()
                .into(binding.ivThumb)
            // Each label is a fixed prefix followed by the raw value, so an empty value still
            // shows its prefix.
            binding.tvName.text = "中文名:${info.name}"
            binding.tvAlias.text = "别名:${info.alias}"
            binding.tvSchema.text = "纲目:${info.schema}"
            binding.tvGenus.text = "科属:${info.genus}"
            binding.tvBodyLength.text = "体长:${info.body_length}"
            binding.tvWeight.text = "体重:${info.weight}"
            binding.tvLifetime.text = "寿命:${info.lifetime}"
            binding.tvProtection.text = "保护级别:${info.protection}"
            // strips HTML tags from the texts
            val tagPattern = Pattern.compile("<[^>]*>")
            // Visibility is set in both branches so a section never keeps state from an earlier
            // fill; life_style fills the Feature views here, and desc, below, fills the LifeStyle
            // views.
            if (info.life_style.length == 0) {
                binding.llFeature.visibility = View.GONE
            } else {
                binding.llFeature.visibility = View.VISIBLE
                val lifeStyle = info.life_style
                // replaceAll drops every match, e.g. "<p>Hunts at <b>night</b></p>" becomes "Hunts
                // at night".
                val lifeStyleMatcher = tagPattern.matcher(lifeStyle)
                binding.tvFeature.text = lifeStyleMatcher.replaceAll("")
            }
            if (info.desc.length == 0) {
                binding.llLifeStyle.visibility = View.GONE
            } else {
                binding.llLifeStyle.visibility = View.VISIBLE
                val desc = info.desc
                val descMatcher = tagPattern.matcher(desc)
                binding.tvLifeStyle.text = descMatcher.replaceAll("")
            }
            if (info.place.length == 0) {
                binding.llPlace.visibility = View.GONE
            } else {
                binding.llPlace.visibility = View.VISIBLE
                val place = info.place
                val placeMatcher = tagPattern.matcher(place)
                binding.tvPlace.text = placeMatcher.replaceAll("")
            }
        }
        is ErrorResult -> {}
        else -> {}
    }
}
