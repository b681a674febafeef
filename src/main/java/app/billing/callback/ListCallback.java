/*
 * Single-method callback that receives one ArrayList.
 */
package app.billing.callback;

import java.util.ArrayList;

public interface ListCallback {
    void onListReceived(ArrayList list);
}
