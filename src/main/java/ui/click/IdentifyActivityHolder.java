/*
 * Keeps one IdentifyActivity reference, set once at construction and never changed.
 */
package ui.click;

import com.oblaria.animal.ui.main.activity.IdentifyActivity;

public final class IdentifyActivityHolder {

    public final IdentifyActivity activity;

    public IdentifyActivityHolder(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }
}
