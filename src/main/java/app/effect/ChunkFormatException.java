package app.effect;

/** A nine-patch border holds a pixel that is neither black nor transparent. */
public class ChunkFormatException extends Exception {
    public ChunkFormatException(String message) {
        super(message);
    }
}
