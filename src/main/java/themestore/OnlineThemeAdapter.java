package themestore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.theme.list.ThemeGridAdapter;
import app.widget.ActionClickListener;

import java.util.ArrayList;

/** Grid of the store's online themes: a tap opens the theme (store page or detail screen) and is logged. */
public class OnlineThemeAdapter extends ThemeGridAdapter {
    public OnlineThemeAdapter(Context context, ArrayList themes) {
        super(context, themes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setOnClickListener(new ActionClickListener(this, position, 2, themes.get(position)));
        return view;
    }
}
