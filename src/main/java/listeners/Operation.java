package listeners;

import base.ListenerBase;

/** The step of a fold: combines the value so far with the next element. */
public interface Operation extends ListenerBase {
    Object invoke(Object acc, Object element);
}
