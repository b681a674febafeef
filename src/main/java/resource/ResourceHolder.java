package resource;

/** Marks a holder of loaded resources. */
public interface ResourceHolder {
}
