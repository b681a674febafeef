package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.holder.TaggedWrapper;
import appevent.AppEvent;

import java.util.ArrayList;

/**
 * The home screen's editor of one icon, shown over the launcher: its picture, the sources of a new one (the
 * launcher's own default icon, then the installed icon packs, each opening ChangeIconSelectActivity), Save and
 * Cancel (Launcher$27). A saved picture is kept as the app's changed icon (TaggedWrapper, IconStore "change_icon").
 */
public class EditItemInfo {
    final Launcher mLauncher;
    private View mView;
    private ShortcutInfo mInfo;
    private Bitmap mEditingIcon;
    private boolean mIconChanged;
    private AlertDialog mDialog;
    private ImageView mPreview;

    public EditItemInfo(Launcher launcher) {
        mLauncher = launcher;
    }

    static Launcher getActivityContext(EditItemInfo editor) {
        return editor.mLauncher;
    }

    static Activity getContext(EditItemInfo editor) {
        return editor.mLauncher;
    }

    static Bitmap getEditingIcon(EditItemInfo editor) {
        return editor.mEditingIcon;
    }

    static void setEditingIcon(EditItemInfo editor, Bitmap icon) {
        editor.mEditingIcon = icon;
    }

    static void recycleEditingIcon(EditItemInfo editor) {
        editor.mEditingIcon.recycle();
    }

    static void setIconChanged(EditItemInfo editor, boolean changed) {
        editor.mIconChanged = changed;
    }

    static EditItemInfo getIconEditor(EditItemInfo editor) {
        return editor;
    }

    /** Opens the editor for the icon view of an app. */
    public void show(View view) {
        mView = view;
        mInfo = (ShortcutInfo) view.getTag();
        mLauncher.mEditItemInfo = this;
        ArrayList<AppEvent> sources = new ArrayList<>();
        sources.add(new AppEvent(mLauncher.getPackageName(), mLauncher.getString(R.string.change_icon_default)));
        PackageManager pm = mLauncher.getPackageManager();
        for (ResolveInfo pack : pm.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0)) {
            sources.add(new AppEvent(pack.activityInfo.packageName, pack.loadLabel(pm).toString()));
        }
        ArrayList<String> names = new ArrayList<>();
        for (AppEvent source : sources) {
            names.add(source.appName);
        }
        LinearLayout root = new LinearLayout(mLauncher);
        root.setOrientation(LinearLayout.VERTICAL);
        mPreview = new ImageView(mLauncher);
        mPreview.setImageBitmap(mInfo.getIcon(Launcher.iconCacheOf(mLauncher)));
        root.addView(mPreview);
        ListView list = new ListView(mLauncher);
        list.setAdapter(new ArrayAdapter<>(mLauncher, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new EditItemInfo$6(this, sources));
        root.addView(list);
        mDialog = new AlertDialog.Builder(mLauncher).setTitle(mInfo.title).setView(root)
                .setPositiveButton(R.string.ok, (dialog, which) -> save())
                .setNegativeButton(R.string.cancel, new Launcher$27(this, 1)).show();
    }

    /** Back from the picker: the dialog shows the picked picture. */
    public void reShow() {
        if (mEditingIcon != null) {
            mPreview.setImageBitmap(mEditingIcon);
        }
        mDialog.show();
    }

    /** The launcher's own choice: the app's icon as installed. */
    static void resetToDefaultIcon(EditItemInfo editor) {
        editor.mEditingIcon = null;
        editor.mIconChanged = true;
        try {
            editor.mPreview.setImageDrawable(editor.mLauncher.getPackageManager().getActivityIcon(editor.mInfo.intent));
        } catch (PackageManager.NameNotFoundException e) {
            editor.mPreview.setImageDrawable(null);
        }
    }

    /** Keeps the picked picture (or drops the changed one on a reset) and redraws the icon. */
    void save() {
        ComponentName cn = mInfo.intent.getComponent();
        if (mIconChanged && cn != null) {
            if (mEditingIcon == null) {
                TaggedWrapper.getInstanceWithContext(mLauncher).removeIcon(cn.getPackageName(), cn.getClassName());
            } else {
                TaggedWrapper.saveBitmap(mEditingIcon, cn.getPackageName(), cn.getClassName());
                TaggedWrapper.storeIconName(mLauncher, cn.getPackageName(), cn.getClassName(), String.valueOf(mInfo.title));
            }
            IconCache iconCache = Launcher.iconCacheOf(mLauncher);
            iconCache.remove(cn, mInfo.user);
            mInfo.updateIcon(iconCache);
            ((BubbleTextView) mView).applyFromShortcutInfo(mInfo, iconCache);
            LauncherModel.updateItemInDatabase(mLauncher, mInfo);
        }
        destoryIconEditor();
    }

    void destoryIconEditor() {
        mEditingIcon = null;
        mIconChanged = false;
        if (mLauncher.mEditItemInfo == this) {
            mLauncher.mEditItemInfo = null;
        }
    }
}
