/*
 * Singleton InitResult whose toString is Success; any two instances are equal and hash to the same
 * fixed value.
 */
package ad.bootstrap;

public final class SuccessState implements InitResult {
	public static final SuccessState INSTANCE = new SuccessState();

	@Override
	public boolean equals(final Object other) {
		return this == other || other instanceof SuccessState;
	}

	@Override
	public int hashCode() {
		return -51238907;
	}

	@Override
	public String toString() {
		return "Success";
	}

}
