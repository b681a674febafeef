package request;

/** Builder of a request; a fresh one stands in when none was supplied. */
public final class Builder {
}
