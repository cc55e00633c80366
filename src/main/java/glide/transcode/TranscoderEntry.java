package glide.transcode;

/**
 * A source class and a target class with the [ResourceTranscoder] between them.
 */
public final class TranscoderEntry {
    public final Class sourceClass;
    public final Class targetClass;
    public final ResourceTranscoder transcoder;

    /**
     * Stores the values as given, with no null check and no check that the classes fit the
     * transcoder.
     */
    public TranscoderEntry(Class sourceClass, Class targetClass, ResourceTranscoder transcoder) {
        super();
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.transcoder = transcoder;
    }
}
