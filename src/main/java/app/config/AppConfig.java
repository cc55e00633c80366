/*
 * Bundles the app's startup settings into one immutable value and gives it field-by-field
 * equality, hashing and a multi-line text dump. These settings are app info, ad parameters,
 * channel info, the splash view, optional push info, a fixed pem path and the umengAppKey. The
 * constructor takes every value except configProvider and pemPath, which it fills in itself.
 * equals and hashCode both cover all eight fields, so a new field must be added to each. toString
 * leaves out configProvider, splashAdView and pushInfo, and it reads the app name through the
 * context held in AppInfo.
 */
package app.config;

import com.baidu.mobads.sdk.internal.InternalHelpers;

import app.model.AdParams;
import app.model.AppInfo;
import app.model.ExtraInfo;
import app.model.SplashAdView;
import app.channel.ChannelInfo;

import com.oblaria.animal.R;

public final class AppConfig {
    public final AppInfo appInfoProvider;
    public final AdParams adParamsProvider;
    public final ConfigProvider configProvider;
    public final ChannelInfoProvider channelInfoProvider;
    public final SplashAdView splashAdView;
    /**
     * pushInfo is the only field the constructor does not pass to a not-null check, and hashCode
     * counts a null here as 0.
     */
    public final ExtraInfo pushInfo;
    /**
     * The constructor always assigns the same literal, so every instance holds an equal pemPath.
     */
    public final String pemPath;
    public final String umengAppKey;

    public AppConfig(
            AppInfo appInfoProvider,
            AdParams adParamsProvider,
            ChannelInfoProvider channelInfoProvider,
            SplashAdView splashAdView,
            ExtraInfo pushInfo,
            String umengAppKey
    ) {
        // configProvider is not a parameter: every instance gets the one shared
        // ConfigHolder.DEFAULT object.
        ConfigProvider configProvider = ConfigHolder.DEFAULT;

        // pushInfo is left out of these checks on purpose, because it may be absent.
        com.bumptech.glide.CommonUtils.checkNotNullParameter(appInfoProvider, "appInfoProvider");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(adParamsProvider, "adParamsProvider");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(channelInfoProvider, "channelInfoProvider");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(splashAdView, "splashAdView");
        com.bumptech.glide.CommonUtils.checkNotNullParameter(umengAppKey, "umengAppKey");

        this.appInfoProvider = appInfoProvider;
        this.adParamsProvider = adParamsProvider;
        this.configProvider = configProvider;
        this.channelInfoProvider = channelInfoProvider;
        this.splashAdView = splashAdView;
        this.pushInfo = pushInfo;
        this.pemPath = "com.oblaria.animal.cert.pem";
        this.umengAppKey = umengAppKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppConfig)) {
            return false;
        } else {
            AppConfig other = (AppConfig) obj;
            // Fields are compared in declaration order, and the first mismatch returns false
            // without looking at the rest.
            if (!com.bumptech.glide.CommonUtils.areEqual(this.appInfoProvider, other.appInfoProvider)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.adParamsProvider, other.adParamsProvider)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.configProvider, other.configProvider)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.channelInfoProvider, other.channelInfoProvider)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.splashAdView, other.splashAdView)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.pushInfo, other.pushInfo)) {
                return false;
            } else if (!com.bumptech.glide.CommonUtils.areEqual(this.pemPath, other.pemPath)) {
                return false;
            } else {
                if (!com.bumptech.glide.CommonUtils.areEqual(this.umengAppKey, other.umengAppKey)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode uses the usual multiply-by-31 chain. For example, with appInfo hash 1 and
        // adParams hash 2, the result after the next line is 1*31+2 = 33. It calls hashCode
        // directly on the fields that went through the constructor's not-null checks.
        int result = appInfoProvider.hashCode();
        result = result * 31 + adParamsProvider.hashCode();
        result = result * 31 + configProvider.hashCode();
        result = result * 31 + channelInfoProvider.hashCode();
        result = result * 31 + splashAdView.hashCode();
        ExtraInfo pushInfo = this.pushInfo;
        // A null pushInfo adds 0, so two configs that both lack push info still hash alike.
        result = result * 31 + (pushInfo == null ? 0 : pushInfo.hashCode());
        // pemPath is folded in through InternalHelpers.hashStep, which is given the running result
        // already multiplied by 31.
        result = InternalHelpers.hashStep(pemPath, result * 31, 31);

        // umengAppKey's hash is added last, with no further multiply.
        return umengAppKey.hashCode() + result;
    }

    @Override
    public final String toString() {
        AppInfo appInfo = appInfoProvider;
        // The app name is looked up from resources on every call, so this needs AppInfo's context
        // to still be usable.
        String appName = appInfo.context.getResources().getString(R.string.app_name);
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(appName, "resources.getString(stringResId)");

        // The version text is a fixed literal and is not read from the installed package.
        String appInfoText = "appInfo ==>  appName: " + appName + ", " +
                "version : 1.1.3, appClient: " + appInfo.appClient + ", projectId: " + appInfo.projectId;

        AdParams adParams = adParamsProvider;
        String appId = adParams.appId;
        String splashAdId = adParams.splashAdId;
        String rewardAdId = adParams.rewardAdId;
        String insertAdId = adParams.insertAdId;
        String adParamsText = "adParams ==> appId: " + appId + ", splashAdId, " + splashAdId
                + ", rewardAdId: " + rewardAdId + ", insertAdId: " + insertAdId + ", feedAdId: " + adParams.feedAdId
                + ", fullAdId: " + insertAdId + "{}";

        // This cast throws ClassCastException if the ChannelInfoProvider passed to the constructor
        // is not a ChannelInfo.
        ChannelInfo channelInfo = (ChannelInfo) channelInfoProvider;
        String channelInfoText = "channelInfo ==> channel: " + channelInfo.getChannel()
                + ", realChannel: " + channelInfo.getRealChannel();

        String pemText = "accessPem ==> " + pemPath;
        String umengText = "umengAppKey ==> " + umengAppKey;

        // The sections are joined by newlines in this order: app info, ad params, channel, pem,
        // umeng key.
        String text = appInfoText + "\n" + adParamsText + "\n"
                + channelInfoText + "\n" + pemText + "\n" + umengText;
        com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
