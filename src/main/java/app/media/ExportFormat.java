/*
 * Lists the export formats, each carrying its file extension with the leading dot, which toString
 * returns.
 */
package app.media;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
