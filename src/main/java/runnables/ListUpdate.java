package runnables;

import java.util.ArrayList;

/** Kind 3: runs the done callback (a) once the list (b) holds the new item. */
public final class ListUpdate implements Runnable {
    public final int kind;
    public final Object a;
    public final ArrayList b;

    public ListUpdate(int kind, Object a, ArrayList b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 3) ((Runnable) a).run();
    }
}
