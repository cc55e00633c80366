/*
 * One watcher class serves two uses, chosen by mode. Mode 0 watches the search activity's keyword
 * field and refreshes the history whenever the text becomes empty. Any other mode treats the view
 * as a TextView counter and shows how many of 50 characters remain after each change.
 */
package ui.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.oblaria.animal.databinding.ActivitySearchBinding;
import com.oblaria.animal.ui.main.activity.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final KeyEvent.Callback view;
    /**
     * 0 means view is the SearchActivity; any other value means view is a TextView.
     */
    public final int mode;

    public SearchTextWatcher(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                return;
            default:
                if (editable != null) {
                    // Example: 12 characters shows 38, and past 50 characters the count goes
                    // negative.
                    int length = 50 - editable.length();
                    TextView textView = (TextView) this.view;
                    textView.setText(String.valueOf(length));
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
                SearchActivity searchActivity = (SearchActivity) this.view;
                ActivitySearchBinding activitySearchBinding = searchActivity.binding;
                if (activitySearchBinding == null) {
                    com.bumptech.glide.CommonUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads the field itself rather than the changed sequence, and refreshHistory runs
                // on every change that leaves it empty.
                if (String.valueOf(activitySearchBinding.etKeyword.getText()).length() == 0) {
                    searchActivity.refreshHistory();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
