/*
 * Backs a list of AppInfo entries for the toolbar settings activity, reusing or inflating one row
 * per position and filling its icon, title and radio button. The radio button is checked when the
 * entry matches the selection the activity keeps in tabSelections under the list's parent tag, so
 * each list shows its own choice. The first four rows get a background and a padded icon; the rest
 * get neither.
 */
package app.notifications;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.notificationtoolbar.NotificationToolbarMoreActivity;

import java.util.ArrayList;

public final class AppListAdapter extends BaseAdapter {
    public final NotificationToolbarMoreActivity activity;
    /**
     * Read directly by getCount and getItem; only getView checks it for null, and then returns the
     * bare row.
     */
    public final ArrayList items;

    public AppListAdapter(NotificationToolbarMoreActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row position is used as the id.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NotificationToolbarMoreActivity activity = this.activity;
        // A recycled row is reused when given; otherwise one is inflated without attaching, since
        // the list attaches it itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(2131558963, parent, false);
        }
        ArrayList items = this.items;
        if (items == null) {
            return convertView;
        }
        AppInfo item = (AppInfo) items.get(position);
        // The row keeps its AppInfo as its tag, where any code holding the view can read it back.
        convertView.setTag(item);
        ImageView iconView = (ImageView) convertView.findViewById(2131362884);
        RadioButton radioButton = (RadioButton) convertView.findViewById(2131363140);
        ((TextView) convertView.findViewById(2131361962)).setText(item.title);

        Bitmap iconBitmap = item.iconBitmap;
        // Recycled bitmaps cannot be drawn, so they are skipped, and a reused row then keeps the
        // image it showed before.
        if (iconBitmap != null && !iconBitmap.isRecycled()) {
            iconView.setImageBitmap(item.iconBitmap);
        }

        // Both branches set background and padding, so reused rows never keep the other style.
        // Position 3 gets the background and 15 px padding; position 4 gets neither.
        if (position < 4) {
            convertView.findViewById(2131363332).setBackgroundResource(2131232719);
            iconView.setPadding(15, 15, 15, 15);
        } else {
            convertView.findViewById(2131363332).setBackgroundResource(0);
            iconView.setPadding(0, 0, 0, 0);
        }

        // The stored string may be either a toolbarTag or a short flattened component name, so
        // both are compared. TextUtils.equals treats two nulls as equal, so a missing selection
        // checks entries whose toolbarTag is null.
        String selectedTag = (String) activity.tabSelections.get(parent.getTag());
        boolean checked = TextUtils.equals(selectedTag, item.toolbarTag)
                || (item.componentName != null && TextUtils.equals(selectedTag, item.componentName.flattenToShortString()));
        radioButton.setChecked(checked);

        return convertView;
    }
}
