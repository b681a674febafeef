/*
 * Click listener that runs one of four actions by `mode`, reading its inputs from the untyped
 * `oneo` and `twoo`. The actions are: closing the hidden-app notice and optionally turning it off,
 * toggling the app drawer's search bar, making a library call and then dismissing a settings
 * dialog, or moving a tapped app from the unselected list to the selected list of
 * IOSSelectUsedAppsActivity. The payloads are cast inside onClick, so a wrong pairing of mode and
 * objects only fails when the view is clicked.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;

final class Launcher$111 implements View.OnClickListener {

    public final int mode;

    final Object oneo;
    final Object twoo;
    public Launcher$111(int mode, Object oneo, Object twoo) {
        this.mode=mode;
        this.oneo=oneo;
        this.twoo=twoo;
    }

    /**
     * Mode 2 constructor. The setting object goes into `twoo` and the dialog into `oneo`, which
     * matches how case 2 casts them. This means the setting must also be usable as a Context.
     */
    public Launcher$111(LauncherSetting oneo, MaterialDialog twoo) {
        mode=2;
        this.twoo = oneo;
        this.oneo = twoo;
    }

    @Override
    public final void onClick(View var){
        Object one=oneo;
        Object two=twoo;

        switch (mode){
            case 0: {
                Launcher one1 = (Launcher) one;
                // The notice view is removed only while a drag layer exists. The reference is then
                // cleared, so later clicks do not try to remove it again.
                if (Launcher.getDragLayer(one1) != null) {
                    Launcher.getDragLayer(one1).removeView(one1.hideAppNotice);
                    one1.hideAppNotice = null;
                }
                // A ticked checkbox stores that the notice should not be shown again. An unticked
                // box leaves the setting unchanged.
                if (((CheckBox) two).isChecked()) {
                    SettingData.setIsShowHideAppNotice(one1, false);
                }
                break;
            }
            case 1: {
                AppsCustomizeTabHost one1 = (AppsCustomizeTabHost) one;
                if (AppsCustomizeTabHost.getSearchBar(one1) != null) {
                    // The quick-keyboard setting decides which way the toggle goes. When it is
                    // set, search is exited and a close icon is chosen by theme; otherwise the
                    // open icon is shown and search is entered at 0.
                    boolean isEnter = SettingData.getQuickKeyboard(one1.getContext());
                    ImageView buttonimageView = (ImageView) two;
                    if (isEnter) {
                        AppsCustomizeTabHost.getSearchBar(one1).exitSearch();
                        // Night mode always uses the plain close icon. Outside night mode, a
                        // "Light" background gets the plain icon, and any other style, including
                        // null (TextUtils.equals handles null), gets the dark variant.
                        if (Launcher.DRAWER_NIGHT_MODE) {
                            buttonimageView.setImageResource(R.drawable.horizontal_search_btn_close);
                        } else {
                            String bgColorStyle = SettingData.getDrawerBgColorStyle(AppsCustomizeTabHost.getHostContext(one1));
                            if (TextUtils.equals("Light", bgColorStyle)) {
                                buttonimageView.setImageResource(R.drawable.horizontal_search_btn_close);
                            } else {
                                buttonimageView.setImageResource(R.drawable.horizontal_search_btn_close_dark);
                            }
                        }
                    } else {
                        buttonimageView.setImageResource(R.drawable.horizontal_search_btn_open);
                        AppsCustomizeTabHost.getSearchBar(one1).enterSearch(0);
                    }
                }
                break;
            }
            case 2: {
                com.bumptech.glide.f.j0((Context) two);
                ((MaterialDialog) one).dismiss();
                break;
            }
            default: {
                MostUsedMoreListAdapter one1 = (MostUsedMoreListAdapter) one;
                MostUsedMoreListAdapter$MoreListViewHolder holder = (MostUsedMoreListAdapter$MoreListViewHolder) two;
                // Selection is refused once the selected count reaches the maximum. For example,
                // with a maximum of 8 and 8 apps already chosen, the click does nothing.
                if (MostUsedMoreListAdapter.getSelectedApps(one1).size() < IOSSelectUsedAppsActivity.mMaxSelected) {
                    // The holder's position can be -1 (RecyclerView.NO_POSITION) while the list is
                    // changing, so it is range-checked before it is used as an index.
                    int position = holder.getAdapterPosition();
                    if (position >= 0 && position < MostUsedMoreListAdapter.getMoreApps(one1).size()){
                        AppInfo app = (AppInfo)MostUsedMoreListAdapter.getMoreApps(one1).get(position);
                        IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) one1.mCallback;
                        activity.select.add(app.componentName);
                        // The index is taken before removal so that only that one row of the
                        // unselected list is updated. If the app was not in that list, the whole
                        // list is refreshed instead.
                        int index = activity.unselectedInfos.indexOf(app);
                        activity.unselectedInfos.remove(app);
                        activity.selectedInfos.add(app);

                        activity.selectedAdapter.notifyDataSetChanged();
                        if (index >= 0) {
                            activity.unselectedAdapter.notifyItemRemoved(index);
                        } else {
                            activity.unselectedAdapter.notifyDataSetChanged();
                        }

                        String desStr = activity.getResources().getString(R.string.selected_apps_number);
                        desStr = String.format(desStr, activity.selectedInfos.size());
                        activity.selectAppsNumber.setText(desStr);
                        // The counter turns red while fewer than the minimum number of apps are
                        // selected, and uses the fixed accent colour at or above the minimum.
                        if (activity.selectedInfos.size() < IOSSelectUsedAppsActivity.mMinSelected) {
                            activity.selectAppsNumber.setTextColor(Color.RED);
                        } else {
                            activity.selectAppsNumber.setTextColor(0xff42a5f5);
                        }
                    }
                }
                break;
            }
        }
    }
}
