package codec;

import app.core2.AppHelper;

/** A writer over an AppHelper's encoding: padded (kind 1) or raw (kind 0). */
public final class EncodeAdapter {
    public final AppHelper owner;
    public final int kind;

    public EncodeAdapter(AppHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
