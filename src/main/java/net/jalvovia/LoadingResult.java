/*
 * Marks a call in progress as an ApiResult. Its data field is fixed to null and never set, so all
 * instances are equal to each other and hash to 0.
 */
package net.jalvovia;

public final class LoadingResult<T> implements ApiResult<T> {

        public final Object data = null;

        @Override
        public final boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof LoadingResult)) {
                        return false;
                }
                LoadingResult other = (LoadingResult) o;
                return com.bumptech.glide.CommonUtils.areEqual(data, other.data);
        }

        @Override
        public final int hashCode() {
                return data == null ? 0 : data.hashCode();
        }

        @Override
        public final String toString() {
                return "Loading(data=" + data + ")";
        }
}
