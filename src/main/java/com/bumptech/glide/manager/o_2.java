package com.bumptech.glide.manager;

/** Marks the shared many-kind classes; callers call no members through it. */
public interface o_2 {
}
