package action;

import app.launcher.ValueSource;
import callbacks.SaveResultCallback;

/** A shared action target: runs its action, values a source, and hands out its request builder. */
public interface ActionListener extends SaveResultCallback {
    void invoke();

    double evaluate(ValueSource valueSource);

    request.Builder build();
}
