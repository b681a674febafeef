package resource;

/** A pooled wrapper of a loaded resource, made empty by the pool's factory. */
public final class PooledResource {
}
