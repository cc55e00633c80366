/*
 * Shows a full-width dialog with a cancel button, six countdown options and a confirm button, and
 * sets a TextView's bottom margin. The caller's callback is wrapped for the cancel listener. The
 * confirm listener gets an ActionLambda of kind 0 that carries the same activity and callback and,
 * when invoked, builds the bottom input dialog. Each option listener gets the cancel view and its
 * own index from 0 to 5.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.listener.StoreOwnerProducer
import ui.action.DialogActionClickListener

object DialogHelper {
    @JvmStatic
    fun showDialog(activity: Activity, callback: (() -> Unit)?) {
        // These are two wrappers of the same callback: callbackAction for cancel, and action,
        // which also holds the activity, for confirm.
        val callbackAction = StoreOwnerProducer(callback, 1)
        val action = ActionLambda(0, activity, callback)
        val dialog = Dialog(activity, 2131820862)
        val itemView = LayoutInflater.from(activity).inflate(2131427396, null as ViewGroup?)
        val tvCancel = itemView.findViewById<TextView>(2131232120)
        val tvFirstCountdown = itemView.findViewById<TextView>(2131232121)
        val tvSecondCountdown = itemView.findViewById<TextView>(2131232122)
        val tvThirdCountdown = itemView.findViewById<TextView>(2131232123)
        val tvFourthCountdown = itemView.findViewById<TextView>(2131232124)
        val tvFifthCountdown = itemView.findViewById<TextView>(2131232125)
        val tvSixthCountdown = itemView.findViewById<TextView>(2131232126)
        val tvConfirm = itemView.findViewById<TextView>(2131232166)
        tvCancel.setOnClickListener(
            DialogActionClickListener(
                dialog,
                callbackAction,
                2,
            ),
        )
        // The index passed alongside the shared cancel view is the only thing that tells the six
        // option listeners apart.
        tvFirstCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                0,
            ),
        )
        tvSecondCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                1,
            ),
        )
        tvThirdCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                2,
            ),
        )
        tvFourthCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                3,
            ),
        )
        tvFifthCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                4,
            ),
        )
        tvSixthCountdown.setOnClickListener(
            CountdownOptionClickListener(
                tvCancel,
                5,
            ),
        )
        tvConfirm.setOnClickListener(
            DialogActionClickListener(
                dialog,
                action,
                3,
            ),
        )
        dialog.setContentView(itemView)
        // Width and height are overridden after setContentView, and no gravity is set, unlike the
        // input dialog.
        dialog.window?.let { window ->
            window.attributes =
                window.attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    @JvmStatic
    fun setBottomMargin(hasMargin: Boolean, view: TextView, bottomMargin: Int) {
        if (hasMargin) {
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = bottomMargin
            view.layoutParams = params
            return
        }
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        view.layoutParams = params
    }
}
