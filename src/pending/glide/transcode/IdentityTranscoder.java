package glide.transcode;

import engine.Resource;

import load.Options;

/**
 * A [ResourceTranscoder] which returns the resource unchanged.
 */
public final class IdentityTranscoder implements ResourceTranscoder {
    /**
     * Shared stateless instance. It ignores the options and returns the same resource object.
     */
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
