package com.welrovan.editlib;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.window.embedding.f;

import com.welrovan.os14.launcher.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Picks a new picture for an icon (request 16): one of the icons of the icon pack package_name (listed in its
 * res/xml/drawable.xml), or an image from the gallery, cropped square. The picture comes back as the extra "data".
 */
public class ChangeIconSelectActivity extends EditInfoActivity {
    private ActivityResultLauncher<PickVisualMediaRequest> mGalleryPick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pkg = getIntent().getStringExtra("package_name");
        setTitle(getIntent().getStringExtra("app_name"));
        mGalleryPick = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                (ActivityResultCallback) new f(this, 3));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button gallery = new Button(this);
        gallery.setText(R.string.change_icon_gallery);
        gallery.setOnClickListener(v -> mGalleryPick.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build()));
        root.addView(gallery);
        ArrayList<Drawable> icons = loadIcons(pkg);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new ArrayAdapter<Drawable>(this, 0, icons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                view.setImageDrawable(getItem(position));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int size = (int) getResources().getDimension(R.dimen.app_icon_size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Drawable icon = icons.get(position);
            icon.setBounds(0, 0, size, size);
            icon.draw(new Canvas(bitmap));
            setResult(RESULT_OK, new Intent().putExtra("data", bitmap));
            finish();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /** The pack's icons, in the order of its xml/drawable list; none when the package has no such list. */
    private ArrayList<Drawable> loadIcons(String pkg) {
        ArrayList<Drawable> icons = new ArrayList<>();
        try {
            Resources res = getPackageManager().getResourcesForApplication(pkg);
            int list = res.getIdentifier("drawable", "xml", pkg);
            if (list == 0) {
                return icons;
            }
            XmlPullParser parser = res.getXml(list);
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                String name = type == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "drawable") : null;
                int id = name == null ? 0 : res.getIdentifier(name, "drawable", pkg);
                if (id != 0) {
                    icons.add(res.getDrawable(id, null));
                }
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | org.xmlpull.v1.XmlPullParserException
                 | java.io.IOException e) {
            // a pack that can't be read shows no icons; the gallery stays
        }
        return icons;
    }
}
