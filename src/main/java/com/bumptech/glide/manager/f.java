package com.bumptech.glide.manager;

/** A callback interface with one optional hook, b(). */
public interface f {
    default void b() {
    }
}
