package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Picks the apps kept on the home screen: the selected ones (at first the common apps) above, the others below;
 * a tap on one of the others selects it. Confirming (Folder$2 mode 2) returns the selection.
 */
public class IOSSelectUsedAppsActivity extends AppCompatActivity {
    public static int mMinSelected = 4;
    public static int mMaxSelected = 24;

    public final ArrayList<ComponentName> select = new ArrayList<>();
    public final ArrayList<AppInfo> selectedInfos = new ArrayList<>();
    public final ArrayList<AppInfo> unselectedInfos = new ArrayList<>();
    public MostUsedMoreListAdapter selectedAdapter;
    public MostUsedMoreListAdapter unselectedAdapter;
    public TextView selectAppsNumber;
    ArrayList mAppList = new ArrayList();
    View mLoadingView;
    RecyclerView mAppListView;
    View mConfirmView;
    boolean mSkipSaveRemovedApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSkipSaveRemovedApps = getIntent().getBooleanExtra("skip_save_removed_apps", false);
        ArrayList<ComponentName> given = getIntent().getParcelableArrayListExtra("selected_apps");
        select.addAll(given != null ? given : LauncherModel.sCommonAppsCN);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        selectAppsNumber = new TextView(this);
        root.addView(selectAppsNumber);
        selectedAdapter = new MostUsedMoreListAdapter(this, selectedInfos, selectedInfos, false);
        RecyclerView selectedView = new RecyclerView(this);
        selectedView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedView.setAdapter(selectedAdapter);
        root.addView(selectedView);
        mLoadingView = new ProgressBar(this);
        root.addView(mLoadingView);
        unselectedAdapter = new MostUsedMoreListAdapter(this, unselectedInfos, selectedInfos, true);
        mAppListView = new RecyclerView(this);
        mAppListView.setLayoutManager(new LinearLayoutManager(this));
        mAppListView.setAdapter(unselectedAdapter);
        mAppListView.setVisibility(View.GONE);
        root.addView(mAppListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setVisibility(View.GONE);
        confirm.setOnClickListener(new Folder$2(this, 2));
        mConfirmView = confirm;
        root.addView(confirm);
        setContentView(root);
        // Waits for the model's app list, then fills the lists (Launcher$69 kind 2).
        mAppListView.post(new Launcher$69(2, this, LauncherAppState.getInstance(this).getModel()));
    }

    static void setAppList(IOSSelectUsedAppsActivity activity, ArrayList apps) {
        activity.mAppList = apps;
    }

    static ArrayList getAppList(IOSSelectUsedAppsActivity activity) {
        return activity.mAppList;
    }

    static ArrayList getAllApps(IOSSelectUsedAppsActivity activity) {
        return activity.mAppList;
    }

    static boolean isSkipSaveRemovedApps(IOSSelectUsedAppsActivity activity) {
        return activity.mSkipSaveRemovedApps;
    }

    /** Splits the app list into the selected apps (in selection order) and the others, and shows the count. */
    static void refreshAppList(IOSSelectUsedAppsActivity activity) {
        activity.selectedInfos.clear();
        activity.unselectedInfos.clear();
        for (ComponentName component : activity.select) {
            for (Object o : activity.mAppList) {
                if (component.equals(((AppInfo) o).componentName)) {
                    activity.selectedInfos.add((AppInfo) o);
                    break;
                }
            }
        }
        for (Object o : activity.mAppList) {
            if (!activity.selectedInfos.contains(o)) {
                activity.unselectedInfos.add((AppInfo) o);
            }
        }
        activity.selectedAdapter.notifyDataSetChanged();
        activity.unselectedAdapter.notifyDataSetChanged();
        activity.selectAppsNumber.setText(activity.getString(R.string.selected_apps_number, activity.selectedInfos.size()));
    }

    static View getLoadingView(IOSSelectUsedAppsActivity activity) {
        return activity.mLoadingView;
    }

    static View getAppListView(IOSSelectUsedAppsActivity activity) {
        return activity.mAppListView;
    }

    static View getConfirmView(IOSSelectUsedAppsActivity activity) {
        return activity.mConfirmView;
    }
}
