/*
 * LoadResult for a failed load, holding an error code and a message that may be null. Equality
 * needs both to match. hashCode is code times 31 plus the message hash, or 0 for a null message,
 * so code 3 with no message hashes to 93.
 */
package ad.bootstrap;

import com.bumptech.glide.CommonUtils;

public final class ErrorResult implements LoadResult {
	public final int code;
	public final String message;

	@Override
	public boolean equals(Object other) {
		return this == other || (other instanceof ErrorResult
				                         && this.code == ((ErrorResult) other).code
				                         && CommonUtils.areEqual(this.message, ((ErrorResult) other).message));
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

	public ErrorResult(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
