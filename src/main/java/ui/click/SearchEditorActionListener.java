package ui.click;

import android.view.KeyEvent;
import android.widget.TextView;

import com.oblaria.animal.databinding.ActivitySearchBinding;
import com.oblaria.animal.ui.main.activity.SearchActivity;

/**
 * Runs a search from the input text when the keyboard search action fires.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        int defaultIndex = SearchActivity.DEFAULT_INDEX;
        SearchActivity searchActivity = this.activity;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(searchActivity, "this$0");
        // 3 is the IME "search" action
        if (actionId != 3) {
            return false;
        }
        ActivitySearchBinding activitySearchBinding = searchActivity.binding;
        // The binding must be set before this fires; a null binding ends in a throw, never a
        // search.
        if (activitySearchBinding == null) {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String obj = String.valueOf(activitySearchBinding.searchInput.getText());
        // Empty input is ignored, but the action is still returned as handled.
        if (obj.length() > 0) {
            searchActivity.search(obj, true);
            searchActivity.toggleKeyboard(false);
        }
        return true;
    }
}
