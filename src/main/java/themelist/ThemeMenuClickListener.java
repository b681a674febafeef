package themelist;

import android.content.DialogInterface;
import android.content.Intent;

import com.welrovan.theme.store.MineThemeTabView;


/** The menu of an installed theme: item 0 applies it, item 2 uninstalls it. */
public final class ThemeMenuClickListener implements DialogInterface.OnClickListener {
    public final MineThemeTabView view;
    public final int position;
    public final String name;

    public ThemeMenuClickListener(MineThemeTabView view, int position, String name) {
        this.view = view;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            view.selectTheme(position);
        } else if (which == 2) {
            String pkg = ((model.ThemeItem) view.themes.get(position)).packageName;
            Intent intent = new Intent("uninstall_theme").setPackage(view.context.getPackageName());
            intent.putExtra("uninstall_position", position);
            intent.putExtra("uninstall_pkg", pkg);
            intent.putExtra("uninstall_name", name);
            view.context.sendBroadcast(intent);
        }
        dialog.dismiss();
    }
}
