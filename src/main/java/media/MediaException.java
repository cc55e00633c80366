/*
 * IOException subtype with no fields or constructors of its own.
 */
package media;

import java.io.IOException;

public final class MediaException extends IOException {
}
