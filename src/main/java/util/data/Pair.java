package util.data;

import java.nio.ByteBuffer;

/**
 * Holds a ByteBuffer and a Long; equality and hashing cover both members.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(ByteBuffer byteBuffer, Long l) {
        this.first = byteBuffer;
        this.second = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (Pair.class != obj.getClass()) {
            return false;
        }
        Pair pair = (Pair) obj;
        // The member comparison handles null, so two nulls count as equal.
        Object obj4 = this.first;
        if (obj4 == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!obj4.equals(pair.first)) {
            return false;
        }
        Object obj5 = this.second;
        if (obj5 == null) {
            if (pair.second != null) {
                return false;
            }
        } else if (!obj5.equals(pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // ByteBuffer's hash depends on its remaining bytes, so moving the buffer's position
        // changes this hash; with both members null the result is 31 * 31 = 961.
        int hashCode = (obj == null ? 0 : obj.hashCode()) + 31;
        Object obj2 = this.second;
        return (hashCode * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "first = " + this.first + " , second = " + this.second;
    }
}
