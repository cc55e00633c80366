/*
 * Bundles many unrelated roles into one object: the int `kind` picks the role, and `target` holds
 * the object that role works on. Ad SDK callbacks pass video, exposure, click, close and load
 * results on to a NativeAdHolder, BannerAdapter, SplashAdapter or RewardAdapter target. Other
 * methods copy a stream into a file with a pooled buffer, name and write network cache files, save
 * a bundled drawable to the gallery, release a latch when a task ends, pad a view by window
 * insets, and drop SharedPreferences keys by prefix. Each method casts `target` to the type it
 * needs, so calling a method on an instance built for another role throws ClassCastException.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import adapters.BannerAdapter;
import adapters.RewardAdapter;
import adapters.SplashAdapter;

import com.baidu.mobads.sdk.internal.InternalHelpers;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo;
import com.oblaria.animal.R;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

import common.NativeAdHolder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Encoder;




import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;


import layout.InsetsLayout;



import com.bumptech.glide.manager.RequestManagerFragment;

import com.airbnb.lottie.network.FileExtension;


import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;



import com.otaliastudios.cameraview.filter.NoFilter;
import com.otaliastudios.cameraview.filter.Filter;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;


/**
 * Shared helper whose behaviour depends on {@link #kind}; {@link #target} holds the object it works on.
 */
public final class MediaHelper implements IMediationCustomizeVideo, NativeADEventListener, UnifiedBannerADListener, Encoder, OnSuccessListener, OnFailureListener, OnCanceledListener, OnApplyWindowInsetsListener {
    /**
     * Set only by the constructors; onADClicked, onADExposed and toString switch on it, while
     * every other method ignores it and relies on the runtime type of target.
     */
    public int kind;
    /**
     * Its runtime type must match whichever method is called; nothing checks the pairing before
     * each cast.
     */
    public Object target;

    /**
     * The argument is unused; a count of one means the first onSuccess, onFailure or onCanceled
     * releases every thread waiting on the latch.
     */
    public MediaHelper(Object ignored) {
        this.kind = 19;
        this.target = new CountDownLatch(1);
    }

    /**
     * The caller must pair kind with a target of the type that the chosen methods and kind
     * switches cast to.
     */
    public MediaHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void reportVideoStart() {
        // Needs a NativeAdHolder target; when adData is null the start event is dropped without
        // error.
        NativeAdHolder holder = (NativeAdHolder)this.target;
        if (holder.adData != null) {
            holder.adData.reportAdVideoPlayStart();
        }

    }

    @Override
    public void reportVideoError(long position, int errorCode, int extra) {
    }

    @Override
    public void reportVideoFinish() {
        // Same contract as reportVideoStart, but reports the end of playback.
        NativeAdHolder holder = (NativeAdHolder)this.target;
        if (holder.adData != null) {
            holder.adData.reportAdVideoPlayEnd();
        }

    }

    @Override
    public void reportVideoBreak(long p) {
    }

    @Override
    public void reportVideoStartError(int errorCode, int extra) {
    }

    @Override
    public void reportVideoPause(long p) {
    }

    @Override
    public void reportVideoContinue(long p) {
    }

    @Override
    public void reportVideoAutoStart() {
    }

    public final void scanMediaFile(File file) {
        // Used by the pre-API-29 branch of saveImage so that a file written straight to disk shows
        // up in the gallery; target must be a FragmentActivity.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // The media scanner reads only file-scheme URIs.
        scanIntent.setData(Uri.fromFile(file));
        ((FragmentActivity) this.target).sendBroadcast(scanIntent);
    }

    public MediaHelper(FragmentActivity context) {
        this.kind = 17;
        // Throws before the null is stored, so a null context never reaches target.
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");

        this.target = context;
    }

    public MediaHelper(Context context) {
        this.kind = 27;
        // The private preferences object becomes the target that removeWithPrefix reads.
        this.target = context.getSharedPreferences("qmui_latest_visit", Context.MODE_PRIVATE);
    }

    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Example: "data:image/png;base64,AAAA" gives the header "data:image/png;base64", which
        // passes, and the payload "AAAA". A null argument throws NullPointerException and a
        // malformed payload makes Base64.decode throw IllegalArgumentException.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            // The header is everything before the first comma
            // and the payload everything after it.
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                // A flag of 0 is Base64.DEFAULT, the standard alphabet with line breaks tolerated.
                byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
                return new ByteArrayInputStream(bytes);
            }
        }
    }

    public static String buildCacheFileName(String url, FileExtension fileType, boolean temp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = fileType.extension;
        return builder.append(temp ? ".temp" + suffix : suffix).toString();
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // Needs an ArrayPool target. Copies the whole stream into the file through a 65536-byte
        // pooled buffer and returns true only if every write and the close succeed.
        InputStream input = (InputStream)data;
        byte[] buffer = ((ArrayPool)this.target).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;

        try {
            output = new FileOutputStream(file);
            int read;
            while((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            // Closing inside the try makes a failed close count as failure; the second close in
            // finally then runs on an already-closed stream.
            output.close();
            success = true;
        } catch (IOException e) {
            // An IOException is logged only when DEBUG logging is enabled for the tag, and the
            // method then returns false instead of throwing.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            ((ArrayPool)this.target).put(buffer);
        }

        return success;
    }

    public File writeToCache(String url, InputStream inputStream, FileExtension fileType) throws IOException {
        // Always writes under the ".temp" name. The input stream is closed here even on failure,
        // so callers give up ownership of it, and IOExceptions propagate and may leave a partial
        // file behind.
        String fileName = buildCacheFileName(url, fileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // Flushing inside the inner try means a flush failure still reaches the finally
                // that closes the file.
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public MediaHelper(TreeTypeAdapter treeTypeAdapter) {
        TreeTypeAdapter adapter = treeTypeAdapter;
        this.kind = 21;
        this.target = adapter;
    }

    /**
     * Kind 25 always ends with a null target. Any other kind instantiates the class named at index
     * 9 as a Filter and falls back to NoFilter when that fails.
     */
    public MediaHelper(TypedArray typedArray, int type) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        kind = type;
        switch (type) {
            case 25:
                target = null;

                String reporterClazzName = typedArray.getString(3);

                if (reporterClazzName != null) {
                    try {
                        // The instance made from the name at index 3 is handed to
                        // InternalHelpers.identity and its result is dropped; errors are swallowed
                        // and target stays null either way.
                        InternalHelpers.identity(Class.forName(reporterClazzName).newInstance());
                        target = null;
                    } catch (Exception ignored) {
                    }
                }
                break;

            default:
                target = null;
                String adapterName = typedArray.getString(9);
                try {
                    // a missing or unknown class name falls back to the default strategy
                    Class<?> clazz = Class.forName(adapterName);
                    target = (Filter) clazz.newInstance();
                } catch (Exception e) {
                    target = new NoFilter();
                }
                break;
        }
    }

    /**
     * Meant for the HashMap target made by the kind-28 constructor; synchronized on this helper,
     * not on the map.
     */
    public final synchronized void clear() {
        ((HashMap)this.target).clear();
    }

    public File getNetworkCacheDir() {
        // Needs a Context target. A plain file that already uses the directory name is deleted
        // first, because mkdirs cannot create a directory over it.
        Context cacheContext = (Context)this.target;
        File cacheDir = new File(cacheContext.getCacheDir(), "lottie_network_cache");
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    public MediaHelper() {
        // No target is assigned, so any method that casts target here sees null.
        this.kind = 12;
    }

    public MediaHelper(int kind) {
        this.kind = kind;
        // Kind 14 nests a kind-12 helper, 18 stores the Task of a fresh TaskCompletionSource, and
        // 28 stores the map used by clear.
        switch(kind) {
            case 14:
                target = new MediaHelper();
                return;
            case 18:
                target = new TaskCompletionSource().getTask();
                return;
            case 28:
                target = new HashMap();
                return;
            default:
                // The nested kind-10 helper points back to this instance, so the two hold
                // references to each other.
                target = new MediaHelper(this, 10);
        }

    }

    public final void removeWithPrefix(SharedPreferences.Editor editor, String prefix) {
        // Only queues removals; the caller must commit or apply the editor. With prefix "a_",
        // "a_1" is removed but "b_a_1" is not.
        for (String key : ((SharedPreferences) this.target).getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
    }

    public final void saveImage() {
        // Needs a FragmentActivity target. API 29 and above inserts a MediaStore row and writes
        // into it, while older versions write a file to the public Pictures directory and request
        // a media scan. A toast reports the outcome.
        FragmentActivity activity = (FragmentActivity) this.target;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.kefu_qrcode);
        com.bumptech.glide.CommonUtils.checkNotNull(bitmap);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues values = new ContentValues();
            values.put("_display_name", "Image_" + System.currentTimeMillis() + ".jpg");
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", Environment.DIRECTORY_PICTURES);
            // The pending flag hides the new row from other apps until the JPEG bytes are written.
            values.put("is_pending", Integer.valueOf(1));
            ContentResolver contentResolver = activity.getContentResolver();
            com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // When the insert returns null, nothing is written and no toast appears.
            if (uri != null) {
                try {
                    OutputStream stream = contentResolver.openOutputStream(uri);
                    if (stream != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        } catch (Throwable t) {
                            // The stream is closed with the pending throwable so that a close
                            // failure does not hide it, and then the original throwable is
                            // rethrown.
                            com.bumptech.glide.CommonUtils.closeFinally(stream, t);
                            throw t;
                        }
                        com.bumptech.glide.CommonUtils.closeFinally(stream, null);
                    }
                    // clearing the pending flag makes the image visible to other apps
                    values.clear();
                    values.put("is_pending", Integer.valueOf(0));
                    contentResolver.update(uri, values, null, null);
                    com.bumptech.glide.CommonUtils.showToast(activity, "图片已保存", 0L, 14);
                } catch (IOException e) {
                    e.printStackTrace();
                    com.bumptech.glide.CommonUtils.showToast(activity, "图片保存失败", 0L, 14);
                }
            }
        } else {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The current time in milliseconds keeps file names apart, so saves less than one
            // millisecond apart would share a name.
            File file = new File(picturesDir, "Image_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream stream = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    scanMediaFile(file);
                    com.bumptech.glide.CommonUtils.showToast(activity, "图片已保存", 0L, 14);
                } catch (Throwable t) {
                    com.bumptech.glide.CommonUtils.closeFinally(stream, t);
                    throw t;
                }
                com.bumptech.glide.CommonUtils.closeFinally(stream, null);
            } catch (IOException e) {
                e.printStackTrace();
                com.bumptech.glide.CommonUtils.showToast(activity, "图片保存失败", 0L, 14);
            }
        }
    }

    @Override
    public String getVideoUrl() {
        // Always returns null.
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // The view gets padding equal to the insets of the types in the spec's mask. A null spec
        // or an empty mask resets the padding to zero and replaces any padding set before.
        InsetsLayout layout = (InsetsLayout) this.target;
        int typeMask;
        if (layout.insetsSpec != null) {
            typeMask = layout.insetsSpec.getTypeMask();
        } else {
            typeMask = 0;
        }
        if (typeMask != 0) {
            Insets insets = insetsCompat.getInsets(typeMask);
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insetsCompat;
    }

    @Override
    public void onADReceive() {
        // resultSent is shared with onNoAD, so only the first of the two reports a result to the
        // bridge.
        BannerAdapter adapter = (BannerAdapter) this.target;
        if(!adapter.resultSent){
            adapter.resultSent = true;
            if((adapter.bannerView != null)){
                if(adapter.owner.bridge.isClientBidding()){
                    int ecpm = adapter.bannerView.getECPM();
                    // A non-positive ECPM becomes 0.0, for example -1 gives 0.0.
                    double cpm = ecpm > 0 ? ecpm: 0;
                    adapter.setCpm(cpm);
                }else if(adapter.owner.bridge.isMultiBidding()){
                    adapter.setCpmLevel(adapter.bannerView.getECPMLevel());

                }

            }

            // Reported even when bannerView is null or neither bidding mode applies, in which case
            // no price is set.
            adapter.owner.bridge.notifyAdSuccess(adapter, adapter.mGMAd);
        }
    }

    @Override
    public void onADExposure() {
        BannerAdapter adapter = (BannerAdapter) this.target;
        // A null mGMAd drops the event; the numeric code passed to call is the only thing that
        // tells the forwarded events apart.
        if(adapter.mGMAd != null){
            adapter.mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onADClicked() {
       // Kind 2 goes to a SplashAdapter and kind 3 to a RewardAdapter; any other kind must have a
       // BannerAdapter target.
       switch (this.kind){
           case 2:
               ((SplashAdapter)this.target).notifyOnClickAd();
               break;
           case 3:
               ((RewardAdapter)this.target).notifyOnClickAd();
               break;
           default:
               Caller mGMAd = ((BannerAdapter)this.target).mGMAd;
               if(mGMAd != null){
                   mGMAd.call(1009, null, Void.class);
               }
               break;
       }
    }

    @Override
    public void onADLeftApplication() {
        BannerAdapter adapter = (BannerAdapter) this.target;
        if(adapter.mGMAd != null){
            adapter.mGMAd.call(1016, null, Void.class);
        }
    }

    @Override
    public void onADClosed() {
        BannerAdapter adapter = (BannerAdapter) this.target;
        if(adapter.mGMAd != null){
            adapter.mGMAd.call(1014, null, Void.class);
        }
    }

    @Override
    public void onADExposed() {
        // Only kind 2 reaches the splash adapter; every other kind must have a RewardAdapter
        // target, so a banner instance would throw ClassCastException.
        switch (this.kind){
            case 2:
                ((SplashAdapter)this.target).notifyOnShowAd();
                break;
            default:
                ((RewardAdapter)this.target).notifyOnShowAd();
                break;
        }

    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onADError(AdError adError) {
    }

    @Override
    public void onNoAD(AdError error) {
        BannerAdapter adapter = (BannerAdapter) this.target;
        if(!adapter.resultSent){
            adapter.resultSent = true;
            // A null error reports code -1 with a fixed message; a repeat call after any result
            // has been sent is ignored.
            int code = error != null? error.getErrorCode(): -1;
            String errorMsg = error != null? error.getErrorMsg(): "位置错误";
            adapter.owner.bridge.notifyAdFailed(code, errorMsg);
        }
    }

    @Override
    public final String toString() {
        // For kinds 15 and 16 the casts fix the expected fragment type, so a mismatching target
        // throws ClassCastException instead of being printed.
        switch (this.kind) {
            case 15:
                return super.toString() + "{fragment=" + (RequestManagerFragment) this.target + "}";
            case 16:
                return super.toString() + "{fragment=" + (SupportRequestManagerFragment) this.target + "}";
            default:
                return super.toString();
        }
    }
}
