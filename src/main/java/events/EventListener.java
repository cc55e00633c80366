package events;

/** Receives events; glide.transcode.BitmapCompressor is one. */
public interface EventListener {
    /**
     * Receives an Event, which carries no data.
     */
    void onEvent(Event event);
}
