package market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an app's page in an app store: the phone maker's own, or one named by the caller. */
public final class MarketUtils {
    public static MarketUtils instance;

    public final int kind;

    public MarketUtils(int kind) {
        this.kind = kind;
    }

    /** The app store of the phone maker named by the upper-case brand; "" when it has none of its own. */
    public static String getMarketPackage(String brand) {
        // A null brand throws NullPointerException, and the match is case-sensitive, so callers
        // upper-case first.
        switch (brand) {
            case "HUAWEI":
                return "com.huawei.appmarket";
            case "HONOR":
                return "com.hihonor.appmarket";
            case "XIAOMI":
            case "REDMI":
                return "com.xiaomi.market";
            case "OPPO":
            case "ONEPLUS":
            case "REALME":
                return "com.heytap.market";
            case "VIVO":
                return "com.bbk.appstore";
            case "MEIZU":
                return "com.meizu.mstore";
            case "SAMSUNG":
                return "com.sec.android.app.samsungapps";
            case "LENOVO":
                return "com.lenovo.leos.appstore";
            default:
                return "";
        }
    }

    /**
     * Flag 0 asks for no extra details; a missing package reads as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's store page; an empty store package lets the system pick the store. */
    public static void openMarket(Context context, String appPackage, String marketPackage) {
        // Any store app can answer the market scheme; setPackage narrows it to one.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no app handles the link.
        context.startActivity(intent);
    }
}
