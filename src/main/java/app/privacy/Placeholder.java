/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.privacy;

public final class Placeholder {

}
