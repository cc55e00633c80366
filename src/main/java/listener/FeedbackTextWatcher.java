/*
 * Text watcher for the feedback screen that, on every change, refreshes the activity's button
 * state and shows the content length as a count out of 120.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.oblaria.animal.databinding.ActivityFeedbackBinding;
import com.oblaria.animal.ui.user.FeedbackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final ActivityFeedbackBinding binding;

    public FeedbackTextWatcher(FeedbackActivity activity, ActivityFeedbackBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length;
        this.activity.updateButtonState();
        TextView textView = this.binding.tvCount;
        StringBuilder sb = new StringBuilder();
        // Reads etContent from the binding rather than the changed sequence s, so the counter
        // always shows that field's length. A null text counts as 0, and 35 characters display
        // "35/120".
        CharSequence text = this.binding.etContent.getText();
        if (text != null) {
            length = text.length();
        } else {
            length = 0;
        }
        sb.append(length);
        sb.append("/120");
        textView.setText(sb.toString());
    }
}
