package decoder;

import java.io.IOException;

/** Thrown when a header read runs past the end of the data. */
public class ParserException extends IOException {
    public ParserException() {
        super("Unexpectedly reached end of a file");
    }
}
