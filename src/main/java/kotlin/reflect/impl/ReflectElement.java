package kotlin.reflect.impl;

/** A reflected element that may carry annotations. */
public interface ReflectElement {
}
