/*
 * Carries an error code and message as a checked exception. The message also goes to Throwable's
 * message, so getMessage and errorMessage match. Equality and hashing use only these two fields,
 * so two instances with the same code and message are equal whatever their stack traces.
 */
package net.jalvovia;

public final class BusinessException extends Exception {

        public final int errorCode;
        public final String errorMessage;

        public BusinessException(int errorCode, String errorMessage) {
                super(errorMessage);
                this.errorCode = errorCode;
                this.errorMessage = errorMessage;
        }

        @Override
        public final boolean equals(Object o) {
                if (this == o) {
                        return true;
                }
                if (!(o instanceof BusinessException)) {
                        return false;
                }
                BusinessException other = (BusinessException) o;
                if (errorCode != other.errorCode) {
                        return false;
                }
                return com.bumptech.glide.CommonUtils.areEqual(errorMessage, other.errorMessage);
        }

        @Override
        public final int hashCode() {
                // The code's hash times 31 plus the message hash, or 0 for a null message; for
                // example, code 1 with a null message hashes to 31.
                int result = Integer.hashCode(errorCode) * 31;
                return result + (errorMessage == null ? 0 : errorMessage.hashCode());
        }

        @Override
        public final String toString() {
                return androidx.activity.StringConcat.appendToString(new StringBuilder("BusinessException(errorCode=").append(errorCode)
                        .append(", errorMessage="), errorMessage, ')');
        }
}
