package filters;

/** The plain picture filter of a video export: frames pass unchanged. */
public class GlFilter {
}
