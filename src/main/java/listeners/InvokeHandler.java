/*
 * Declares one callback taking four untyped arguments and returning an Object.
 */
package listeners;

import base.ListenerBase;

public interface InvokeHandler extends ListenerBase {
    Object invoke(
            Object host, Object msg, Object args, Object others);

}
