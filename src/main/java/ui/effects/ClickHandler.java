/*
 * One click listener whose behavior depends on kind. Kind 0 takes owner as a tag layout and
 * argument as the tag text, and opens the search screen with that text as keyword. Any other kind
 * takes owner as an app list adapter and argument as a view holder, starts the clicked item's
 * stored intent, then hides the soft keyboard. The casts in each branch fix which owner and
 * argument types each kind must be built with; a mismatch throws ClassCastException only when the
 * view is clicked.
 */
package ui.effects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import appinfo.AppItem;
import applist.AppListAdapter;
import applist.AppViewHolder;

import com.tortadex.preview.TagClickHandler;
import com.tortadex.search.SearchActivity;
import com.tortadex.views.AutoLineBreakLayout;

import java.util.ArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the tag branch and every other value is the app-item
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ClickHandler(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // tag click: open the search screen with the tag as keyword
                AutoLineBreakLayout layout = (AutoLineBreakLayout) owner;
                String query = (String) argument;
                TagClickHandler listener = layout.tagClickHandler;
                // Nothing happens when the layout has no tag listener; otherwise the listener's
                // context starts the search activity.
                if (listener != null) {
                    ArrayList list = SearchActivity.keywords;
                    Context context = listener.context;
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("key_word", query);
                    intent.putExtra("is_tab", true);
                    context.startActivity(intent);
                }
                break;
            }
            default: { // app item click: launch the app, then hide the keyboard
                AppListAdapter outer = (AppListAdapter) owner;
                // The holder's position is read at click time, so the item taken from outer.items
                // matches what is shown now, not what was bound earlier.
                int pos = ((AppViewHolder) argument).getPosition();
                // Items with no intent ignore the click.
                if (((AppItem) outer.items.get(pos)).intent != null) {
                    try {
                        // Because of the inner catch, a failed launch shows a long "App not found"
                        // toast and still falls through to the keyboard step; the outer catch only
                        // logs errors from the Activity cast or the input-method call.
                        try {
                            outer.context.startActivity(((AppItem) outer.items.get(pos)).intent);
                        } catch (Exception e) {
                            Toast.makeText(outer.context, "App not found", 1).show();
                        }
                        // The keyboard is hidden only when the activity has a focused view, using
                        // the decor view's window token.
                        if (((Activity) outer.context).getCurrentFocus() != null) {
                            ((InputMethodManager) outer.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(((Activity) outer.context).getWindow().getDecorView().getWindowToken(), 0);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}
