package coroutine;

import coroutines.Continuation;

/** Base of continuations that resume the continuation they were called from (completion). */
public abstract class BubbleParticle implements Continuation {
    public final Continuation completion;

    public BubbleParticle(Continuation completion) {
        this.completion = completion;
    }
}
