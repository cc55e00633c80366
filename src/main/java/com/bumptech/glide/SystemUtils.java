/*
 * Checks permissions through PermissionX, reads the battery state from the sticky battery
 * broadcast, and parses an APK's signing block. readSigningBlock finds the zip end record, follows
 * its central-directory offset back to the block and returns the whole block, which
 * readSigningBlockValues then splits into id-value pairs; both throw ApkSignatureException on
 * malformed structure. The remaining methods pass straight to Kotlin runtime or java.util helpers.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import com.permissionx.guolindev.PermissionX;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import signing.ApkSignatureException;

/** Permission, battery, APK signing block and collection helpers. */
public final class SystemUtils {
    /**
     * The 24-byte footer must end in these two little-endian longs, this one first.
     */
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private SystemUtils() {
    }

    public static boolean isGranted(Context context, String permission) {
        return PermissionX.isGranted(context, permission);
    }

    /** The battery state from the sticky battery broadcast. */
    public static Battery getBattery(Context context) {
        // With a null receiver nothing is registered; the call only returns the last sticky
        // battery intent, or null if there is none.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return new Battery(false, 0);
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, as does charging itself; any other or missing status
        // gives false.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return new Battery(charging, intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    /** Whether the device charges, and through what it is plugged in (BatteryManager.BATTERY_PLUGGED_*, 0 for none). */
    public static final class Battery {
        public final boolean isCharging;
        public final int chargingType;

        public Battery(boolean isCharging, int chargingType) {
            this.isCharging = isCharging;
            this.chargingType = chargingType;
        }
    }

    /** The APK signing block of the file: the bytes between the zip entries and the central directory. */
    public static ByteBuffer readSigningBlock(File apk) throws IOException, ApkSignatureException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // The zip end record is 22 bytes plus a comment of at most 0xffff bytes, so it must
            // start within this tail; a shorter file is read whole.
            int tail = (int) Math.min(length, 0xffff + 22);
            byte[] end = new byte[tail];
            file.seek(length - tail);
            file.readFully(end);
            ByteBuffer endBuffer = ByteBuffer.wrap(end).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            // Scans backwards from the last offset where a record fits, accepting the signature
            // only when the comment-length field reaches exactly to the file's end; with no
            // comment that is i = tail - 22.
            for (int i = tail - 22; i >= 0; i--) {
                if (endBuffer.getInt(i) == 0x06054b50 && endBuffer.getShort(i + 20) == tail - 22 - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                throw new ApkSignatureException("not a zip file: " + apk);
            }
            // The central-directory offset is an unsigned 32-bit field at offset 16 of the end
            // record, hence the mask.
            long centralDirectory = endBuffer.getInt(eocd + 16) & 0xffffffffL;
            // Fewer than 32 bytes before the central directory cannot hold the 24-byte footer and
            // the block's leading 8-byte size.
            if (centralDirectory < 32) {
                throw new ApkSignatureException("no signing block in " + apk);
            }
            byte[] footer = new byte[24];
            file.seek(centralDirectory - 24);
            file.readFully(footer);
            ByteBuffer footerBuffer = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (footerBuffer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footerBuffer.getLong(16) != SIGNING_BLOCK_MAGIC_HI) {
                throw new ApkSignatureException("no signing block in " + apk);
            }
            // The size counts everything after the leading 8-byte size field, footer included; it
            // must cover at least the footer and must not place the block's start before the
            // file's start.
            long size = footerBuffer.getLong(0);
            if (size < 24 || size > centralDirectory - 8) {
                throw new ApkSignatureException("bad signing block size " + size);
            }
            // For example a size of 4096 reads 4104 bytes, starting 4104 bytes before the central
            // directory.
            byte[] block = new byte[(int) (size + 8)];
            file.seek(centralDirectory - size - 8);
            file.readFully(block);
            return ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
        }
    }

    /** The id-value pairs of a signing block. */
    public static Map<Integer, ByteBuffer> readSigningBlockValues(ByteBuffer block) throws ApkSignatureException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        // Pairs start after the leading 8-byte size and stop before the 24-byte footer of size and
        // magic.
        int position = 8;
        int end = block.capacity() - 24;
        while (position < end) {
            // Fewer than 8 bytes left cannot hold a pair's length field.
            if (end - position < 8) {
                throw new ApkSignatureException("truncated pair at " + position);
            }
            long pairLength = block.getLong(position);
            // A pair needs at least its 4-byte id and must end inside the pair area.
            if (pairLength < 4 || pairLength > end - position - 8) {
                throw new ApkSignatureException("bad pair length " + pairLength);
            }
            int id = block.getInt(position + 8);
            // The value shares the block's array with no copy, and since slice resets the order it
            // reads big-endian, not little-endian like the block.
            ByteBuffer value = ByteBuffer.wrap(block.array(), block.arrayOffset() + position + 12, (int) pairLength - 4).slice();
            // A repeated id keeps its first place in the map but takes the later value.
            values.put(id, value);
            // For example a pair length of 12 holds an id and an 8-byte value and moves the
            // position on by 20.
            position += 8 + (int) pairLength;
        }
        return values;
    }

    /** A read-only view of the list that was built. */
    public static <E> List<E> unmodifiableList(List<E> list) {
        return Collections.unmodifiableList(list);
    }

    public static <T> Iterable<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void addSuppressed(Throwable previous, Throwable next) {
        ExceptionsKt.addSuppressed(previous, next);
    }
}
