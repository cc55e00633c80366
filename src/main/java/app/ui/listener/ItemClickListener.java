/*
 * Routes a list-item click in MainFragment to a detail screen, using kind to choose which of the
 * fragment's three adapters to read. Kind 0 reads animalAdapter and kind 1 reads plantAdapter.
 * Each takes the clicked CateItemBean's id and name and opens the classify screen, with a final
 * argument of 1 or 2. Any other kind reads encycloAdapter and opens the encyclopedia info screen
 * with the whole EncycloListItemBean. The matching adapter must be set on the fragment before a
 * click arrives, or that branch ends in an exception.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblaria.animal.api.model.CateItemBean;
import com.oblaria.animal.api.model.EncycloListItemBean;
import com.oblaria.animal.ui.main.MainFragment;
import com.oblaria.animal.ui.main.activity.ClassifyActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import ui.target.ScreenLauncher;

public final class ItemClickListener implements OnItemClickListener {
    /**
     * Picks the switch branch in onItemClick: 0 and 1 are handled explicitly, and every other
     * value falls to the encyclopedia branch.
     */
    public final int kind;
    public final MainFragment fragment;

    public ItemClickListener(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int kind = this.kind;
        MainFragment mainFragment = this.fragment;
        int value;
        ScreenLauncher classifyLauncher;
        Context requireContext;
        BaseQuickAdapter adapter;
        BaseQuickAdapter adapter2;
        switch (kind) {
            case 0:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(mainFragment, "this$0");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "<anonymous parameter 1>");
                classifyLauncher = ClassifyActivity.Companion;
                requireContext = mainFragment.requireContext();
                com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                adapter = mainFragment.animalAdapter;
                // An unset adapter ends here: the helper is called and then throw null makes sure
                // execution cannot continue past this point.
                if (adapter == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("animalAdapter");
                    throw null;
                }
                // position indexes the adapter's current data, and the element is cast to
                // CateItemBean, so this list must hold only that type.
                value = ((CateItemBean) adapter.getData().get(position)).getId();
                // The adapter is read and checked again before the name is taken, and the same
                // position is used, so the id and name come from one item.
                adapter2 = mainFragment.animalAdapter;
                if (adapter2 == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("animalAdapter");
                    throw null;
                }
                // This branch passes 1 as the last argument and the plant branch passes 2, so the
                // classify screen is opened with a different final value for each list.
                classifyLauncher.openClassify(requireContext, value, ((CateItemBean) adapter2.getData().get(position)).getName(), 1);
                return;
            case 1:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(mainFragment, "this$0");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "<anonymous parameter 1>");
                classifyLauncher = ClassifyActivity.Companion;
                requireContext = mainFragment.requireContext();
                com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                adapter = mainFragment.plantAdapter;
                if (adapter == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("plantAdapter");
                    throw null;
                }
                value = ((CateItemBean) adapter.getData().get(position)).getId();
                adapter2 = mainFragment.plantAdapter;
                if (adapter2 == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("plantAdapter");
                    throw null;
                }
                // Same steps as kind 0, but reading plantAdapter and passing 2.
                classifyLauncher.openClassify(requireContext, value, ((CateItemBean) adapter2.getData().get(position)).getName(), 2);
                return;
            default:
                com.bumptech.glide.CommonUtils.checkNotNullParameter(mainFragment, "this$0");
                com.bumptech.glide.CommonUtils.checkNotNullParameter(view, "<anonymous parameter 1>");
                requireContext = mainFragment.requireContext();
                com.bumptech.glide.CommonUtils.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                adapter = mainFragment.encycloAdapter;
                if (adapter == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("encycloAdapter");
                    throw null;
                }
                // Unlike the classify branches, this passes the whole item rather than an id and a
                // name.
                ScreenLauncher.openEncycloInfo(requireContext, (EncycloListItemBean) adapter.getData().get(position));
                return;
        }
    }
}
