/*
 * Fills the same info screen as the animal loader but from plant data, which lacks the animal-only
 * facts and passes text through without stripping HTML tags.
 */
package ui.click

import android.view.View
import com.bumptech.glide.Glide
import net.jalvovia.ErrorResult
import net.jalvovia.SuccessResult
import com.oblaria.animal.ui.main.activity.FloraAndFaunaInfoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FloraAndFaunaInfoActivity.loadPlantInfo(plantId: Int) {
    when (
        val result =
            withContext(Dispatchers.IO) { viewModel.value.fetchPlantInfo(plantId) }
    ) {
        is SuccessResult -> {
            val info = result.data.info
            Glide.with(this)
                .load(info.thum)
                .centerCrop()
                .dontAnimate()
                .into(binding.ivThumb)
            binding.tvName.text = "中文名:${info.name}"
            binding.tvAlias.text = "别名:${info.alias}"
            binding.tvSchema.text = "纲目:${info.schema}"
            // Family and category are joined by one space, e.g. "Rosaceae" and "Rosa" give
            // "科属:Rosaceae Rosa".
            binding.tvGenus.text = "科属:${info.family + " " + info.category}"
            // These four lines are reset to bare prefixes so values left from an earlier animal
            // fill do not remain on the shared views.
            binding.tvBodyLength.text = "体长:"
            binding.tvWeight.text = "体重:"
            binding.tvLifetime.text = "寿命:"
            binding.tvProtection.text = "保护级别:"
            // Only the first description entry is shown; none, or an empty one, hides the section.
            if (info.desc_arr.isEmpty() || info.desc_arr[0].text.length == 0) {
                binding.llFeature.visibility = View.GONE
            } else {
                binding.llFeature.visibility = View.VISIBLE
                binding.tvFeature.text = info.desc_arr[0].text
            }
            // The LifeStyle section is always hidden for plants; only Feature and Place can
            // appear.
            binding.llLifeStyle.visibility = View.GONE
            if (info.place.length == 0) {
                binding.llPlace.visibility = View.GONE
            } else {
                binding.llPlace.visibility = View.VISIBLE
                binding.tvPlace.text = info.place
            }
        }
        is ErrorResult -> {}
        else -> {}
    }
}
