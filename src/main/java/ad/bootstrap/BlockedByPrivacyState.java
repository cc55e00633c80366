/*
 * Singleton InitResult that InitSwitchHandler publishes when privacy is not agreed and
 * AdConfigCache is compliant; all instances are equal and share one hash.
 */
package ad.bootstrap;

public final class BlockedByPrivacyState implements InitResult {

	public static final BlockedByPrivacyState INSTANCE = new BlockedByPrivacyState();

	@Override
	public boolean equals(final Object other) {
		return this == other || other instanceof BlockedByPrivacyState;
	}

	@Override
	public int hashCode() {
		return 1277789195;
	}

	@Override
	public String toString() {
		return "BlockedByPrivacyDialog";
	}

}
