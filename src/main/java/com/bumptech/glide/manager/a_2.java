package com.bumptech.glide.manager;

import app.holder.TaggedWrapper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One-shot latch: a thread that finds it not yet released sets a and waits on it; c() releases it
 * once called count times. Both sides hold the spin lock of c while reading or setting the flags.
 */
public final class a_2 {
    /** A thread waits on this latch. */
    public boolean a;
    /** Released. */
    public boolean b;
    public final TaggedWrapper c = new TaggedWrapper(21);
    private int count;

    public a_2(int count) {
        this.count = count;
    }

    public void c() {
        AtomicReference owner = (AtomicReference) c.value;
        while (!owner.compareAndSet(null, c)) {
            Thread.yield();
        }
        try {
            if (--count <= 0) {
                b = true;
                if (a) {
                    synchronized (this) {
                        notifyAll();
                    }
                }
            }
        } finally {
            owner.set(null);
        }
    }
}
