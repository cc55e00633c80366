/*
 * Cursor over items; hasNext holds while index is below items.size().
 */
package app.flexbox.layout;

import java.util.List;

public final class OrderedItemCursor {
    public List items;
    public int index;

    public final boolean hasNext() {
        return this.index < this.items.size();
    }
}
