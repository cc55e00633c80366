/*
 * Copies a collection into an object array, taking the starting length from size() but following
 * the iterator. A collection that yields fewer or more elements than it reported still gives an
 * exact-length result. The second overload reuses the caller's array when it is large enough.
 */
package kotlin.jvm.internal

public object CollectionArrays {
    @JvmField
    public val EMPTY: Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmStatic
    public fun toArray(collection: Collection<*>): Array<Any?> {
        var result = EMPTY
        val m = collection.size
        if (m == 0) return result
        val it = collection.iterator()
        if (!it.hasNext()) return result
        result = arrayOfNulls<Any?>(m)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }
                // Grows by about half. For example, i = 10 gives 31 ushr 1 = 15. If that overflows
                // to a value not above i, the size becomes Int.MAX_VALUE - 2.
                var newSize = ((i * 3) + 1).ushr(1)
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                if (!it.hasNext()) {
                    // Fewer elements than reported are trimmed. For example, size 5 with 3
                    // elements gives a 3-element copy.
                    return result.copyOf(i)
                }
            }
        }
    }

    @JvmStatic
    public fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        var result = array
        val m = collection.size
        if (m == 0) {
            if (result.isNotEmpty()) {
                // An empty collection gives back the caller's array with its first slot nulled.
                result[0] = null
            }
            return result
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (result.isNotEmpty()) {
                result[0] = null
            }
            return result
        }
        var i = 0
        @Suppress("UNCHECKED_CAST")
        var r = if (m <= array.size)
            array
        else
            java.lang.reflect.Array.newInstance(result.javaClass.componentType, m) as Array<Any?>
        while (true) {
            r[i++] = it.next()
            if (i >= r.size) {
                if (!it.hasNext()) {
                    return r
                }
                var newSize = ((i * 3) + 1).ushr(1)
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                r = r.copyOf(newSize)
            } else {
                if (!it.hasNext()) {
                    // When the caller's own array was filled only partly, the slot after the last
                    // element is nulled and that same array is returned.
                    if (r === array) {
                        result[i] = null
                        return result
                    }
                    return r.copyOf(i)
                }
            }
        }
    }
}
