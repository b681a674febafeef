package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AppListAdapter;
import app.widget.SelectedAppAdapter;
import app.widget.ServiceConnectionHandler;

import apps.AppItem;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;

import java.util.ArrayList;

import services.ControlCenterService;

/**
 * Chooses the app shortcuts of the control center: the stored list (component strings joined
 * by ";") on top, every other launchable app below.
 */
public class ControlCenterControlsSetting extends Activity {
    public ControlCenterService service;
    public final ArrayList<AppItem> selectedApps = new ArrayList<>();
    public final ArrayList<AppItem> otherApps = new ArrayList<>();
    public SelectedAppAdapter selectedAdapter;
    public AppListAdapter appListAdapter;
    private final ServiceConnectionHandler connection = new ServiceConnectionHandler(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(new ClickDispatcher(this, 5));
        root.addView(back);
        selectedAdapter = new SelectedAppAdapter(selectedApps, false);
        appListAdapter = new AppListAdapter(otherApps, false);
        selectedAdapter.listener = this;
        appListAdapter.listener = this;
        RecyclerView selectedList = list(this, selectedAdapter);
        root.addView(selectedList);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                moveControl(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(selectedList);
        root.addView(list(this, appListAdapter));
        setContentView(root);
        updateControls();
        bindService(new Intent(this, ControlCenterService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    private static RecyclerView list(Context context, RecyclerView.Adapter adapter) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
        return view;
    }

    /** Moves a chosen app (dragged in the list) to another place and stores the new order. */
    public void moveControl(int from, int to) {
        selectedApps.add(to, selectedApps.remove(from));
        StringBuilder stored = new StringBuilder();
        for (AppItem item : selectedApps) {
            stored.append(item.intent.getComponent()).append(";");
        }
        com.bumptech.glide.d.D(this, stored.toString());
        selectedAdapter.notifyItemMoved(from, to);
        if (service != null) {
            service.controlsChanged = Boolean.TRUE;
        }
    }

    /** Rereads the stored list and splits the launchable apps into chosen and others. */
    public void updateControls() {
        String stored = com.bumptech.glide.d.t(this);
        selectedApps.clear();
        otherApps.clear();
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            AppItem item = new AppItem(info.loadLabel(pm), info.loadIcon(pm), intent);
            (stored.contains(intent.getComponent() + ";") ? selectedApps : otherApps).add(item);
        }
        selectedApps.sort(java.util.Comparator.comparingInt(a -> stored.indexOf(a.intent.getComponent() + ";")));
        selectedAdapter.notifyDataSetChanged();
        appListAdapter.notifyDataSetChanged();
    }
}
