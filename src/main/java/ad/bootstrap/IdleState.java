/*
 * Singleton InitResult whose toString is Idle; any two instances are equal and hash to the same
 * fixed value.
 */
package ad.bootstrap;

public final class IdleState implements InitResult {

	public static final IdleState INSTANCE = new IdleState();

	@Override
	public boolean equals(final Object other) {
		return this == other || other instanceof IdleState;
	}

	@Override
	public int hashCode() {
		return -378329326;
	}

	@Override
	public String toString() {
		return "Idle";
	}
}
