package glide.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import events.Event;
import events.EventListener;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import state.Selection;

/**
 * As a transcoder, compresses a bitmap resource into bytes with the stored format and quality.
 * As an event listener, moves the stored selection to its pending value when the numbers match.
 */
public final class BitmapCompressor implements ResourceTranscoder, EventListener {
    /**
     * Holds the compress format when transcoding and a Selection when handling events. Using it
     * the other way throws ClassCastException.
     */
    public final Object target;
    public final int quality;

    public BitmapCompressor(Object target, int quality) {
        super();
        this.target = target;
        this.quality = quality;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) resource.get();
        bitmap.compress((Bitmap.CompressFormat) target, quality, stream);
        // The input resource is recycled, so callers must not use it after transcoding.
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }

    @Override
    public void onEvent(Event event) {
        Selection selection = (Selection) target;
        // Quality here is compared with the selection's position.
        if (quality == selection.position) {
            selection.current = selection.pending;
        }
    }
}
