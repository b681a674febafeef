/*
 * Shows a theme's wallpaper preview with four sample app icons and a grid of icon shapes; picking
 * a shape stores it and re-renders the sample icons in that shape. onCreateView sizes the views
 * from the screen and fills the shape lists. When a theme was given through setThemeInfo, it also
 * loads the source icons, saves the first shape as the default and starts a preview render.
 * refreshPreview renders on a private HandlerThread, writes the results into the shared infos
 * list, then has the preview adapter redraw on the UI thread. The apply button saves the theme
 * settings and wallpaper and queues an ActivityKillRunnable.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.effect.ResourceHelpers;
import app.graphics.BitmapProcessor;
import graphics.GraphicsCache;
import app.graphics.IconShape;
import app.graphics.NativeLibHelper;

import com.android.wallpaper.module.LauncherPrimeUtil;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.compat.UserHandleCompat;
import com.welrovan.os14.launcher.databinding.ThemeIconShapeLayoutBinding;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AppUtil;
import com.tortadex.edit.ActivityKillRunnable;

import prefs.IconStore;

import java.util.ArrayList;

public class ThemeIconShapeFragment extends Fragment {
    
    private ThemeIconShapeLayoutBinding binding;

    /**
     * Theme being previewed; it must be set through setThemeInfo before onCreateView, because a
     * null value skips all preview setup and makes the apply button return at once.
     */
    private ThemeSelectFragment.ThemeInfo info;

    /**
     * Worker thread and its handler for preview rendering; a new pair is made on each onCreateView
     * and the thread is quit in onDestroyView.
     */
    private HandlerThread mThread;
    private Handler mHandler;

    /**
     * Shapes the preview bitmaps; its cache is cleared at the start of every render.
     */
    private BitmapProcessor iconShapeHelper;

    /**
     * shapeList and shapeIconList are read at the same index by ShapeAdapter; sourceBitmaps and
     * infos are paired by index too, the unshaped bitmap and the shortcut whose mIcon shows the
     * rendered one.
     */
    private final ArrayList<String> shapeList = new ArrayList<>();
    private final ArrayList<Integer> shapeIconList = new ArrayList<>();
    private final ArrayList<Bitmap> sourceBitmaps = new ArrayList<>();
    final ArrayList<ShortcutInfo> infos = new ArrayList<>();
    /**
     * Index into shapeList of the highlighted shape; 0 matches the default shape saved in
     * onCreateView.
     */
    private int selectPosition = 0;
    /**
     * True while a refreshPreview render runs on the worker thread; shape taps are ignored while
     * it is set.
     */
    private boolean change = false;
    /**
     * Colors used only when rendering for the wallpaper adapter theme; static, so every instance
     * shares them, and they are 0 unless assigned.
     */
    public static int sColorBg, sColorFg;

    PreviewAdapter adapter;
    /**
     * Preview card size in pixels, set in onCreateView; both stay 0 when the fragment has no
     * context.
     */
    int itemWidth;
    int itemHeight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_icon_shape_layout, container, false);

        if (getContext() != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            float height;
            // A screen whose longer side is under 2000 px gets halved margins around the shape
            // area and a card 0.5 of the shorter side wide; larger screens get 0.6, and tablets
            // 0.55 in either case.
            if (Math.max(dm.widthPixels, dm.heightPixels) < 2000) {
                ((ViewGroup.MarginLayoutParams) binding.themeSelectGoto.getLayoutParams()).bottomMargin /= 2;
                ((ViewGroup.MarginLayoutParams) binding.changeIconShape.getLayoutParams()).topMargin /= 2;
                binding.changeIconShape.setLayoutParams(((ViewGroup.MarginLayoutParams) binding.changeIconShape.getLayoutParams()));
                height = 0.5F;
            } else {
                height = 0.6F;
            }
            if (getResources().getBoolean(R.bool.isTab)) {
                height = 0.55F;
            }
            // Landscape uses 0.3 of the shorter side and a roughly 16:9 height plus 64 dp. In
            // portrait a 1080x1920 phone gives 0.5 * 1080 = 540 wide and (int)(1.77 * 540) = 955
            // high.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemWidth = (int) (0.3F * Math.min(dm.widthPixels, dm.heightPixels));
                itemHeight = (int) (1.777F * itemWidth + Utilities.pxFromDp(64, getResources().getDisplayMetrics()));
            } else {
                itemWidth  = (int) (height * Math.min(dm.widthPixels, dm.heightPixels));
                itemHeight = (int) (1.77F * itemWidth);
            }
        }
        FragmentActivity ctx = getActivity();
        // Turns use_icon_shape on in IconStore before any preview is drawn.
        IconStore.forContext(ctx).setBoolean(IconStore.getScope(ctx), "use_icon_shape", true);
        iconShapeHelper = new BitmapProcessor(getActivity(), Utilities.sIconTextureWidth);

        // A fresh thread is started each time the view is created.
        mThread = new HandlerThread("iconShapePreview");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());

        // onCreateView can run again on the same instance when the view is recreated, so the lists
        // are emptied first to avoid duplicate entries.
        shapeList.clear();
        shapeIconList.clear();
        sourceBitmaps.clear();
        infos.clear();
        // This order sets both the grid order and the name saved for a tapped cell; index 0 is the
        // default.
        shapeList.add("squircle");
        shapeList.add("round_square");
        shapeList.add("square_small_corner");
        shapeList.add("circle");
        shapeList.add("square");
        shapeList.add("teardrop");
        shapeList.add("heart");
        shapeList.add("shape15");
        shapeList.add("star");
        shapeList.add("hive");

        // one preview drawable per entry of shapeList, in the same order
        ResourceHelpers.addFourIntegers(R.drawable.squircle, R.drawable.shape_1, R.drawable.shape2, R.drawable.rr, shapeIconList);
        ResourceHelpers.addFourIntegers(R.drawable.shape3, R.drawable.shape4, R.drawable.shape5, R.drawable.shapehh, shapeIconList);
        shapeIconList.add(R.drawable.shape7);
        shapeIconList.add(R.drawable.shape8);
        
        // Without theme info the preview, both adapters and the default shape are all skipped, and
        // adapter stays null.
        if (info != null) {
            ViewGroup.LayoutParams lp = binding.themeIv.getLayoutParams();
            if (lp != null) {
                lp.width = itemWidth;
                lp.height = itemHeight;
            }
            lp = binding.previewRv.getLayoutParams();
            if (lp != null) {
                lp.width = itemWidth;
            }
            binding.themeIv.setImageResource(info.wallpaperId);
            // Each getDrawable result is cast to BitmapDrawable; any exception lands in the empty
            // catch, and the preview then holds only the icons added before it.
            try {
                // The androidL theme previews one set of four icons and every other theme another
                // set; each bitmap goes into sourceBitmaps and, wrapped in a ShortcutInfo, into
                // infos at the same index.
                boolean isAndroidL = TextUtils.equals(info.themePkg, "com.welrovan.os14.launcher.androidL");
                if (isAndroidL) {
                    Bitmap phoneIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ios_phone_icon)).getBitmap();
                    sourceBitmaps.add(phoneIcon);
                    ShortcutInfo info = new ShortcutInfo(phoneIcon, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap messageIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ios_message_icon)).getBitmap();
                    sourceBitmaps.add(messageIcon);
                    info = new ShortcutInfo(messageIcon, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap clockIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.ios_clock)).getBitmap();
                    sourceBitmaps.add(clockIcon);
                    info = new ShortcutInfo(clockIcon, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap grayCamera = ((BitmapDrawable) getResources().getDrawable(R.drawable.ios_gray_camera)).getBitmap();
                    sourceBitmaps.add(grayCamera);
                    info = new ShortcutInfo(grayCamera, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);
                } else {
                    Bitmap phoneIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.and_phone)).getBitmap();
                    sourceBitmaps.add(phoneIcon);
                    ShortcutInfo info = new ShortcutInfo(phoneIcon, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap messageIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.message_android)).getBitmap();
                    sourceBitmaps.add(messageIcon);
                    info = new ShortcutInfo(messageIcon, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap chrome = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_chrome)).getBitmap();
                    sourceBitmaps.add(chrome);
                    info = new ShortcutInfo(chrome, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);

                    Bitmap camera = ((BitmapDrawable) getResources().getDrawable(R.drawable.camera_android)).getBitmap();
                    sourceBitmaps.add(camera);
                    info = new ShortcutInfo(camera, UserHandleCompat.myUserHandle(), new Intent());
                    infos.add(info);
                }
            } catch (Exception e) {
            }

            // The adapter must exist before refreshPreview, whose UI-thread callback notifies it.
            adapter = new PreviewAdapter(this);
            binding.previewRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.previewRv.setAdapter(adapter);

            // The first shape is saved to both LauncherPrimeUtil and IconStore as the starting
            // choice, matching selectPosition 0.
            String shape = shapeList.get(0);
            LauncherPrimeUtil.saveIconShape(getActivity(), shape);
            FragmentActivity ctx2 = getActivity();
            IconStore.forContext(ctx2).setString(IconStore.getScope(ctx2), "theme_icon_shape", shape);

            // The first render runs about 100 ms later on the worker thread.
            refreshPreview(this);

            ShapeAdapter adapter2 = new ShapeAdapter(this);
            // Five columns, so the ten shapes fill two rows.
            binding.iconShapeRv.setLayoutManager(new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false));
            binding.iconShapeRv.setAdapter(adapter2);
            lp = binding.iconShapeRv.getLayoutParams();
            if (lp != null) {
                // Five cells of the size ShapeAdapter gives each item. For example, itemWidth 540
                // and padding 20 give (540 - 40) / 4 = 125, times 5 = 625; because the division
                // comes first, the width is an exact multiple of the cell.
                lp.width = (itemWidth - binding.previewRv.getPaddingLeft() * 2) / 4 * 5;
            }
        }

        binding.themeSelectGoto.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // With no theme set there is nothing to apply.
            if (activity == null || info == null) {
                return;
            }
            // Clears the icon cache, stores the theme package with an empty theme file name and
            // marks the theme as changed, all before the wallpaper is set.
            LauncherAppState.getInstance(activity).getIconCache().clearAndDestroy();
            SettingData.setThemeFileName(activity, "");
            SettingData.setThemePackageName(activity, info.themePkg);
            SettingData.setPrefHadChangeTheme(activity, true);
            AppUtil.setWallpaperByResId(activity, getResources(), info.wallpaperId);
            // ActivityKillRunnable is queued on IconStore's handler rather than run here, after
            // every setting above has been written.
            IconStore.forContext(getActivity()).handler.post(new ActivityKillRunnable(activity, 1));
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mThread != null) {
            // quitSafely finishes messages already due but drops later ones, so a render still
            // waiting out its 100 ms delay is discarded.
            mThread.quitSafely();
        }
    }

    /**
     * onCreateView reads info once, so this must be called before the view is created.
     */
    public void setThemeInfo(ThemeSelectFragment.ThemeInfo info) {
        this.info = info;
    }

    // Re-renders the preview icons with the current shape on the worker thread.
    public static void refreshPreview(ThemeIconShapeFragment fragment) {
        // Pending callbacks are removed first, so several taps within the 100 ms delay lead to one
        // render with the last saved shape.
        fragment.mHandler.removeCallbacksAndMessages(null);
        fragment.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before any work so that ShapeAdapter ignores taps until this render ends.
                fragment.change = true;
                fragment.iconShapeHelper.clearCache();
                GraphicsCache.reSetIconShape(fragment.getActivity(), true);
                if (fragment.infos.size() > 0) {
                    // The saved shape is loaded once here for the wallpaper adapter path; the
                    // shaping path below loads it again for each icon.
                    IconShape iconShape = LauncherPrimeUtil.loadIconShape(fragment.getContext());

                    for (int i = 0; i < fragment.infos.size(); ++i) {
                        ShortcutInfo si = fragment.infos.get(i);
                        Bitmap bmp = fragment.sourceBitmaps.get(i);
                        Bitmap iconBmp;

                        // The wallpaper adapter theme always gets a bitmap built with sColorBg and
                        // sColorFg, whatever isIconShapeEnabled returns.
                        if (TextUtils.equals("com.welrovan.os14.launcher.wallpaper_adapter", fragment.info.themePkg)) {
                            iconBmp = Utilities.createWallpaperAdapterBitmap(
                                    bmp, bmp, true, fragment.getContext(), fragment.iconShapeHelper,
                                    sColorBg, sColorFg, iconShape, null, null, null, null);
                        } else {
                            // When isIconShapeEnabled is false, the unshaped source bitmap is shown.
                            if (!LauncherPrimeUtil.isIconShapeEnabled(fragment.getActivity())) {
                                si.mIcon = fragment.sourceBitmaps.get(i);
                                continue;
                            }

                            // Each icon is shaped from its untouched source in sourceBitmaps,
                            // never from the earlier result in mIcon, so shapes do not stack.
                            iconBmp = fragment.iconShapeHelper.process(
                            "", "", bmp,
                            LauncherPrimeUtil.loadIconShape(fragment.getActivity()), new NativeLibHelper(),
                            1.f, 0);
                        }

                        // mIcon is written on the worker thread, and the preview adapter reads it
                        // when it rebinds after the notify posted below.
                        si.mIcon = iconBmp;
                    }

                    // Adapter changes must happen on the UI thread, so the notify is posted there;
                    // a detached fragment has no activity and skips it.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if (fragment.adapter != null) {
                                fragment.adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // Reset on the worker thread, possibly before the posted notify has run.
                    fragment.change = false;
                }
            }
        }, 100);
    }

    /**
     * Shows the rendered sample icons from infos in a horizontal row, one square ImageView each.
     */
    final class PreviewAdapter extends RecyclerView.Adapter {

        final ThemeIconShapeFragment owner;

        PreviewAdapter(ThemeIconShapeFragment fragment) {
            owner = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(owner.getActivity());
            return new PreviewHolder(iv);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PreviewHolder vh = (PreviewHolder) holder;
            ViewGroup.LayoutParams lp = vh.imageView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vh.imageView.setLayoutParams(lp);
            }
            // Four square cells span the card width less twice themeIv's left padding, so
            // itemWidth 540 with no padding gives 135 px a side; the padding of 8 is raw pixels,
            // not dp.
            lp.height = lp.width = (owner.itemWidth - owner.binding.themeIv.getPaddingLeft() * 2) / 4;
            vh.imageView.setPadding(8, 8, 8, 8);
            vh.imageView.setImageBitmap(owner.infos.get(position).mIcon);
        }

        @Override
        public int getItemCount() {
            return owner.infos.size();
        }
    }

    static final class PreviewHolder extends RecyclerView.ViewHolder {

        final ImageView imageView;

        public PreviewHolder(ImageView imageView) {
            super(imageView);

            this.imageView = imageView;
        }
    }

    /**
     * Grid of shape icons; tapping one saves that shape and starts a new preview render.
     */
    final class ShapeAdapter extends RecyclerView.Adapter {

        final ThemeIconShapeFragment owner;

        ShapeAdapter(ThemeIconShapeFragment fragment) {
            owner = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(owner.getActivity());
            iv.setPadding(8, 8, 8, 8);
            // The picked shape (the view set selected) shows a frame.
            iv.setBackgroundResource(R.drawable.guide_shape_choice_background);
            return new ShapeHolder(iv);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
            ShapeHolder holder = (ShapeHolder) holder1;
            ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.imageView.setLayoutParams(lp);
            }
            // Same cell size as the preview row, but measured with previewRv's padding, which the
            // grid width in onCreateView also uses.
            lp.height = lp.width = (owner.itemWidth - owner.binding.previewRv.getPaddingLeft() * 2) / 4;
            // Only the cell at selectPosition is selected, and the rebind after a tap clears the
            // old one.
            holder.imageView.setSelected(position == selectPosition);
            holder.imageView.setImageResource(shapeIconList.get(position));
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while a running render has change set.
                    if (!change) {
                        v.setSelected(true);
                        selectPosition = holder.getAbsoluteAdapterPosition();
                        // Cells 2 and 4 also scroll the grid: cell 2 by two cell widths less the
                        // current horizontal offset, and cell 4 to the last shape.
                        if (selectPosition == 2) {
                            int offset = owner.binding.iconShapeRv.computeHorizontalScrollOffset();
                            owner.binding.iconShapeRv.smoothScrollBy(v.getWidth() * 2 - offset, 0);
                        } else if (selectPosition == 4) {
                            owner.binding.iconShapeRv.smoothScrollToPosition(shapeList.size() - 1);
                        }

                        // The tapped shape name goes to both stores, the same pair written for the
                        // default in onCreateView.
                        String shape = shapeList.get(holder.getAbsoluteAdapterPosition());
                        LauncherPrimeUtil.saveIconShape(owner.getActivity(), shape);

                        FragmentActivity ctx = getActivity();
                        IconStore.forContext(ctx).setString(IconStore.getScope(ctx), "theme_icon_shape", shape);

                        ThemeIconShapeFragment.refreshPreview(ThemeIconShapeFragment.this);

                        // Rebinding every cell moves the selected frame to the new selectPosition.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shapeList.size();
        }
    }

    static final class ShapeHolder extends RecyclerView.ViewHolder {

        final ImageView imageView;

        public ShapeHolder(ImageView imageView) {
            super(imageView);

            this.imageView = imageView;
        }
    }
}
