package kotlin.reflect.impl;

/** A reflected class or file that holds declarations. */
public interface ReflectContainer {
}
