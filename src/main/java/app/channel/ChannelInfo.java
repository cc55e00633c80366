/*
 * Resolves a channel code string for the app. getChannelCode first runs ChannelOverrides.init and
 * maps an override to a fixed code: a non-empty stored channel gives "003", then three flags give
 * "001", "002" and "004" in that order. With no override it falls back to readChannelFromApk. That
 * method looks for a value in the installed APK's signing block, then in its zip comment, and
 * keeps the outcome in AppStatics.channelCache, which is shared by all instances.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import app.config.ChannelInfoProvider;
import ui.ChannelOverrides;

import com.bumptech.glide.KoinViewUtils;
import com.bumptech.glide.SystemUtils;

import strings.StringChecks;

import util.AppStatics;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

import signing.ApkSignatureException;

/**
 * Instances hold only a Context, while the channel state lives in AppStatics and ChannelOverrides,
 * so separate instances see the same cached result.
 */
public final class ChannelInfo implements ChannelInfoProvider {

    /**
     * Used only to reach ApplicationInfo.sourceDir, the path of the installed APK.
     */
    public final Context context;

    public ChannelInfo(Context context) {
        this.context = context;
    }

    /**
     * Reads the APK at most once per process, because the result is kept in
     * AppStatics.channelCache; a null or blank result is reported as "001".
     */
    public final String readChannelFromApk() {
        if (AppStatics.channelCache == null) {
            String channel;

            Context context = this.context;

            String sourceDir;
            // Any failure while asking for ApplicationInfo is printed and treated as a missing
            // path.
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                sourceDir = applicationInfo != null ? applicationInfo.sourceDir : null;
            } catch (Throwable t) {
                t.printStackTrace();
                sourceDir = null;
            }
            File file = new File(sourceDir);

            System.out.println("try to read channel info from apk : " + file.getAbsolutePath());

            if (file.exists() && file.isFile()) {

                byte[] channelBytes = null;
                if (file.exists() && file.isFile()) {

                    ByteBuffer channelBuffer = null;
                    if (file.exists() && file.isFile()) {

                        Map map = null;
                        if (file.exists() && file.isFile()) {
                            try {
                                // An IO error or a missing signing block leaves map null, which
                                // ends with an empty channel and the zip-comment fallback.
                                map = SystemUtils.readSigningBlockValues(SystemUtils.readSigningBlock(file));
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (ApkSignatureException unused) {
                                System.out.println("APK : " + file.getAbsolutePath() + " not have apk signature block");
                            }
                        }
                        System.out.println("getByteBufferValueById , destApk " + file.getAbsolutePath() + " IdValueMap = " + map);

                        if (map != null) {
                            // The channel sits under the fixed id -2012129793 in the signing-block
                            // map; an absent key leaves channelBuffer null.
                            channelBuffer = (ByteBuffer) map.get(-2012129793);
                        }
                    }

                    System.out.println("getByteValueById , id = -2012129793 , value = " + channelBuffer);

                    if (channelBuffer != null) {
                        // Only the buffer's remaining bytes are copied, not its whole backing
                        // array: with arrayOffset 4, position 2 and limit 7, the copy takes array
                        // indexes 6 to 10, which is five bytes.
                        channelBytes = Arrays.copyOfRange(channelBuffer.array(),
                                channelBuffer.arrayOffset() + channelBuffer.position(),
                                channelBuffer.arrayOffset() + channelBuffer.limit());
                    }
                }
                try {
                    // Empty or absent bytes give an empty string, and trimming means a value of
                    // only whitespace also ends up empty.
                    channel = (channelBytes == null || channelBytes.length <= 0) ? "" : new String(channelBytes, "UTF-8").trim();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    channel = "";
                }

            } else {
                channel = "";
            }

            Log.i("ChannelReaderUtil", "getChannelByV2 , channel = " + channel);

            // Second source: when the signing block gives no usable value, the zip comment of the
            // same APK file is read.
            if (channel.isEmpty()) {
                final Context contextV1 = this.context;
                String sourceDirV1;
                try {
                    ApplicationInfo applicationInfo = contextV1.getApplicationInfo();
                    sourceDirV1 = applicationInfo != null ? applicationInfo.sourceDir : null;
                } catch (Throwable t) {
                    t.printStackTrace();
                    sourceDirV1 = null;
                }

                File apkFileV1 = new File(sourceDirV1);

                try {
                    // Whatever readZipComment returns becomes the channel, and any exception gives
                    // an empty string instead. If it returns null, the cache below stays null and
                    // the next call reads the APK again.
                    String commentChannel = KoinViewUtils.readZipComment(apkFileV1);
                    channel = commentChannel;
                } catch (Exception e2) {
                    System.out.println("APK : " + apkFileV1.getAbsolutePath() + " not have channel info from Zip Comment");
                    String commentChannel = "";
                    channel = commentChannel;
                }

                Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + channel);
            }

            // An empty result is cached as well, so later calls skip both reads and return the
            // "001" default below.
            AppStatics.channelCache = channel;
        }

        String channelCache = AppStatics.channelCache;
        return (channelCache == null || StringChecks.isBlank(channelCache)) ? "001" : channelCache;
    }

    /**
     * The first matching override wins, and a stored channel yields "003" rather than its own
     * text; the APK's channel, or its "001" default, comes back only when no override applies.
     */
    public final String getChannelCode() {
        // Runs on every call, before any ChannelOverrides field is read.
        ChannelOverrides.init();

        if (!TextUtils.isEmpty(ChannelOverrides.storedChannel)) {
            return "003";
        } else if (((Boolean) ChannelOverrides.flagPrimary.getValue()).booleanValue()) {
            return "001";
        } else if (((Boolean) ChannelOverrides.flagSecondary.getValue()).booleanValue()) {
            return "002";
        } else if (((Boolean) ChannelOverrides.flagTertiary.getValue()).booleanValue()) {
            return "004";
        } else {
            return readChannelFromApk();
        }
    }
}
