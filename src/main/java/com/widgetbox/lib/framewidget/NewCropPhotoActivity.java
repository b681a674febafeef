package com.widgetbox.lib.framewidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.window.embedding.f;

import com.welrovan.os14.draggablegridviewpager.ClickDispatcher;
import com.welrovan.os14.launcher.R;

import crop.CropBoundsDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Crops a photo to a frame's hole. Extras: "is_select_images_uri" (the photo), "mask_file" (PNG,
 * opaque around a transparent hole; a circle hole when absent), "back_file" (frame drawn on top).
 */
public class NewCropPhotoActivity extends ComponentActivity {
    public static final int REQUEST_CODE = 1001;
    private static final int MASK_SIZE = 600;

    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    public FrameLayout surfaceView;
    public ImageView cropView;
    public Bitmap currentBitmap;
    public Bitmap maskBitmap;
    public Bitmap croppedBitmap;
    public Bitmap frameBitmap;
    public Bitmap resultBitmap;
    public Uri photoUri;
    public final CropBoundsDetector boundsDetector = new CropBoundsDetector(MASK_SIZE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new f(this, 5)::onActivityResult);
        String maskFile = getIntent().getStringExtra("mask_file");
        maskBitmap = maskFile != null ? BitmapFactory.decodeFile(maskFile) : circleMask();
        String backFile = getIntent().getStringExtra("back_file");
        if (backFile != null) {
            frameBitmap = BitmapFactory.decodeFile(backFile);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ClickDispatcher listener = new ClickDispatcher(this, 15);
        ImageView addPhoto = new ImageView(this);
        addPhoto.setId(R.id.iv_add_photo);
        addPhoto.setImageResource(android.R.drawable.ic_menu_gallery);
        addPhoto.setOnClickListener(listener);
        ImageView done = new ImageView(this);
        done.setId(R.id.iv_right);
        done.setImageResource(android.R.drawable.ic_menu_save);
        done.setOnClickListener(listener);
        surfaceView = new FrameLayout(this);
        cropView = new ImageView(this);
        cropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        surfaceView.addView(cropView);
        root.addView(addPhoto);
        root.addView(done);
        root.addView(surfaceView, new LinearLayout.LayoutParams(MASK_SIZE, MASK_SIZE));
        setContentView(root);
        ArrayList<Uri> images = getIntent().getParcelableArrayListExtra("is_select_images_uri");
        if (images != null && !images.isEmpty()) {
            loadImages(images);
        }
    }

    public void loadImages(List<Uri> images) {
        photoUri = images.get(0);
        cropView.setImageURI(photoUri);
    }

    private static Bitmap circleMask() {
        Bitmap mask = Bitmap.createBitmap(MASK_SIZE, MASK_SIZE, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(mask).drawCircle(MASK_SIZE / 2f, MASK_SIZE / 2f, MASK_SIZE / 2f, paint);
        return mask;
    }
}
