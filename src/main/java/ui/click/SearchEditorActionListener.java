/*
 * Runs a search from the keyword field when the keyboard's search action fires: a non-empty query
 * is searched and the keyboard hidden, while other actions go back to the editor's default
 * handling.
 */
package ui.click;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.oblaria.animal.databinding.ActivitySearchBinding;
import com.oblaria.animal.ui.main.activity.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        SearchActivity searchActivity = this.activity;
        com.bumptech.glide.CommonUtils.checkNotNullParameter(searchActivity, "this$0");
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false lets the editor handle any other action itself.
            return false;
        }
        ActivitySearchBinding activitySearchBinding = searchActivity.binding;
        if (activitySearchBinding == null) {
            com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String query = String.valueOf(activitySearchBinding.etKeyword.getText());
        if (query.length() > 0) {
            searchActivity.search(query, true);
            searchActivity.toggleKeyboard(false);
        }
        // True consumes the search action even for an empty query, in which case nothing else
        // happens.
        return true;
    }
}
