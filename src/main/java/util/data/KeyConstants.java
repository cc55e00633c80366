/*
 * Keeps a fixed eight-byte array as a shared public constant.
 */
package util.data;

public abstract class KeyConstants {
    public static final byte[] ENCODED_BYTES = {0x65, 0x78, 0x61, 0x6d, 0x70, 0x6c, 0x65, 0x31};
}
