package glide.transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Transcodes a resource into a resource of another type using the given options.
 */
public interface ResourceTranscoder {

    /**
     * Implementations may consume the input; BitmapCompressor recycles it.
     */
    Resource transcode(Resource resource, Options options);

}
