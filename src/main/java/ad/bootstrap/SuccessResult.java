/*
 * LoadResult carrying a loaded Ad. Two results are equal when CommonUtils.areEqual accepts their
 * ads, and hashCode calls ad.hashCode, so hashing needs a non-null ad.
 */
package ad.bootstrap;

import com.bumptech.glide.CommonUtils;

public final class SuccessResult implements LoadResult {
	public final Ad ad;

	@Override
	public boolean equals(Object other) {
		return this == other || (other instanceof SuccessResult
				                         && CommonUtils.areEqual(this.ad, ((SuccessResult) other).ad));
	}

	@Override
	public int hashCode() {
		return this.ad.hashCode();
	}

	@Override
	public String toString() {
		return "Success(ad=" + this.ad + ')';
	}

	public SuccessResult(Ad ad) {
		this.ad = ad;
	}

}
