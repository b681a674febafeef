package events;

import com.tortadex.LiveEffectItem;

/** Told which live effect the user picked. */
public interface Listener {
    void onItemSelected(LiveEffectItem item);
}
