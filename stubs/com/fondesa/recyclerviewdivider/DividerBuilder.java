// Stand-in for the recycler-view-divider library (com.fondesa.recyclerviewdivider, not served): builds an item
// decoration; here only space dividers of a size in px.
package com.fondesa.recyclerviewdivider;

import android.content.Context;

public final class DividerBuilder {
    private int sizePx;

    public DividerBuilder(Context context) {
    }

    /** Dividers are empty space (the only kind this stand-in draws). */
    public DividerBuilder asSpace() {
        return this;
    }

    public DividerBuilder size(int px) {
        sizePx = px;
        return this;
    }

    public BaseDividerItemDecoration build() {
        return new BaseDividerItemDecoration(sizePx);
    }
}
