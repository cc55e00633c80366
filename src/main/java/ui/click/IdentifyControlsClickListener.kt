/*
 * Handles clicks on the identify screen's camera controls, with the behaviour fixed by the mode
 * given at construction.
 */
package ui.click

import android.view.View
import com.oblaria.animal.databinding.ActivityIdentifyBinding
import com.otaliastudios.cameraview.controls.Flash

class IdentifyControlsClickListener(
    private val binding: ActivityIdentifyBinding,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // 0 toggles the torch, anything else takes a snapshot
            0 -> {
                // Only OFF switches to TORCH; any other flash state, TORCH included, goes back to
                // OFF, and ivFlash's selected state follows the new setting.
                if (binding.cameraView.flash == Flash.OFF) {
                    binding.cameraView.flash = Flash.TORCH
                    binding.ivFlash.isSelected = true
                } else {
                    binding.cameraView.flash = Flash.OFF
                    binding.ivFlash.isSelected = false
                }
            }

            else -> binding.cameraView.takePictureSnapshot()
        }
    }
}
