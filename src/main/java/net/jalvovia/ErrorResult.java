/*
 * Holds the BusinessException of a failed call as one ApiResult case; equality follows the wrapped
 * exception's code and message.
 */
package net.jalvovia;

public final class ErrorResult<T> implements ApiResult<T> {

        public final BusinessException error;

        public ErrorResult(BusinessException error) {
                this.error = error;
        }

        @Override
        public final boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof ErrorResult)) {
                        return false;
                }
                ErrorResult other = (ErrorResult) o;
                return com.bumptech.glide.CommonUtils.areEqual(error, other.error);
        }

        @Override
        public final int hashCode() {
                // Unlike equals, this needs error to be non-null, or it throws.
                return error.hashCode();
        }

        @Override
        public final String toString() {
                return "Error(error=" + error + ")";
        }
}
