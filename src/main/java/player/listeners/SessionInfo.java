/*
 * Immutable record of a name, tag, index and timestamp. The constructor takes the time first and
 * stores it as timestamp.
 */
package player.listeners;

public final class SessionInfo {

    public final String name, tag;
    public final int index;
    public final long timestamp;

    public SessionInfo(final long realTime, final String name, final String tag, final int index) {
        super();
        this.name = name;
        this.tag = tag;
        this.index = index;
        this.timestamp = realTime;
    }

}
