/*
 * Clears the adapter's ad-loading flag when run.
 */
package adlist;

import com.oblaria.animal.ui.main.adapter.BaseListAdAdapter;

public final class ResetLoadingRunnable implements Runnable {

    public final int variant;
    public final BaseListAdAdapter adapter;

    public ResetLoadingRunnable(BaseListAdAdapter adapter, int variant) {
        this.variant = variant;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Both branches do the same work, so the variant value does not change the outcome.
        switch (variant) {
            case 0:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(adapter, "this$0");
                adapter.setAdLoading(false);
                break;

            default:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(adapter, "this$0");
                adapter.setAdLoading(false);
                break;
        }
    }

}
