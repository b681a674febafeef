package com.bumptech.glide;

/** Marks the shared many-kind wrapper; callers call no members through it. */
public interface b_2 {
}
