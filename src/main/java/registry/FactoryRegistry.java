/*
 * Holds one shared default LoadPath, built once when the class loads, plus an ArrayMap cache and
 * an AtomicReference slot on each instance. The default path uses Object for every class argument.
 * Its single DecodePath gets an empty list and a UnitTranscoder, which returns its input
 * unchanged.
 */
package registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class FactoryRegistry {

    public static final LoadPath DEFAULT;

    public final ArrayMap cache = new ArrayMap<>();

    public final AtomicReference pending = new AtomicReference<>();

    static {
        Class<Object> DEFAULT_KEY_CLASS = Object.class;
        Class<Object> DEFAULT_RESOURCE_CLASS = Object.class;
        Class<Object> DEFAULT_DATA_CLASS = Object.class;
        List DEFAULT_TRANSCODER_CLASSES = Collections.emptyList();
        Class<Object> DEFAULT_TRANSCODE_CLASS = Object.class;
        DecodePath DEFAULT_ENTRY = new DecodePath(
                DEFAULT_KEY_CLASS,
                DEFAULT_RESOURCE_CLASS,
                DEFAULT_DATA_CLASS,
                DEFAULT_TRANSCODER_CLASSES,
                new UnitTranscoder(),
                null
        );
        // singletonList fixes the entries at exactly this one DecodePath and cannot be modified.
        List DEFAULT_ENTRIES = Collections.singletonList(DEFAULT_ENTRY);
        DEFAULT = new LoadPath(
                DEFAULT_KEY_CLASS,
                DEFAULT_RESOURCE_CLASS,
                DEFAULT_TRANSCODE_CLASS,
                DEFAULT_ENTRIES,
                null
        );
    }
}
