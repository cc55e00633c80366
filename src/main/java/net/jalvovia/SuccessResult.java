/*
 * Holds the data of a successful call as an ApiResult. Null data is allowed; it compares equal
 * only to another null and hashes to 0.
 */
package net.jalvovia;

public final class SuccessResult<T> implements ApiResult<T> {

        public final T data;

        public SuccessResult(T data) {
                this.data = data;
        }

        @Override
        public final boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof SuccessResult)) {
                        return false;
                }
                SuccessResult other = (SuccessResult) o;
                // Equality depends on data alone, so two results holding equal data are equal.
                return com.bumptech.glide.CommonUtils.areEqual(data, other.data);
        }

        @Override
        public final int hashCode() {
                return data == null ? 0 : data.hashCode();
        }

        @Override
        public final String toString() {
                return "Success(data=" + data + ")";
        }
}
