package glide.transcode;

import engine.Resource;

import load.Options;

/**
 * Transcodes a resource into a resource of another type using the given options.
 */
public interface ResourceTranscoder {

    /**
     * Implementations may consume the input; BitmapCompressor recycles it.
     */
    Resource transcode(Resource resource, Options options);

}
