package state;

/** A selection at a position that moves to its pending value when told (see glide.transcode.BitmapCompressor). */
public final class Selection {
    /**
     * Public mutable fields with no synchronization; pending is null until set.
     */
    public int position;
    public Object current;
    public Object pending;
}
