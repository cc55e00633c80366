package ext;

import android.graphics.Color;
import android.widget.TextView;

/** Text and colour helpers of the ad views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Sets the text, or leaves the view as it is when there is none. */
    public static void setText(TextView view, String text) {
        // null keeps the old text, while an empty string clears it.
        if (text != null) {
            view.setText(text);
        }
    }

    /** The colour the text names, or null when it names none. */
    public static Integer parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            // Accepts the forms Color.parseColor knows, such as #RRGGBB and #AARRGGBB. Anything
            // else gives null.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
