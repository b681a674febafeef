/*
 * Empty ListenerBase subtype with no members of its own.
 */
package listeners;

import base.ListenerBase;

public interface ScopeListener extends ListenerBase {
}
