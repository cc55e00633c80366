package events;

/** An event handed to an {@link EventListener}; glide.transcode.BitmapCompressor reads nothing from it. */
public class Event {
}
