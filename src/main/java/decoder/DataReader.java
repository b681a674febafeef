package decoder;

/** Reads the big-endian header fields of an image source. */
public interface DataReader {
    int readUnsignedShort() throws ParserException;

    short readUnsignedByte() throws ParserException;

    int read(byte[] buffer, int byteCount);

    long skip(long total);
}
