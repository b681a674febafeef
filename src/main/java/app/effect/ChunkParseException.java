package app.effect;

/** A nine-patch border has no stretchable area where one is needed. */
public class ChunkParseException extends Exception {
    public ChunkParseException(String message) {
        super(message);
    }
}
