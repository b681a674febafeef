/*
 * Two-purpose BiConsumer chosen by kind. Kind 0 copies each key and value string into a
 * ThemeOptionBuilder target; CustomThemeSelection uses this with Map.forEach. Any other kind
 * treats its arguments as an action-bar button and its entry. It shows and selects the entry only
 * when that button equals the target.
 */
package app.wallpaper.theme;

import android.view.View;

import actionbar.ActionBarButton;
import actionbar.ActionEntry;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Object target;

    public BiConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public BiConsumer andThen(BiConsumer next) {
        switch (this.kind) {
            default:
                // Every kind uses the interface's default composition.
                return BiConsumer.super.andThen(next);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        Object object = this.target;
        switch (this.kind) {
            case 0:
                // Non-String keys or values throw ClassCastException here.
                String str = (String) obj;
                String str2 = (String) obj2;
                ThemeOptionBuilder builder = (ThemeOptionBuilder) object;
                builder.put(str, str2);
                return;
            default:
                ActionBarButton entry = (ActionBarButton) obj;
                ActionEntry item = (ActionEntry) obj2;
                int i = BottomActionBar.stateFlag;
                // If the target is button B, B's entry becomes VISIBLE and selected, and every
                // other entry becomes GONE and unselected.
                boolean equals = entry.equals(object);
                item.selected = equals;
                item.view.setVisibility(equals ? View.VISIBLE : View.GONE);
                return;
        }
    }
}
