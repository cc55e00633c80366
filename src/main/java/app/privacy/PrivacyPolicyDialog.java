/*
 * Builds a full-screen, non-cancelable consent dialog for a FragmentActivity. The constructor
 * inflates the root layout and checks each required child view in turn. It then fills the main
 * text view with a styled span string whose links point to service and privacy URLs from a lazily
 * created PrivacyPolicyText. Depending on isStrictPrivacyAgreement, it inflates either the strict
 * or the default action layout into the frame container, sets that layout's link text from the
 * same PrivacyPolicyText, and attaches the agree callback. The exit callback goes on the root's
 * btn_action_root view in both modes, and any missing view stops construction with a
 * NullPointerException that names its resource.
 */
package app.privacy;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import callback.PrivacyCallback;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import app.core.LazyInitializer;
import dialog.UrlClickSpan;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import span.SpaceSpan;

import com.oblaria.animal.R;
import com.oblaria.animal.databinding.LayoutPrivacyActionDefaultBinding;
import com.oblaria.animal.databinding.LayoutPrivacyActionStrictBinding;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/**
 * Koin access goes through getKoin, which returns the instance supplied by KoinViewUtils.
 */
public final class PrivacyPolicyDialog implements KoinComponent {
    /**
     * The activity passed in, kept as given; the dialog and every inflater in the constructor use
     * it as their context.
     */
    public final FragmentActivity activity;
    /**
     * Assigned only after all six root lookups succeed; every other path throws before
     * construction ends, so a built instance always has a dialog.
     */
    public final AppCompatDialog dialog;

    public PrivacyPolicyDialog(FragmentActivity context,
                               boolean isStrictPrivacyAgreement,
                               PrivacyCallback onAgreeClick,
                               PrivacyCallback onExitClick) {
        // The context is checked first because every later step inflates views or reads resources
        // through it.
        com.bumptech.glide.CommonUtils.checkNotNullParameter(context, "context");
        this.activity = context;

        // The lazy value is read as a PrivacyPolicyText below. In SYNCHRONIZED mode the
        // initializer runs at most once, so the two URL reads and the later buildPolicySpan call
        // share one instance and one pair of URLs.
        final Lazy policyText = com.bumptech.glide.RuntimeUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 10));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached, so the root's own XML layout params are not
        // applied here; its size comes later from setContentView.
        View root = layoutInflater.inflate(R.layout.layout_privacy_root, null, false);
        // lookupId always holds the ID of the view being looked up right now. If any lookup returns
        // null, control falls out of the nested ifs and the throw at the end names that first
        // missing ID.
        int lookupId = R.id.btn_action_root;
        // Despite the name btnExit, this is the view with ID btn_action_root; it receives the exit
        // handler at the end of the constructor.
        AppCompatButton btnExit = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.btn_action_root);
        if (btnExit != null) {
            lookupId = R.id.content_text;
            QMUISpanTouchFixTextView policyTextView = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(root, R.id.content_text);
            if (policyTextView != null) {
                lookupId = R.id.content_text_scroll;
                QMUISpanTouchFixTextView questionTextView = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(root, R.id.content_text_scroll);
                if (questionTextView != null) {
                    lookupId = R.id.fl_root;
                    FrameLayout contentRoot = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_root);
                    if (contentRoot != null) {
                        lookupId = R.id.ll_scroll_root;
                        QMUIConstraintLayout scrollContentRoot = (QMUIConstraintLayout) ViewBindings.findChildViewById(root, R.id.ll_scroll_root);
                        if (scrollContentRoot != null) {
                            lookupId = R.id.tv_privacy_title;
                            AppCompatTextView titlePolicy = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_privacy_title);
                            if (titlePolicy != null) {

                                // The dialog is created only after every root lookup passes, so a
                                // failed lookup never leaves a half-configured dialog behind.
                                AppCompatDialog dialog = new AppCompatDialog(context,R.style.FullScreenAppCompatDialogStyle);
                                // The content fills the full-screen dialog
                                // in both directions.
                                dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                // Neither the back press nor a touch outside can dismiss the
                                // dialog; the user has to act through the agree and exit views.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                this.dialog = dialog;

                                // Without LinkMovementMethod, clickable spans in this text would
                                // be drawn but would not react to taps.
                                policyTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                String policyUrl = ((PrivacyPolicyText) policyText.getValue()).privacyUrl;
                                String serviceUrl = ((PrivacyPolicyText) policyText.getValue()).serviceUrl;
                                // The business ID appears in parentheses in the welcome line; if
                                // it is null, Java string concatenation prints the word null
                                // there.
                                String channel = AdConfigCache.INSTANCE.getBusinessId();


                                // Each spanWhole call below takes a piece of text and an array of
                                // spans, and its result is appended, so each piece carries its own
                                // styling into ssb.
                                SpannableStringBuilder ssb = new SpannableStringBuilder();

                                Object[] objects;
                                // Example: with app name A and business ID B, the line reads
                                // 欢迎您使用A!(B): and is drawn in black at 14 dp.
                                String welcomeText = "欢迎您使用"
                                        + context.getResources().getString(R.string.app_name)
                                        + "!("+channel+"):";
                                // The true flag makes 14 a dp size, so the text scales with screen
                                // density instead of being 14 raw pixels.
                                objects = new Object[]{
                                        new ForegroundColorSpan(context.getColor(R.color.black)),
                                        new AbsoluteSizeSpan(14, true)
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole(welcomeText,objects))
                                        .append("\n");

                                ssb.append("我们将通过");
                                // The service link uses serviceUrl and the privacy link uses
                                // policyUrl, both from the same PrivacyPolicyText, so they match
                                // the links that buildPolicySpan creates for the action layout.
                                objects = new Object[]{
                                        new UrlClickSpan(serviceUrl,
                                                context.getColor(R.color.text_link_color),
                                                "服务协议")
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("《服务协议》",objects));
                                ssb.append("和");
                                objects = new Object[]{
                                        new UrlClickSpan(policyUrl,
                                                context.getColor(R.color.text_link_color),
                                                "隐私协议")
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("《隐私协议》",objects));
                                ssb.append("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。").append("\n");

                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * context.getResources().getDisplayMetrics().density))
                                };
                                // The literal [space] text carries a SpaceSpan of 4 dp converted
                                // to whole pixels; at density 2.75 that is (int) 11.0 = 11. The
                                // same indent comes before each of the following paragraphs.
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));

                                objects = new Object[]{
                                        new ForegroundColorSpan(context.getColor(R.color.black)),
                                        new AbsoluteSizeSpan(14, true)
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("现向您做如下说明:",objects)).append("\n");

                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * context.getResources().getDisplayMetrics().density))
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));
                                // The bullet text about device and log information gets no color
                                // or size span, so it keeps the text view's own style.
                                ssb.append("* 我们会申请系统收集设备信息、日志信息:");
                                ssb.append("其中包括: 安卓ID 、应用列表、移动设备型号、移动设备系统版本、APP版本号、互联网服务提供商、网络状态、IP地址、MAC地址、IMEI、IMSI信息、地理位置。");
                                ssb.append("用于统计APP的使用情况、定位错误问题和不断提供APP稳定性、安全性;").append("\n");

                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * context.getResources().getDisplayMetrics().density))
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));
                                ssb.append("* 我们会尽力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；").append("\n");
                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * context.getResources().getDisplayMetrics().density))
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));
                                ssb.append("* 您可以访问、更正、删除您的个人信息，我们提供意见反馈功能入口。如您已阅读并同意政策，请点击“同意”，开始使用我们的产品和服务。").append("\n");

                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * context.getResources().getDisplayMetrics().density))
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));

                                // concat puts the app name in front of the permissions sentence,
                                // which then gets the same black 14 dp style as the welcome line.
                                String startText = context.getResources().getString(R.string.app_name)
                                        .concat("稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解:");
                                objects = new Object[]{
                                        new ForegroundColorSpan(context.getColor(R.color.black)),
                                        new AbsoluteSizeSpan(14, true)
                                };
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole(startText,objects)).append("\n");

                                // 占位符空格
                                objects = new Object[]{
                                        new SpaceSpan((int) (4 * 2 * context.getResources().getDisplayMetrics().density))
                                };
                                // This indent is 4 * 2 = 8 dp, twice the others; at density 3.0 it
                                // is 24 pixels, so the storage bullet sits further in than the
                                // earlier bullets.
                                ssb.append(com.bumptech.glide.CommonUtils.spanWhole("[space]",objects));
                                ssb.append("* 我们会申请存储空间权限信息，申请该权限是为了获取缓存信息，实现应用软件功能；").append("\n");

                                // SpannedString copies the text and spans out of the builder, so
                                // the view holds a fixed snapshot that later changes to ssb would
                                // not reach.
                                policyTextView.setText(new SpannedString(ssb));

                                // Only one of the two action layouts is inflated, and either one
                                // ends up inside contentRoot, the frame found as fl_root.
                                if(isStrictPrivacyAgreement){
                                    // 引用 strict View Binding
                                    LayoutInflater inflater = LayoutInflater.from(context);
                                    // Inflated detached, like the root, and attached by addView
                                    // below.
                                    View strictView = inflater.inflate(R.layout.layout_privacy_action_strict, null, false);
                                    QMUIRoundButton btnAgree = ViewBindings.findChildViewById(strictView,R.id.btn_agree_another);
                                    AppCompatCheckBox cbPrivacyCheck = ViewBindings.findChildViewById(strictView,R.id.cb_privacy_check);
                                    AppCompatTextView tvPrivacyText = ViewBindings.findChildViewById(strictView,R.id.tv_privacy_text);
                                    // All three views are checked together; the ID reported is the
                                    // first null one, in the order button, checkbox, text.
                                    if (btnAgree == null || cbPrivacyCheck == null || tvPrivacyText == null) {
                                        int missingId = btnAgree == null ? R.id.btn_agree_another
                                                : cbPrivacyCheck == null ? R.id.cb_privacy_check : R.id.tv_privacy_text;
                                        throw new NullPointerException("Missing required view with ID: ".concat(strictView.getResources().getResourceName(missingId)));
                                    }

                                    // The binding casts the strict layout's root to
                                    // ConstraintLayout, so that layout's top element has to be
                                    // one.
                                    LayoutPrivacyActionStrictBinding binding =
                                            new LayoutPrivacyActionStrictBinding((ConstraintLayout) strictView, btnAgree, cbPrivacyCheck, tvPrivacyText);
                                    contentRoot.addView(binding.getRoot());

                                    // The agree button gets a ViewClickAction built from 0, the
                                    // binding (which holds the checkbox and the text view), this
                                    // dialog and onAgreeClick.
                                    com.bumptech.glide.KoinViewUtils.setOnClick(btnAgree,
                                            new ViewClickAction(0,binding,this,onAgreeClick));

                                    tvPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
                                    // true is passed here, so the prefix that buildPolicySpan
                                    // chooses depends on the channel.
                                    tvPrivacyText.setText(((PrivacyPolicyText)policyText.getValue())
                                            .buildPolicySpan(context, isStrictPrivacyAgreement));

                                }else{
                                    // 引用 default View Binding
                                    LayoutInflater inflater = LayoutInflater.from(context);
                                    // Follows the same pattern as the strict branch, with a title,
                                    // a round linear layout and a span-fix text view.
                                    View defaultView = inflater.inflate(R.layout.layout_privacy_action_default, null, false);
                                    AppCompatTextView tvPrivacyTitle = ViewBindings.findChildViewById(defaultView,R.id.action_title);
                                    // In this layout the ID btn_agree_another names a
                                    // QMUIRoundLinearLayout rather than a button, and that layout
                                    // is the view that receives the agree click.
                                    QMUIRoundLinearLayout llInnerRoot = ViewBindings.findChildViewById(defaultView,R.id.btn_agree_another);
                                    QMUISpanTouchFixTextView tvPrivacyText = ViewBindings.findChildViewById(defaultView,R.id.tv_privacy_text);
                                    // The missing ID reported is the first null one, in the order
                                    // title, agree layout, text.
                                    if (tvPrivacyTitle == null || llInnerRoot == null || tvPrivacyText == null) {
                                        int missingId = tvPrivacyTitle == null ? R.id.action_title
                                                : llInnerRoot == null ? R.id.btn_agree_another : R.id.tv_privacy_text;
                                        throw new NullPointerException("Missing required view with ID: ".concat(defaultView.getResources().getResourceName(missingId)));
                                    }

                                    LayoutPrivacyActionDefaultBinding binding =
                                            new LayoutPrivacyActionDefaultBinding((ConstraintLayout) defaultView, tvPrivacyTitle, llInnerRoot, tvPrivacyText);
                                    contentRoot.addView(binding.getRoot());

                                    tvPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
                                    // Because isStrictPrivacyAgreement is false in this branch,
                                    // buildPolicySpan always uses the 查看完整版 prefix.
                                    tvPrivacyText.setText(((PrivacyPolicyText)policyText.getValue())
                                            .buildPolicySpan(context, isStrictPrivacyAgreement));

                                    // This ViewClickAction constructor takes the binding, the
                                    // callback and the dialog in a different order and has no
                                    // leading number, unlike the one in the strict branch.
                                    com.bumptech.glide.KoinViewUtils.setOnClick(llInnerRoot,
                                            new ViewClickAction(binding,onAgreeClick,this));


                                }

                                // The exit handler gets mode 0 in strict mode and 1 otherwise. The
                                // same onExitClick callback is used in both.
                                com.bumptech.glide.KoinViewUtils.setOnClick(btnExit,
                                        new DialogButtonClick(this,onExitClick,isStrictPrivacyAgreement ? 0 : 1));

                                // Success leaves here, so only a failed root lookup reaches the
                                // throw below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the last ID tried, which the
        // nested ifs left in lookupId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lookupId)));
    }

    /**
     * Koin lookup is delegated to KoinViewUtils, the same source that PrivacyPolicyText uses.
     */
    @Override
    public final Koin getKoin() {
        return com.bumptech.glide.KoinViewUtils.getKoin();
    }

}
