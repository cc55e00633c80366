/*
 * Holds a privacy URL and a service URL, each made from a Koin property with the current channel
 * appended, and builds the short link line for the dialog's action layout. Both fields are fixed
 * at construction, so every span built afterwards links to the same pair of URLs.
 */
package app.privacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import app.channel.ChannelInfo;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import dialog.PolicyConfig;
import dialog.UrlClickSpan;

import com.oblaria.animal.R;

public final class PrivacyPolicyText implements KoinComponent {
    public final String privacyUrl;
    public final String serviceUrl;

    public PrivacyPolicyText(){
        // The property is cast to String before the channel is appended; for example, a property
        // value P and channel 003 give P003.
        String policyUrl = (String)com.bumptech.glide.KoinViewUtils.getKoin().getProperty("policyUrl");
        privacyUrl = policyUrl.concat(((ChannelInfo) PolicyConfig.channelInfoProvider.getValue()).getChannel());

        serviceUrl = ((String)com.bumptech.glide.KoinViewUtils.getKoin().getProperty("serviceUrl")).concat(((ChannelInfo) PolicyConfig.channelInfoProvider.getValue()).getChannel());
    }

    public final SpannedString buildPolicySpan(Context context,boolean isStrictPrivacyAgreement){
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");

        Object[] objects;
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        String text;
        if(isStrictPrivacyAgreement) {
            // Only strict mode with a channel of exactly 003 gets the 阅读并同意 prefix; every other
            // case, including non-strict mode, gets 查看完整版.
            if(com.bumptech.glide.CommonUtils.areEqual(((ChannelInfo) PolicyConfig.channelInfoProvider.getValue()).getChannel(), "003")){
                text = "阅读并同意";
            }else{
                text = "查看完整版";
            }
        }else{
            text = "查看完整版";
        }

        ssb.append(text);
        objects = new Object[]{
                new UrlClickSpan(serviceUrl,
                        context.getColor(R.color.text_link_color),
                        "服务协议")
        };
        // The links use the same color resource and labels as the dialog's main text, so both
        // places look alike.
        ssb.append(com.bumptech.glide.CommonUtils.spanWhole("《服务协议》",objects));
        ssb.append("和");
        objects = new Object[]{
                new UrlClickSpan(privacyUrl,
                        context.getColor(R.color.text_link_color),
                        "隐私协议")
        };
        ssb.append(com.bumptech.glide.CommonUtils.spanWhole("《隐私协议》",objects));


        return new SpannedString(ssb);

    }

    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.KoinViewUtils.getKoin();
    }
}
