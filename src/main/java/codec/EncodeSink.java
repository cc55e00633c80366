package codec;

/** Where AppHelper.writeTo writes its encoding. */
public interface EncodeSink {
}
