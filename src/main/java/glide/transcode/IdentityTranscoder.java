/*
 * Provides a shared transcoder that returns the input resource itself, ignoring the options, so no
 * conversion or recycling happens.
 */
package glide.transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * A [ResourceTranscoder] which returns the resource unchanged.
 */
public final class IdentityTranscoder implements ResourceTranscoder {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }
}
