/*
 * Sort key for flex items. compareTo orders by order first and by index on ties, so order 1 index
 * 5 sorts before order 2 index 0.
 */
package app.flexbox.layout;

public final class Order implements Comparable {
    public int index;
    public int order;

    public final int compareTo(Object obj) {
        Order order = (Order) obj;
        int thisOrder = this.order;
        int otherOrder = order.order;
        if (thisOrder != otherOrder) {
            return thisOrder - otherOrder;
        }
        // With equal order values, the lower index comes first, so equal-order items keep their
        // index sequence.
        return this.index - order.index;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Order{order=");
        sb.append(this.order);
        sb.append(", index=");
        return androidx.activity.StringConcat.appendToString(sb, this.index, '}');
    }
}
