/*
 * A Glide Key that adds no bytes to the disk cache digest, with a shared EMPTY instance built when
 * the class loads.
 */
package app.cache.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY;

    static {
        EMPTY = new EmptySignature();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
