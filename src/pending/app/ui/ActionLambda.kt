/*
 * Runs one captured action, chosen by kind, after casting first and second to the types that kind
 * expects. Kind 0 builds and shows the bottom input dialog that DialogHelper hands to its confirm
 * button. Kinds 1 and 2 process a component context and set texture parameters. Kind 3 folds a
 * permission result map into the fragment's permission state, then finishes or forwards the task.
 * Kind 4 looks up a serializer, and kind 5 and every other kind fill instance caches on first use.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.ui.listener.StoreOwnerProducer
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.InvisibleFragment
import component.Component
import component.ComponentContext
import component.ComponentSupport
import di.ScopedFactory
import di.SingleFactory
import gl.GlErrorChecker
import instance.InstanceContext
import reflect.TypeRef
import render.ExternalTextureRenderer
import scope.Scope
import serialization.SerializerCache
import ui.click.HintTextWatcher

/**
 * 按 [kind] 分派的无参回调，[first]/[second] 为捕获的值。
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Only kind 4 returns a value other than Unit. A captured value of the wrong type makes its
     * cast throw ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // 底部输入对话框
                val activity = first as Activity
                // The callback may be null, since it is only wrapped and handed to the two button
                // listeners.
                val callback = second as (() -> Unit)?
                val callbackAction = StoreOwnerProducer(callback, 2)
                val dialog = Dialog(activity, 2131820863)
                val itemView = LayoutInflater.from(activity).inflate(2131427401, null as ViewGroup?)
                val tvCancel = itemView.findViewById<View>(2131231084)
                val tvConfirm = itemView.findViewById<View>(2131232165)
                val inputValue = itemView.findViewById<EditText>(2131230986)
                val tvHint = itemView.findViewById<TextView>(2131232167)
                // Cancel and confirm get the same dialog, view and wrapped callback, differing
                // only in argument order.
                tvCancel.setOnClickListener(
                    InputDialogClickListener(
                        dialog,
                        itemView,
                        callbackAction,
                    ),
                )
                tvConfirm.setOnClickListener(
                    InputDialogClickListener(
                        dialog,
                        callbackAction,
                        itemView,
                    ),
                )
                inputValue.addTextChangedListener(HintTextWatcher(tvHint, 1))
                dialog.setContentView(itemView)
                // The attributes are reassigned after setContentView so the dialog spans the
                // width, wraps its content and sits at the bottom. A null window keeps the theme's
                // layout.
                dialog.window?.let { window ->
                    window.attributes =
                        window.attributes.apply {
                            width = WindowManager.LayoutParams.MATCH_PARENT
                            height = WindowManager.LayoutParams.WRAP_CONTENT
                            gravity = Gravity.BOTTOM
                        }
                }
                itemView.viewTreeObserver.addOnGlobalLayoutListener(InputDialogLayoutListener(tvHint, itemView))
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }

            1 -> {
                first as Component
                val context = second as ComponentContext
                ComponentSupport.process(context)
            }

            2 -> {
                // OES 外部纹理参数
                first as ExternalTextureRenderer
                // These calls apply to whatever texture is bound to GL_TEXTURE_EXTERNAL_OES in the
                // GL context current on this thread, so that texture must be bound first. The
                // error check runs once, after all four calls.
                GLES20.glTexParameterf(
                    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_MIN_FILTER,
                    GLES20.GL_NEAREST.toFloat(),
                )
                GLES20.glTexParameterf(
                    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_MAG_FILTER,
                    GLES20.GL_LINEAR.toFloat(),
                )
                GLES20.glTexParameteri(
                    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_WRAP_S,
                    GLES20.GL_CLAMP_TO_EDGE,
                )
                GLES20.glTexParameteri(
                    GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                    GLES20.GL_TEXTURE_WRAP_T,
                    GLES20.GL_CLAMP_TO_EDGE,
                )
                GlErrorChecker.check("glTexParameter")
            }

            3 -> {
                // 处理权限请求结果
                val fragment = first as InvisibleFragment
                val grantResults = second as Map<String, Boolean>
                // If checkForGC is false, the result is dropped and no permission state changes.
                if (!fragment.checkForGC()) {
                    return Unit
                }
                fragment.pb.grantedPermissions.clear()
                val deniedList = ArrayList<String>()
                val permanentDeniedList = ArrayList<String>()
                // The granted set is rebuilt from this map, while both denial sets carry over. A
                // granted entry leaves both denial sets. A refusal for which a rationale may still
                // be shown counts as denied. A refusal without one counts as permanently denied
                // and leaves the denied set.
                for ((permission, isGranted) in grantResults) {
                    if (isGranted) {
                        fragment.pb.grantedPermissions.add(permission)
                        fragment.pb.deniedPermissions.remove(permission)
                        fragment.pb.permanentDeniedPermissions.remove(permission)
                    } else if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        deniedList.add(permission)
                        fragment.pb.deniedPermissions.add(permission)
                    } else {
                        permanentDeniedList.add(permission)
                        fragment.pb.permanentDeniedPermissions.add(permission)
                        fragment.pb.deniedPermissions.remove(permission)
                    }
                }
                // Both denial sets are checked again against the system, and any permission it now
                // reports as granted moves from denied to granted.
                val originAskAgainList = ArrayList<String>()
                originAskAgainList.addAll(fragment.pb.deniedPermissions)
                originAskAgainList.addAll(fragment.pb.permanentDeniedPermissions)
                var iterator = originAskAgainList.iterator()
                while (iterator.hasNext()) {
                    val permissionx = iterator.next()
                    if (PermissionX.isGranted(
                            fragment.requireContext(),
                            permissionx,
                        )
                    ) {
                        fragment.pb.deniedPermissions.remove(permissionx)
                        fragment.pb.grantedPermissions.add(permissionx)
                    }
                }
                // Success is decided by count alone: with two normal permissions, two granted
                // entries finish the task, while one granted and one permanently denied go to the
                // else branch.
                val granted = fragment.pb.grantedPermissions.size == fragment.pb.normalPermissions.size
                if (granted) {
                    fragment.task.finish()
                } else {
                    // The task is forwarded to settings only when a callback is set and a
                    // permanent denial happened in this round or is pending in the temporary list.
                    // The callback gets a copy of all permanently denied permissions.
                    if (fragment.pb.forwardToSettingsCallback != null && (permanentDeniedList.isNotEmpty() || fragment.pb.tempPermanentDeniedPermissions.isNotEmpty())) {
                        fragment.pb.tempPermanentDeniedPermissions.clear()
                        fragment.pb.forwardToSettingsCallback!!.onForwardToSettings(fragment.task.forwardScope, ArrayList(fragment.pb.permanentDeniedPermissions))
                        // 已弹出说明对话框时由对话框负责结束任务
                        if (!fragment.pb.showDialogCalled) {
                            fragment.task.finish()
                        }
                    } else {
                        fragment.task.finish()
                    }
                    // The flag is cleared after every incomplete outcome so the next result starts
                    // without a stale value.
                    fragment.pb.showDialogCalled = false
                }
            }

            4 -> {
                val cache = first as SerializerCache
                val serializer = second as TypeRef
                return SerializerCache.serializerFor(cache, serializer)
            }

            5 -> {
                // 按作用域 id 缓存实例
                val factory = first as ScopedFactory
                val info = second as InstanceContext?
                if (factory.values.get((info?.scope as Scope?)?.id) == null) {
                    factory.values[
                        (info!!.scope as Scope).id,
                    ] = factory.create(info)
                }
            }

            else -> {
                // 首次调用时创建实例
                val box = first as SingleFactory
                // A null result from create leaves the slot empty, so create runs again on the
                // next call. Otherwise the first instance is kept, whatever context is passed
                // later.
                if (box.value == null) {
                    box.value = box.create(second as InstanceContext?)
                }
            }
        }
        return Unit
    }
}
