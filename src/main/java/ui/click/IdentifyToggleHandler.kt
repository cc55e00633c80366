package ui.click

import android.view.View
import com.oblaria.animal.databinding.ActivityIdentifyBinding
import com.oblaria.animal.ui.main.activity.IdentifyActivity

/**
 * Kind 0 selects the first option and sets type 1; any other kind selects the second and sets
 * type 2.
 */
class IdentifyToggleHandler(private val binding: ActivityIdentifyBinding, private val activity: IdentifyActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                binding.tvAnimalIdentify.isSelected = true
                binding.tvPlantIdentify.isSelected = false
                // The type value mirrors which option is selected, so change both together.
                activity.identifyType = 1
            }
            else -> {
                binding.tvAnimalIdentify.isSelected = false
                binding.tvPlantIdentify.isSelected = true
                activity.identifyType = 2
            }
        }
    }
}
