/*
 * Runs the identify screen: a camera preview plus a way to pick an image from storage, both ending
 * in an identify request for one image. A picked image comes back in onActivityResult, where its
 * URI is turned into a file path and, if the file exists, handed to identifyFile. identifyFile
 * shows the loading view, re-encodes the image as JPEG into the external cache, Base64- and
 * URL-encodes it, and launches requestIdentify with that text and the cached file's path. Clicks
 * and captured pictures go to separate handler and listener classes that get the binding or this
 * activity, and the camera is opened and closed with resume and pause.
 */
package com.oblaria.animal.ui.main.activity

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.CommonUtils
import com.bumptech.glide.KoinViewUtils
import com.oblaria.animal.databinding.ActivityIdentifyBinding
import com.oblaria.animal.ui.BaseActivity
import com.oblaria.animal.ui.main.viewmodel.KnowledgeViewModel
import com.otaliastudios.cameraview.controls.Preview

import org.koin.core.component.KoinComponent

import org.koin.core.Koin

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import fileutil.FilePathHelper

import handlers.IdentifyCameraListener
import ui.click.IdentifyClickHandler
import ui.click.IdentifyControlsClickListener
import ui.click.IdentifyToggleHandler

import android.util.Log

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import ui.click.requestIdentify


import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.Base64

import kotlinx.coroutines.launch

class IdentifyActivity : BaseActivity(), KoinComponent {

    /**
     * Assigned in onCreate; the lifecycle methods and identifyFile read it, so none of them may
     * run before onCreate.
     */
    lateinit var binding: ActivityIdentifyBinding

    /**
     * viewModels returns a Lazy, so this property holds the delegate itself and the view model is
     * reached through its value.
     */
    val viewModel = viewModels<KnowledgeViewModel>()

    // 1 identifies an animal, 2 a plant
    var identifyType = 1

    /**
     * Koin lookups made through this activity use the instance returned by KoinViewUtils.getKoin.
     */
    override fun getKoin(): Koin = KoinViewUtils.getKoin()

    /**
     * requestCode and resultCode are not checked: any result that carries a non-null Intent is
     * treated as a picked file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            // data的uri路径
            val identifyFileUri = data.data
            // The shared helper is created on the first result with this activity as its context,
            // and later results reuse it.
            if (FilePathHelper.instance == null) {
                FilePathHelper.instance = FilePathHelper(this@IdentifyActivity)
            }
            val pathHelper = FilePathHelper.instance
            // 路径解析,获取真实地址
            val identifyFilePath: String? = if (pathHelper != null) {
                val uri = identifyFileUri!!
                val context = pathHelper.context
                if ("file".equals(uri.scheme, ignoreCase = true)) {
                    val filePath = uri.path
                    Toast.makeText(context, filePath, Toast.LENGTH_SHORT).show()
                    filePath
                } else if (DocumentsContract.isDocumentUri(context, uri)) {
                    // External storage IDs have the form "volume:relative path". Only the primary
                    // volume is mapped, so "primary:DCIM/a.jpg" becomes the external storage
                    // directory plus "/DCIM/a.jpg", and any other volume gives null.
                    if ("com.android.externalstorage.documents" == uri.authority) {
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).toTypedArray()
                        if ("primary".equals(split[0], ignoreCase = true)) {
                            Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                        } else {
                            null
                        }
                    } else if ("com.android.providers.downloads.documents" == uri.authority) {
                        val id = DocumentsContract.getDocumentId(uri)
                        // A numeric downloads document ID is looked up in the public downloads; a
                        // "raw:" ID holds the path itself, and any other ID gives no path.
                        val contentUri = if (id.toLongOrNull() == null) null else ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            java.lang.Long.valueOf(id)
                        )
                        if (id.startsWith("raw:")) id.substring(4) else FilePathHelper.getDataColumn(context, contentUri, null, null)
                    } else if ("com.android.providers.media.documents" == uri.authority) {
                        // Media IDs look like "image:42". The part before the colon picks the
                        // image, video or audio collection, and the part after it is matched
                        // against _id. Any other type passes a null collection URI.
                        val docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).toTypedArray()
                        val type = split[0]
                        FilePathHelper.getDataColumn(
                            context,
                            if ("image" == type) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            else if ("video" == type) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            else if ("audio" == type) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI else null,
                            "_id=?",
                            arrayOf(split[1])
                        )
                    } else {
                        null
                    }
                } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                    // A content URI that is not a document URI is queried directly for its data
                    // column.
                    FilePathHelper.getDataColumn(context, uri, null, null)
                } else {
                    if ("file".equals(uri.scheme, ignoreCase = true)) {
                        uri.path
                    }
                    null
                }
            } else {
                null
            }
            // A path that could not be resolved ends here without any message. Only a resolved
            // path that points to a missing file gets the toast.
            identifyFilePath?.run {
                val file = File(identifyFilePath)
                if (file.exists()) {
                    identifyFile(file)
                } else {
                    CommonUtils.showToast(this@IdentifyActivity, "文件不存在，请重新选择")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        QMUIStatusBarHelper.setStatusBarDarkMode(this@IdentifyActivity)
        // 设置默认
        binding.tvAnimalIdentify.isSelected = true
        binding.tvPlantIdentify.isSelected = false
        // 设置TitleBar
        binding.root.setPadding(binding.root.paddingLeft, QMUIStatusBarHelper.getStatusbarHeight(this@IdentifyActivity) +
                    QMUIDisplayHelper.dpToPx(
                        10
                    ), binding.root.paddingRight,binding.root.paddingBottom)
        // 单击事件
        KoinViewUtils.setOnClick(binding.ivBack) {
            finish()
        }
        // The trailing number tells each shared handler class which control it is bound to.
        KoinViewUtils.setOnClick(binding.ivFlash, IdentifyControlsClickListener(binding, 0))
        KoinViewUtils.setOnClick(binding.ivPhotograph, IdentifyControlsClickListener(binding, 1))
        KoinViewUtils.setOnClick(binding.tvHistory, IdentifyClickHandler(this@IdentifyActivity, 0))
        KoinViewUtils.setOnClick(binding.tvAlbum, IdentifyClickHandler(this@IdentifyActivity, 1))
        KoinViewUtils.setOnClick(binding.tvAnimalIdentify, IdentifyToggleHandler(binding, this@IdentifyActivity, 0))
        KoinViewUtils.setOnClick(binding.tvPlantIdentify, IdentifyToggleHandler(binding, this@IdentifyActivity, 1))
        // Camera events are passed to IdentifyCameraListener, which gets this activity and so can
        // reach identifyFile.
        binding.cameraView.addCameraListener(IdentifyCameraListener(this@IdentifyActivity))
        // 相机绑定生命周期
        binding.cameraView.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera view is released only after the activity is destroyed.
        binding.cameraView.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the close in onPause, so the camera is held only while the screen is in the
        // foreground.
        binding.cameraView.open()
        binding.cameraView.preview = Preview.GL_SURFACE
    }

    /**
     * Identify File
     * @param file identify file
     */
    fun identifyFile(file: File) {
        // 显示加载
        binding.llLoad.visibility = View.VISIBLE
        // 设置对应的图片
        Glide.with(binding.ivImage).load(file)
            .into(binding.ivImage)
        // 压缩
        Log.d("dev", "file = ${file.length()}")
        // The millisecond timestamp gives each call a new file name in the external cache, and
        // that path later goes to requestIdentify.
        val compressImgFile =
            File(externalCacheDir, "identify_${System.currentTimeMillis()}.jpg")
        // Decodes the full-size image, and the result is null if the file does not decode as an
        // image.
        val bitmap = BitmapFactory.decodeFile(File(file.toString()).absolutePath)
        // A file that does not decode as an image is not sent, and the loading view goes away.
        if (bitmap == null) {
            binding.llLoad.visibility = View.GONE
            return
        }
        val byteStream = ByteArrayOutputStream()
        // Whatever the source format was, the image is re-encoded as JPEG at quality 80, and the
        // logs compare its size before and after.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteStream)
        FileOutputStream(File(compressImgFile.toString())).use {
            it.write(byteStream.toByteArray())
            it.flush()
        }
        Log.d("dev", "compressImg = ${compressImgFile.length()}")
        val compressedBytes = compressImgFile.readBytes()
        val encodedBitmap = Base64.getEncoder().encodeToString(compressedBytes)
        Log.d("dev", "base64 = ${encodedBitmap.length}")
        // The limit is on Base64 characters (4,194,304). Base64 turns every 3 bytes into 4
        // characters, so a compressed JPEG of 3,145,728 bytes already reaches it.
        if (encodedBitmap.length >= 4 * 1024 * 1024) {
            // 文件过大
            CommonUtils.showToast(this, "文件过大，请重试")
            binding.llLoad.visibility = View.GONE
            return
        }
        // Base64图片
        val base64Pic = URLEncoder.encode(encodedBitmap, "UTF-8")
        val compressImgPath = compressImgFile.toString()
        // Identify
        lifecycleScope.launch {
            // Query
            requestIdentify(base64Pic, compressImgPath)
        }
    }
}
