package com.gallery.imageselector;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.color.DispatchRunnable;
import com.gallery.imageselector.entry.Image;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.actions.DispatchClickListener;
import app.clicks.DispatchCallbacks;
import app.scroll.AnimEndListener;
import app.ui.ClickHandler;
import cropselect.CropPreviewAdapter;
import imagepicker.ImageGridAdapter;
import selectormodel.ImageEntry;
import selectortask.ImageSelectorTask;

/**
 * Picks pictures from the device: a folder list, a grid of the folder's pictures, a preview of the
 * last one picked and a bottom panel of the selected ones, each of which can be cropped
 * (aspectX:aspectY) or removed. Done returns them as "select_result" (the pictures) and
 * "crop_result" (the path of each: its crop output when cropped).
 */
public class ImageSelectorActivity extends Activity {
    public static ArrayList sSelectedImages = new ArrayList();

    public ArrayList imageEntries;
    public final ArrayList previewImages = new ArrayList();
    public final ArrayList cropBitmapItems = new ArrayList();
    public ImageGridAdapter imageGridAdapter;
    public CropPreviewAdapter cropPreviewAdapter;
    public int cropIndex;
    public int aspectX;
    public int aspectY;
    public boolean popupEnabled;
    public boolean popupShown;
    public View popupOverlay;
    public ListView popupView;
    public View bottomPanel;
    public View previewContainer;
    public ImageView previewView;
    public Bitmap previewBitmap;
    public Image selectedImage;
    public int selectedCount;
    public TextView folderView;
    public TextView doneView;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        refreshPanel();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity);
        sSelectedImages = new ArrayList();
        Intent intent = getIntent();
        aspectX = intent.getIntExtra("aspectX", 1);
        aspectY = intent.getIntExtra("aspectY", 1);
        imageGridAdapter = new ImageGridAdapter(this, intent.getIntExtra("max_select_count", 9));
        imageGridAdapter.listener = new DispatchCallbacks(this, 0);
        RecyclerView grid = findViewById(R.id.image_selector_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(imageGridAdapter);
        cropPreviewAdapter = new CropPreviewAdapter(this);
        RecyclerView previews = findViewById(R.id.image_selector_previews);
        previews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previews.setAdapter(cropPreviewAdapter);
        popupOverlay = findViewById(R.id.image_selector_popup_overlay);
        popupView = findViewById(R.id.image_selector_popup);
        bottomPanel = previews;
        previewContainer = findViewById(R.id.image_selector_preview_container);
        previewView = findViewById(R.id.image_selector_preview);
        folderView = findViewById(R.id.image_selector_folder);
        doneView = findViewById(R.id.image_selector_done);
        folderView.setOnClickListener(new ClickHandler(this, 7));
        popupOverlay.setOnClickListener(v -> hidePopup());
        previewContainer.setOnClickListener(v -> previewContainer.setVisibility(View.GONE));
        doneView.setOnClickListener(new DispatchClickListener(this, 9));
        refreshPanel();
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        } else {
            loadImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            finish();
        }
    }

    private void loadImages() {
        new Thread(new ImageSelectorTask(this)).start();
    }

    /** Fills the folder list once the pictures are read; a folder tap shows its pictures. */
    public static void onEntriesLoaded(ImageSelectorActivity activity) {
        ArrayList<String> names = new ArrayList<>();
        for (Object o : activity.imageEntries) {
            ImageEntry entry = (ImageEntry) o;
            names.add(entry.name + " (" + entry.images.size() + ")");
        }
        activity.popupView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        activity.popupView.setOnItemClickListener((parent, view, position, id) -> {
            activity.selectEntry((ImageEntry) activity.imageEntries.get(position));
            activity.hidePopup();
        });
        activity.popupEnabled = true;
    }

    public void selectEntry(ImageEntry entry) {
        folderView.setText(entry.name);
        imageGridAdapter.setImages(entry.images);
    }

    /** Slides the folder list down out of sight; the overlay goes when the slide ends. */
    public void hidePopup() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(popupView, "translationY",
                0f, (float) popupView.getHeight()).setDuration(300L);
        animator.addListener(new AnimEndListener(this, 2));
        animator.start();
        popupShown = false;
    }

    /** A picture just selected in the grid joins the bottom panel. */
    public void addPreview(Image image) {
        previewImages.add(image);
        sSelectedImages.add(image);
        cropBitmapItems.add(new CropBitmapItem());
        cropPreviewAdapter.notifyDataSetChanged();
        refreshPanel();
    }

    private void refreshPanel() {
        int count = sSelectedImages.size();
        doneView.setText(getString(R.string.image_selector_done, count));
        doneView.setEnabled(count > 0);
        if (count > 0) {
            bottomPanel.setTranslationY(0f);
            bottomPanel.setVisibility(View.VISIBLE);
        } else if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.post(new DispatchRunnable(this, 9));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK && cropIndex < cropBitmapItems.size()) {
            ((CropBitmapItem) cropBitmapItems.get(cropIndex)).cropped = true;
            cropPreviewAdapter.notifyItemChanged(cropIndex);
        }
    }

    public void finishSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < sSelectedImages.size(); i++) {
            CropBitmapItem item = (CropBitmapItem) cropBitmapItems.get(i);
            paths.add(item.cropped ? item.outputPath : ((Image) sSelectedImages.get(i)).path);
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("select_result", sSelectedImages);
        data.putStringArrayListExtra("crop_result", paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
