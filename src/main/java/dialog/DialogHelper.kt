/*
 * Builds and shows dimmed dialogs from inflated layouts: a customer-service dialog with close and
 * confirm buttons, and an info dialog with a title, content and an optional second section placed
 * at the top of the window. Each method inflates its layout and looks up the required children by
 * id. A missing child throws a NullPointerException that names the resource. The method then wires
 * up handlers, sets the root as content and shows a dialog that back or an outside tap can cancel.
 * The storage-permission helper is a fixed-text call into createInfoDialog.
 */
package dialog

import com.oblaria.animal.R
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.allen.library.shape.ShapeTextView
import ui.dialog.DimmedDialog

/** Low-coupling dialog helpers for the Android UI layer. */
object DialogHelper {
    /**
     * This holds the Lazy itself, so MMKV.defaultMMKV() runs only when its value is first read.
     */
    private val mmkv = MmkvProvider.instance
    /**
     * The Koin property is read once, when DialogHelper is first accessed, and stays null if the
     * property is absent.
     */
    private val tPolicyUrl = com.bumptech.glide.KoinViewUtils.getKoin().getProperty<String>("policyUrl") as String?
    private val tServiceUrl = com.bumptech.glide.KoinViewUtils.getKoin().getProperty<String>("serviceUrl") as String?

    /**
     * The second section stays hidden here, so the two empty strings are never shown.
     */
    fun showStoragePermissionDialog(ctx: Context) = createInfoDialog(
        ctx,
        "存储权限使用说明",
        "为联系客服提供保存二维码到相册功能",
        false,
        "",
        ""
    )

    @JvmStatic
    fun showKefuDialog(context: Context, onSave: () -> Unit) {
        val dialog = DimmedDialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.dialog_kefu, null, false)
        val btnClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.btnClose)
            ?: throw missingView(root, R.id.btnClose)
        val btnConfirm = ViewBindings.findChildViewById<ShapeTextView>(root, R.id.btnConfirm)
            ?: throw missingView(root, R.id.btnConfirm)
        // The result is discarded, and the lookup only makes a layout without the QR image fail
        // here with a named resource.
        ViewBindings.findChildViewById<ImageView>(root, R.id.ivKefuCode)
            ?: throw missingView(root, R.id.ivKefuCode)
        // The cast needs dialog_kefu's root to be a LinearLayoutCompat, or it throws
        // ClassCastException.
        val rootLayout = root as LinearLayoutCompat

        com.bumptech.glide.KoinViewUtils.setOnClick(btnClose) {
            dialog.dismiss()
        }

        com.bumptech.glide.KoinViewUtils.setOnClick(btnConfirm) {
            // The callback runs before dismiss, so it still sees the dialog showing.
            onSave.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(rootLayout)

        // Together with setCancelable, both an outside tap and back close the dialog without
        // calling onSave.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    @JvmStatic
    fun createInfoDialog(
        context: Context,
        title: String?,
        content: String?,
        showSecond: Boolean,
        title2: String,
        content2: String,
    ): DimmedDialog {
        val dialog = DimmedDialog(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(R.layout.dialog_info, null, false)
        val llSecond = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.llSecond)
            ?: throw missingView(root, R.id.llSecond)
        val tvContent = ViewBindings.findChildViewById<TextView>(root, R.id.tvContent)
            ?: throw missingView(root, R.id.tvContent)
        val tvContent2 = ViewBindings.findChildViewById<TextView>(root, R.id.tvContent2)
            ?: throw missingView(root, R.id.tvContent2)
        val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
            ?: throw missingView(root, R.id.tvTitle)
        val tvTitle2 = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle2)
            ?: throw missingView(root, R.id.tvTitle2)
        // As in showKefuDialog, dialog_info's root must be a LinearLayoutCompat.
        val rootLayout = root as LinearLayoutCompat

        tvTitle.text = title
        tvContent.text = content

        // When false, the second views keep whatever the layout gives them.
        if (showSecond) {
            llSecond.visibility = View.VISIBLE
            tvTitle2.text = title2
            tvContent2.text = content2
        }

        dialog.setContentView(rootLayout)

        // 设置对话框的位置
        dialog.window?.apply {
            val layoutParams = attributes
            // Top gravity pins the dialog to the top edge instead of the default centre.
            setGravity(Gravity.TOP) // 将对话框对齐到顶部
            attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        // The dialog is returned already showing, so callers can dismiss it later.
        return dialog
    }

    // Same failure as a generated view binding when a required child view is absent.
    private fun missingView(root: View, id: Int) =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
