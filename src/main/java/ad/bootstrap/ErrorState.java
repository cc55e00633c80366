/*
 * InitResult for a failed init, holding a code and a nullable message. It is a separate type from
 * ErrorResult, so the two never compare equal. hashCode is code times 31 plus the message hash, or
 * 0 for null; code 1 with a null message hashes to 31.
 */
package ad.bootstrap;

import com.bumptech.glide.CommonUtils;

public final class ErrorState implements InitResult {
	public final int code;
	public final String message;

	@Override
	public boolean equals(Object other) {
		return this == other || (other instanceof ErrorState
				                         && this.code == ((ErrorState) other).code
				                         && CommonUtils.areEqual(this.message, ((ErrorState) other).message));
	}

	@Override
	public int hashCode() {
		int codeHash = Integer.hashCode(this.code);
		String message = this.message;
		int messageHash = 0;
		if (message != null) {
			messageHash = message.hashCode();
		}

		return codeHash * 31 + messageHash;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Error(code=").append(this.code).append(", message=");
		return androidx.activity.StringConcat.appendToString(sb, this.message, ')');
	}

	public ErrorState(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
