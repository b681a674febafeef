/*
 * Applies the choices in the filter popup's four FlowLayouts (tag, style, colour, size) to
 * NewThemeTabActivity. Each layout's selected index string replaces, keeps or clears the matching
 * field on the activity. The activity's chip list selectedItems is then rebuilt from those fields,
 * its adapter is refreshed, and the chip container is shown or hidden. Last, a message goes to the
 * activity's handler and the popup is dismissed.
 */
package app.theme.list;

import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;

public final class FilterApplyListener implements View.OnClickListener {

    public final NewThemeTabActivity activity;
    public final FlowLayout tagLayout;
    public final FlowLayout styleLayout;
    public final FlowLayout colorLayout;
    public final FlowLayout sizeLayout;
    public final PopupWindow popup;

    public FilterApplyListener(NewThemeTabActivity newThemeTabActivity, FlowLayout flowLayout, FlowLayout flowLayout2, FlowLayout flowLayout3, FlowLayout flowLayout4, PopupWindow popupWindow) {
        this.activity = newThemeTabActivity;
        this.tagLayout = flowLayout;
        this.styleLayout = flowLayout2;
        this.colorLayout = flowLayout3;
        this.sizeLayout = flowLayout4;
        this.popup = popupWindow;
    }

    public final void onClick(View view) {
        FlowLayout flowLayout = this.tagLayout;
        String str = flowLayout.selectedIndex;
        FlowLayout flowLayout2 = this.styleLayout;
        String str2 = flowLayout2.selectedIndex;
        FlowLayout flowLayout3 = this.colorLayout;
        String str3 = flowLayout3.selectedIndex;
        FlowLayout flowLayout4 = this.sizeLayout;
        String str4 = flowLayout4.selectedIndex;
        NewThemeTabActivity newThemeTabActivity = this.activity;
        // a cleared layout drops its filter, an untouched one keeps the previous choice
        if (flowLayout.cleared) {
            str = null;
        } else if (str == null) {
            str = newThemeTabActivity.selectedTag;
        }
        newThemeTabActivity.selectedTag = str;
        if (flowLayout2.cleared) {
            str2 = null;
        } else if (str2 == null) {
            str2 = newThemeTabActivity.selectedStyle;
        }
        newThemeTabActivity.selectedStyle = str2;
        if (flowLayout3.cleared) {
            str3 = null;
        } else if (str3 == null) {
            str3 = newThemeTabActivity.selectedColor;
        }
        newThemeTabActivity.selectedColor = str3;
        if (flowLayout4.cleared) {
            str4 = null;
        } else if (str4 == null) {
            str4 = newThemeTabActivity.selectedSize;
        }
        newThemeTabActivity.selectedSize = str4;
        // The stored values are index strings into the activity's lists. For example, selectedTag
        // "2" adds tags.get(2). Chips are added in the order tag, style, colour, size, so at most
        // four are added.
        newThemeTabActivity.selectedItems.clear();
        ArrayList<String> list = new ArrayList<>();
        if (newThemeTabActivity.selectedTag != null) {
            list.add((String) newThemeTabActivity.tags.get(Integer.parseInt(newThemeTabActivity.selectedTag)));
        }
        if (newThemeTabActivity.selectedStyle != null) {
            list.add((String) newThemeTabActivity.styles.get(Integer.parseInt(newThemeTabActivity.selectedStyle)));
        }
        if (newThemeTabActivity.selectedColor != null) {
            list.add((String) newThemeTabActivity.colors.get(Integer.parseInt(newThemeTabActivity.selectedColor)));
        }
        if (newThemeTabActivity.selectedSize != null) {
            list.add((String) newThemeTabActivity.sizes.get(Integer.parseInt(newThemeTabActivity.selectedSize)));
        }
        newThemeTabActivity.selectedItems.addAll(list);
        // The adapter can still be null, so it is refreshed only when present.
        RecyclerView.Adapter adapter = newThemeTabActivity.selectedAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        NewThemeTabActivity newThemeTabActivity2 = this.activity;
        if (newThemeTabActivity2.selectedItems.size() > 0) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the container is shown only while at least
            // one chip exists.
            newThemeTabActivity2.selectedContainer.setVisibility(0);
        } else {
            newThemeTabActivity2.selectedContainer.setVisibility(8);
        }
        // The message is sent after every field has been updated, so its handler runs with the new
        // filter values.
        Message message = Message.obtain();
        message.what = 6;
        newThemeTabActivity2.handler.sendMessage(message);
        this.popup.dismiss();
    }
}
