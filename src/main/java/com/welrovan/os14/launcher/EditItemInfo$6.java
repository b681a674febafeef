package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.AdapterView;

import appevent.AppEvent;

import java.util.ArrayList;

/** A tapped icon source of the editor goes to Folder$12: the launcher itself resets, a pack opens its icons. */
final class EditItemInfo$6 implements AdapterView.OnItemClickListener {
    final EditItemInfo this$0;
    final ArrayList<AppEvent> val$sources;

    EditItemInfo$6(EditItemInfo editor, ArrayList<AppEvent> sources) {
        this.this$0 = editor;
        this.val$sources = sources;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new Folder$12(this, 0).event(val$sources.get(position));
    }
}
