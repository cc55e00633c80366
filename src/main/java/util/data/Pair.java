/*
 * Holds a ByteBuffer and a Long, and compares and hashes them by value, with null allowed in both
 * fields.
 */
package util.data;

import java.nio.ByteBuffer;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(ByteBuffer buffer, Long value) {
        this.first = buffer;
        this.second = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (Pair.class != other.getClass()) {
            return false;
        }
        Pair pair = (Pair) other;
        Object ownFirst = this.first;
        // Fields are compared null-safely: two nulls match, but a null and a value do not.
        if (ownFirst == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!ownFirst.equals(pair.first)) {
            return false;
        }
        Object ownSecond = this.second;
        if (ownSecond == null) {
            if (pair.second != null) {
                return false;
            }
        } else if (!ownSecond.equals(pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object ownFirst = this.first;
        // The hash is (hash(first) + 31) * 31 + hash(second), with null counted as 0, so two null
        // fields give 961. ByteBuffer equality and hash depend on its remaining bytes, so moving
        // the buffer's position changes both.
        int hashCode = (ownFirst == null ? 0 : ownFirst.hashCode()) + 31;
        Object ownSecond = this.second;
        return (hashCode * 31) + (ownSecond != null ? ownSecond.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "first = " + this.first + " , second = " + this.second;
    }
}
