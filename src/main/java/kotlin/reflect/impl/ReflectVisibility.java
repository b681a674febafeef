package kotlin.reflect.impl;

/** Visibility of a reflected declaration. */
public enum ReflectVisibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
