/*
 * Base for values whose single payload field changes meaning with use. It holds a keyframe List
 * for animatable values, a Queue of pool keys from the no-argument constructor, a PrintStream
 * while encodeStream runs, and a SourceHandler for createSource. Each hook a subclass does not
 * override throws AbstractMethodError. Each method casts payload to the type it expects, so
 * calling one that does not match the current contents throws ClassCastException.
 */
package media;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import animation.AnimatableValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import keyframe.Keyframe;

import loader.HandlerSource;
import loader.Source;
import loader.SourceContext;
import loader.SourceFactory;
import loader.SourceHandler;

import pool.PoolKey;


public abstract class BaseRenderer implements AnimatableValue, SourceFactory {
    /**
     * Chooses how toString prints: 1 marks a keyframe list, and the no-argument constructor sets
     * 2.
     */
    public final int type;

    public Object payload;

    public BaseRenderer(int type) {
        this.type = type;
    }

    public BaseRenderer(Object value, int type) {
        this.type = type;
        this.payload = value;
    }

    /**
     * Starts an empty ArrayDeque sized to the 20-key cap that enqueue enforces.
     */
    public BaseRenderer() {
        this.type = 2;
        this.payload = new ArrayDeque(20);
    }

    // Operations that a subclass does not support fail as unimplemented.
    public void advance() {
        throw new AbstractMethodError();
    }

    public void encodeChunk(ByteArrayOutputStream output, byte[] data, int offset, int length) throws IOException {
        throw new AbstractMethodError();
    }

    public int getCount() {
        throw new AbstractMethodError();
    }

    public long getDuration() {
        throw new AbstractMethodError();
    }

    public long getPosition() {
        throw new AbstractMethodError();
    }

    public float getVolume() {
        throw new AbstractMethodError();
    }

    public boolean isPlaying() {
        throw new AbstractMethodError();
    }

    public void pause() {
        throw new AbstractMethodError();
    }

    public void play() {
        throw new AbstractMethodError();
    }

    public void prepare() {
        throw new AbstractMethodError();
    }

    public void seekTo(long position) {
        throw new AbstractMethodError();
    }

    public void setDataSource(AssetFileDescriptor descriptor) {
        throw new AbstractMethodError();
    }

    public void setHeaders(String url, Map headers) {
        throw new AbstractMethodError();
    }

    public void setLooping(boolean looping) {
        throw new AbstractMethodError();
    }

    public void setRate(float rate) {
        throw new AbstractMethodError();
    }

    public void setSurface(Surface surface) {
        throw new AbstractMethodError();
    }

    public void setVolume(float left, float right) {
        throw new AbstractMethodError();
    }

    public void start() {
        throw new AbstractMethodError();
    }

    public void stop() {
        throw new AbstractMethodError();
    }

    public void flush() {
        throw new AbstractMethodError();
    }

    /**
     * Keeps at most 20 keys: once 20 are queued, later keys are dropped and older ones are kept.
     */
    public final void enqueue(PoolKey key) {
        Queue keys = (Queue) this.payload;
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }

    public void beforeChunk() {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean isStatic() {
        // An empty list counts as static, a single keyframe defers to that keyframe, and two or
        // more keyframes are never static.
        List values = (List) this.payload;
        if (values.isEmpty()) {
            return true;
        }
        if (values.size() == 1) {
            return ((Keyframe) values.get(0)).isStatic();
        }
        return false;
    }

    /**
     * Splits the input into lines of up to 57 bytes and passes each line to encodeChunk in 3-byte
     * groups, writing a line break after each full line. flush runs before the first line and
     * after each line, and beforeChunk runs around every group.
     */
    public final void encodeStream(ByteArrayInputStream data, ByteArrayOutputStream output) throws IOException {
        flush();
        // 57 is 19 times 3, so a full line splits into whole groups, and only a final short line
        // can end with a 1- or 2-byte group.
        byte[] bytes = new byte[57];
        // Wraps output so that line breaks go to the same stream as the encoded groups; whatever
        // payload held before is replaced.
        this.payload = new PrintStream(output);
        while (true) {
            int position = 0;
            int length = 0;
            while (length < 57) {
                int value = data.read();
                if (value == -1) {
                    break;
                }
                bytes[length] = (byte) value;
                length++;
            }
            // Input of exactly 57 bytes fills one line, writes a line break, then reads 0 bytes
            // here and returns, so that output ends with a line break.
            if (length == 0) {
                return;
            }
            // With length 5 this sends bytes 0 to 2 as one group, then, because 6 is greater than
            // 5, the last 2 bytes as a shorter group.
            while (position < length) {
                beforeChunk();
                int position2 = position + 3;
                if (position2 <= length) {
                    beforeChunk();
                    encodeChunk(output, bytes, position, 3);
                } else {
                    encodeChunk(output, bytes, position, length - position);
                }
                position = position2;
                beforeChunk();
            }
            flush();
            // A short line means the input is exhausted, so no line break follows it.
            if (length < 57) {
                return;
            }
            ((PrintStream) this.payload).println();
        }
    }

    @Override
    public final Source createSource(SourceContext context) {
        // Uses the payload as the handler, so it must hold a SourceHandler when this is called.
        return new HandlerSource((SourceHandler) this.payload, 2);
    }

    public final String toString() {
        // Type 1 prints "values=" followed by the list, or an empty string when the list is empty;
        // any other type uses Object's default text.
        switch (this.type) {
            case 1:
                List values = (List) this.payload;
                StringBuilder sb = new StringBuilder();
                if (!values.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(values.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final List getKeyframes() {
        // Returns the payload list itself, so changes made through it change the stored keyframes.
        return (List) this.payload;
    }
}
