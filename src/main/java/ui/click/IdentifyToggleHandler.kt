package ui.click

import android.view.View
import com.oblaria.animal.databinding.ActivityIdentifyBinding
import com.oblaria.animal.ui.main.activity.IdentifyActivity

/**
 * Kind 0 selects the first option and sets state 1; any other kind selects the second and sets
 * state 2.
 */
class IdentifyToggleHandler(private val binding: ActivityIdentifyBinding, private val activity: IdentifyActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(arg1: View) {
        when (kind) {
            0 -> {
                binding.tvAnimalIdentify.isSelected = true
                binding.tvPlantIdentify.isSelected = false
                // The state value mirrors which option is selected, so change both together.
                activity.state = 1
            }
            else -> {
                binding.tvAnimalIdentify.isSelected = false
                binding.tvPlantIdentify.isSelected = true
                activity.state = 2
            }
        }
    }
}
