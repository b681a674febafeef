/*
 * Lets the user pick a starting theme from a horizontal list of cards, where each card shows a
 * wallpaper thumbnail, a title and a 4-column preview grid of dock icons and favorited apps.
 * onCreateView fills themeInfoList for the active launcher flavour, starts loadThemePreviews on a
 * TaskRunner worker and builds the card Adapter. The worker fills icon caches and dock drawables,
 * posts UI-side refresh tasks to selectRv and finally sets loaded. The continue button forwards
 * clicks to the hosting activity only after loaded is true. The card Adapter owns the selected
 * index, and getThemeSelected maps it back to a ThemeInfo.
 */
package com.welrovan.os14.launcher.guide;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.BubbleTextView;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBinding;
import com.welrovan.os14.launcher.databinding.ThemeSelectLayoutBinding;
import com.welrovan.os14.launcher.util.FileUtil;

import executor.TaskRunner;
import app.graphics.IconShape;

import java.util.ArrayList;
import java.util.List;

public class ThemeSelectFragment extends Fragment {

    /**
     * Dock icons for the wallpaper-adapter preview, filled by loadThemePreviews in order eat,
     * safari, chat, cam. PreviewAdapter shows them at grid positions 0 to 3.
     */
    final ArrayList<Drawable> wallpaperPreviewDockDrawables = new ArrayList<>();
    ThemeSelectLayoutBinding binding;
    /**
     * Each of these two preview adapters is a single instance that is set on the grid of every
     * card that uses it, so all those cards show the same data.
     */
    final PreviewAdapter internalPreviewAdapter = new PreviewAdapter(this);
    IconCache internalIconCache;
    final PreviewAdapter wallpaperPreviewAdapter = new PreviewAdapter(this);
    IconCache wallpaperPreviewIconCache;
    /**
     * The list is built in onCreateView. Its order gives the card positions that selected and the
     * Adapter index into.
     */
    private final ArrayList<ThemeInfo> themeInfoList = new ArrayList<>();
    /**
     * Index into themeInfoList. Starting at 0 preselects the first card.
     */
    private int selected = 0;
    private Adapter adapter;

    // Set once the previews are prepared; the continue button waits for it
    private boolean loaded = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.theme_select_layout, container, false);

        // The list is cleared first, so recreating the view rebuilds it instead of appending a
        // second copy.
        themeInfoList.clear();
        ThemeInfo item;
        // The Lover and OS14 flavours each offer four themes built with the (package, title,
        // thumbnail name, wallpaper) constructor. The default flavour offers two, built with the
        // (title resource, wallpaper, package, thumbnail name) constructor. In every branch the
        // last entry is left in item and added after the if chain.
        if (Utilities.IS_LOVER_LAUNCHER) {
            themeInfoList.add(new ThemeInfo("com.welrovan.os14.launcher.androidL", "Colorful love", "wallpaper_internal_thumbnail_1", R.drawable.theme_thumbnail_1));
            themeInfoList.add(new ThemeInfo("Nature love", "Nature love", "wallpaper_internal_thumbnail_2", R.drawable.theme_thumbnail_2));
            themeInfoList.add(new ThemeInfo("Neon love", "Neon love", "wallpaper_internal_thumbnail_3", R.drawable.theme_thumbnail_7));
            item = new ThemeInfo("Pink love", "Pink love", "wallpaper_internal_thumbnail_4", R.drawable.theme_thumbnail_8);
        } else if (Utilities.IS_OS14_LAUNCHER) {
            themeInfoList.add(new ThemeInfo("com.welrovan.os14.launcher.ios", "Black & light texture", "wallpaper_internal_preview_1", R.drawable.theme_thumbnail_1));
            themeInfoList.add(new ThemeInfo("Black & purple gradient", "Black & purple gradient", "wallpaper_internal_preview_2", R.drawable.theme_thumbnail_2));
            themeInfoList.add(new ThemeInfo("Black & color", "Black & color", "wallpaper_internal_preview_3", R.drawable.theme_thumbnail_7));
            item = new ThemeInfo("Black & white", "Black & white", "wallpaper_internal_preview_4", R.drawable.theme_thumbnail_8);
        } else {
            themeInfoList.add(new ThemeInfo(R.string.follow_wallpaper, R.drawable.theme_thumbnail_1, "com.welrovan.os14.launcher.wallpaper_adapter", "wallpaper_internal_thumbnail_1"));
            item = new ThemeInfo(R.string.ios_blur, R.drawable.theme_thumbnail_2, "com.welrovan.os14.launcher.androidL", "wallpaper_internal_thumbnail_2");
        }
        themeInfoList.add(item);

        Context context = getContext();
        // Preview loading runs off the main thread. binding is already assigned above, and
        // loadThemePreviews posts its UI work through binding.selectRv.
        TaskRunner.run(() -> loadThemePreviews(this, context));
        adapter = new Adapter(this, binding.selectRv);
        // The hosting activity must implement View.OnClickListener, otherwise this cast throws
        // ClassCastException. If getActivity() returns null, clicks are simply ignored.
        View.OnClickListener activity = (View.OnClickListener) getActivity();
        binding.themeSelectGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The click is dropped until loadThemePreviews has set loaded. A load that throws
                // leaves loaded false, so the button stays inert.
                if (ThemeSelectFragment.isLoaded(ThemeSelectFragment.this) && activity != null) {
                    activity.onClick(v);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds everything the preview grids need and runs on the worker thread started in
     * onCreateView. An icon cache for the androidL theme supplies the favorited apps used by the
     * internal preview. The flavour branches then either copy three bundled themes, or build the
     * wallpaper-adapter cache, colours and dock icons. Each branch hands its results to the UI
     * through selectRv.post, because View.post runs the task on the main thread. Any exception is
     * printed and stops the method before loaded is set.
     */
    public static void loadThemePreviews(ThemeSelectFragment fragment, Context context) {
        try {
            fragment.internalIconCache = new IconCache(context);
            fragment.internalIconCache.setThemePackage("com.welrovan.os14.launcher.androidL");
            fragment.internalIconCache.mHadChangeTheme = true;
            fragment.internalIconCache.setTempIconCache();
            // Favorited apps whose icons come from the androidL icon cache configured above.
            final ArrayList<AppInfo> internalPreviewAdapterInfos = LauncherProvider.getFavoritedApps(context, fragment.internalIconCache);

            final ArrayList<AppInfo> wallpaperPreviewAdapterInfos;
            if (Utilities.IS_LOVER_LAUNCHER) {
                FileUtil.copyTheme(context, "Nature love");
                FileUtil.copyTheme(context, "Neon love");
                FileUtil.copyTheme(context, "Pink love");
                // The refresh task is posted only after all three themes have been copied, so it
                // runs once the files are in place.
                fragment.binding.selectRv.post(new LoverThemeRefreshTask(fragment));
            } else if (Utilities.IS_OS14_LAUNCHER) {
                FileUtil.copyTheme(context, "Black & purple gradient");
                FileUtil.copyTheme(context, "Black & color");
                FileUtil.copyTheme(context, "Black & white");
                fragment.binding.selectRv.post(new OsThemeRefreshTask(fragment));
            } else {
                // The default flavour needs a second cache set to the wallpaper_adapter package.
                // Its colours come from the bundled wallpaper_content_internal bitmap.
                fragment.wallpaperPreviewIconCache = new IconCache(fragment.getContext());
                fragment.wallpaperPreviewIconCache.setThemePackage("com.welrovan.os14.launcher.wallpaper_adapter");
                fragment.wallpaperPreviewIconCache.mHadChangeTheme = true;
                fragment.wallpaperPreviewIconCache.setTempIconCache();
                final Bitmap wallpaper = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.wallpaper_content_internal)).getBitmap();
                WallpaperColorWrap.h = WallpaperColorWrap.b(wallpaper);
                fragment.wallpaperPreviewIconCache.updateColorAdapterPreview();

                wallpaperPreviewAdapterInfos = LauncherProvider.getFavoritedApps(fragment.getContext(), fragment.wallpaperPreviewIconCache);
                final Bitmap eat = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.eat_16)).getBitmap();
                final Bitmap safari = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.safari_16)).getBitmap();
                final Bitmap chat = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.chat_16)).getBitmap();
                final Bitmap cam = ((BitmapDrawable) fragment.getResources().getDrawable(R.drawable.cam_16)).getBitmap();
                // The background and foreground colours are read from the cache after
                // updateColorAdapterPreview. They are also stored in ThemeIconShapeFragment's
                // static fields, where that fragment can read them.
                final int colorBg1 = fragment.wallpaperPreviewIconCache.getColorBg();
                final int colorFg1 = fragment.wallpaperPreviewIconCache.getColorFg();
                ThemeIconShapeFragment.sColorBg = colorBg1;
                ThemeIconShapeFragment.sColorFg = colorFg1;

                // The four dock icons are rendered with the default icon shape and the colours
                // above. They are appended in the order PreviewAdapter expects at positions 0 to
                // 3.
                final ArrayList<Drawable> previews = fragment.wallpaperPreviewDockDrawables;
                final Drawable previewEatDrawable = new BitmapDrawable(Utilities.createWallpaperAdapterBitmap(null, eat, true, fragment.getContext(), null, colorBg1, colorFg1, IconShape.defaultShape, null, null, null, null));
                previews.add(previewEatDrawable);
                final Drawable previewSafariDrawable = new BitmapDrawable(Utilities.createWallpaperAdapterBitmap(null, safari, true, fragment.getContext(), null, colorBg1, colorFg1, IconShape.defaultShape, null, null, null, null));
                previews.add(previewSafariDrawable);
                final Drawable previewChatDrawable = new BitmapDrawable(Utilities.createWallpaperAdapterBitmap(null, chat, true, fragment.getContext(), null, colorBg1, colorFg1, IconShape.defaultShape, null, null, null, null));
                previews.add(previewChatDrawable);
                final Drawable previewCamDrawable = new BitmapDrawable(Utilities.createWallpaperAdapterBitmap(null, cam, true, fragment.getContext(), null, colorBg1, colorFg1, IconShape.defaultShape, null, null, null, null));
                previews.add(previewCamDrawable);
                // Both app lists are handed to the UI task together, so each preview adapter can
                // get its own list of infos.
                fragment.binding.selectRv.post(new PreviewDataUpdateTask(fragment, internalPreviewAdapterInfos, wallpaperPreviewAdapterInfos));
            }

            // This line is reached only when every step above succeeded, and it unblocks the
            // continue button.
            fragment.loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors let the nested classes and listeners reach the fragment's private state by
     * fragment reference.
     */
    public static Adapter getAdapter(ThemeSelectFragment fragment) {
        return fragment.adapter;
    }

    public static boolean isLoaded(ThemeSelectFragment fragment) {
        return fragment.loaded;
    }

    public static int getSelected(ThemeSelectFragment fragment) {
        return fragment.selected;
    }

    public static ArrayList<ThemeInfo> getThemeInfoList(ThemeSelectFragment fragment) {
        return fragment.themeInfoList;
    }

    public static void setSelected(ThemeSelectFragment fragment, int selected) {
        fragment.selected = selected;
    }

    /**
     * Returns null when selected is past the end of the list, for example when the list is empty.
     */
    public final ThemeInfo getThemeSelected() {
        if (selected < themeInfoList.size()) {
            return themeInfoList.get(selected);
        }
        return null;
    }

    static final class PreviewItem extends RecyclerView.ViewHolder {
        public PreviewItem(BubbleTextView itemView) {
            super(itemView);
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ThemeSelectItemLayoutBinding itemBinding;

        public Holder(ThemeSelectItemLayoutBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * Describes one card: the wallpaper drawable, the name of the thumbnail drawable looked up by
     * getIdentifier, the theme package, and a title given either as a resource id or as a literal
     * string.
     */
    static final class ThemeInfo {
        final int wallpaperId;
        final String iconId;
        final String themePkg;

        int titleId;
        String title;

        /**
         * This constructor leaves titleId at 0, so onBindViewHolder falls back to the literal
         * title.
         */
        public ThemeInfo(String pkg, String title, String iconId, int wallpaperId) {
            themePkg = pkg;
            this.title = title;
            this.iconId = iconId;
            this.wallpaperId = wallpaperId;
        }

        /**
         * This constructor leaves title null. The bound text comes from the resource id, which
         * must be positive to be used.
         */
        public ThemeInfo(int titleId, int wallpaperId, String pkg, String iconId) {
            themePkg = pkg;
            this.titleId = titleId;
            this.iconId = iconId;
            this.wallpaperId = wallpaperId;
        }
    }

    /**
     * Adapter for the horizontal row of theme cards. The constructor attaches itself to the
     * RecyclerView, works out card sizes from the display, and adds edge spacing.
     */
    final class Adapter extends RecyclerView.Adapter<Holder> {
        final ThemeSelectFragment fragment;
        /**
         * Computed once in the constructor. They stay 0 when the fragment has no context at
         * construction time.
         */
        int itemWidth = 0;
        int itemHeight = 0;
        int leftGap = 0;

        public Adapter(ThemeSelectFragment fragment, RecyclerView recyclerView) {
            this.fragment = fragment;
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(this);
            if (fragment.getContext() != null) {
                DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
                // Lover and OS14 flavours: the card is sized from the shorter screen side, capped
                // at 75% of the height, then the width is recomputed from the final height. For
                // example, on a 1080x2340 screen where 64 dp is 176 px: width 594, height
                // min(1755, 1253.3 + 176) = 1429, width (1429 - 176) / 2.11 = 593, leftGap (1080 -
                // 593) / 2.5 = 194.
                if (Utilities.IS_LOVER_LAUNCHER || Utilities.IS_OS14_LAUNCHER) {
                    itemWidth = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.55f);
                    itemHeight = (int) Math.min(displayMetrics.heightPixels * 0.75f, (itemWidth * 2.11f) + Utilities.pxFromDp(64.0f, fragment.getResources().getDisplayMetrics()));
                    itemWidth = (int) (((itemHeight - ((int) (64 * Resources.getSystem().getDisplayMetrics().density))) / 2.11f));
                    leftGap = (int) ((displayMetrics.widthPixels - itemWidth) / 2.5f);
                } else {
                    float randomVolumePercent = 0.48f;
                    // Screens whose longer side is under 2000 px use narrower cards and halve the
                    // top margin of selectTheme. The tablet check below runs afterwards, so
                    // tablets always end up at 0.55 even on small screens.
                    if (Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels) < 2000) {
                        randomVolumePercent = 0.45f;
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) fragment.binding.selectTheme.getLayoutParams();
                        mlp.topMargin /= 2;
                        fragment.binding.selectTheme.setLayoutParams(mlp);
                    }
                    boolean tablet = fragment.getResources().getBoolean(R.bool.isTablet);
                    if (tablet) randomVolumePercent = 0.55f;
                    // In landscape, two cards of 30% of the shorter side plus three equal gaps
                    // fill the width. For example, on 2340x1080: width 324, gap (2340 - 648) / 3 =
                    // 564.
                    if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        itemWidth = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * 0.3f);
                        itemHeight = (int) (itemWidth * 1.777f + Utilities.pxFromDp(64.0f, fragment.getResources().getDisplayMetrics()));
                        leftGap = (displayMetrics.widthPixels - (itemWidth * 2)) / 3;
                    } else {
                        // In portrait, the height is derived from the percentage-based width
                        // first. The width is then replaced so that two cards and three 12 dp gaps
                        // fill the shorter side. For example, at 1080 px wide with 12 dp = 33 px:
                        // height 518 × 1.777 + 176 = 1096, then width (1080 - 99) / 2 = 490.
                        itemWidth = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) * randomVolumePercent);
                        itemHeight = (int) (itemWidth * 1.777f + Utilities.pxFromDp(64.0f, fragment.getResources().getDisplayMetrics()));
                        leftGap = Utilities.pxFromDp(12.0f, displayMetrics);
                        itemWidth = (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - leftGap * 3) / 2;
                    }
                }
            }

            Utilities.pxFromDp(8.0f, fragment.getActivity().getResources().getDisplayMetrics());
            // The first card gets the full leftGap on its left and the last card gets it on its
            // right. Every other edge gets half, so two neighbouring halves add up to one full gap
            // between cards. With a single card, position 0 wins and its right side gets only
            // half. A position of -1 falls into the else branch.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos == 0) {
                        outRect.left = leftGap;
                        outRect.right = leftGap / 2;
                    } else if (pos == getThemeInfoList(fragment).size() - 1) {
                        outRect.left = leftGap / 2;
                        outRect.right = leftGap;
                    } else {
                        outRect.left = leftGap / 2;
                        outRect.right = leftGap / 2;
                    }
                }
            });
        }

        @Override
        public final void onBindViewHolder(@NonNull final Holder holder, int position) {
            // The card and its thumbnail are resized in place to the sizes computed in the
            // constructor.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
            }

            ThemeSelectItemLayoutBinding itemBinding = holder.itemBinding;
            layoutParams = itemBinding.themeIv.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemWidth;
                // The default flavour uses a 16:9-ratio image plus 16 dp. The Lover and OS14
                // flavours use a 2.11 ratio and hide the preview nav bar.
                if (!Utilities.IS_LOVER_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                    layoutParams.height = (int) (itemWidth * 1.777f + (int) (16 * Resources.getSystem().getDisplayMetrics().density));
                } else {
                    layoutParams.height = (int) (itemWidth * 2.11f);
                    itemBinding.themePreviewNav.setVisibility(View.GONE);
                }
            }

            ThemeInfo info = getThemeInfoList(this.fragment).get(position);
            // The preview grid has 4 columns and a reversed vertical layout, so items fill from
            // the bottom. The four dock icons at positions 0 to 3 therefore form the bottom row.
            GridLayoutManager layoutManager = new GridLayoutManager(this.fragment.getContext(), 4, GridLayoutManager.VERTICAL, true);
            itemBinding.themePreviewRv.setLayoutManager(layoutManager);
            // Only the default flavour's wallpaper_adapter theme uses the wallpaper preview
            // adapter. Every other card, and every card in the Lover and OS14 flavours, uses the
            // internal one.
            if (Utilities.IS_LOVER_LAUNCHER || Utilities.IS_OS14_LAUNCHER || !info.themePkg.equals("com.welrovan.os14.launcher.wallpaper_adapter")) {
                itemBinding.themePreviewRv.setAdapter(this.fragment.internalPreviewAdapter);
            } else {
                itemBinding.themePreviewRv.setAdapter(this.fragment.wallpaperPreviewAdapter);
            }
            // getIdentifier returns 0 when no drawable has that name. In that case the image is
            // not set.
            int resource = this.fragment.getResources().getIdentifier(info.iconId, "drawable", "com.welrovan.os14.launcher");
            if (resource > 0) {
                itemBinding.themeIv.setImageResource(resource);
            }

            if (info.titleId > 0) {
                itemBinding.themeCheckTv.setText(info.titleId);
            } else {
                itemBinding.themeCheckTv.setText(info.title);
            }

            // All three indicators are set from the same comparison, so a rebind always shows the
            // current selection.
            boolean selected = position == getSelected(this.fragment);
            itemBinding.themeSelectBg.setSelected(selected);
            itemBinding.themeIv.setSelected(position == getSelected(this.fragment));
            itemBinding.themeCheckIv.setChecked(position == getSelected(this.fragment));

            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Tapping the card that is already selected does nothing.
                    if (holder.getAbsoluteAdapterPosition() == getSelected(fragment)) {
                        return;
                    } else {
                        // If the previously selected card is on screen, its indicators are cleared
                        // directly. If it is off screen, notifyItemChanged schedules a rebind,
                        // which happens after selected has been updated below and so draws it as
                        // unselected.
                        Holder previousHolder = (Holder) fragment.binding.selectRv.findViewHolderForAdapterPosition(getSelected(fragment));
                        if (previousHolder != null) {
                            ThemeSelectItemLayoutBinding previousBinding = previousHolder.itemBinding;
                            previousBinding.themeSelectBg.setSelected(false);
                            previousBinding.themeIv.setSelected(false);
                            previousBinding.themeCheckIv.setChecked(false);
                        } else {
                            notifyItemChanged(getSelected(fragment));
                        }
                        holder.itemBinding.themeIv.setSelected(true);
                        holder.itemBinding.themeSelectBg.setSelected(true);
                        holder.itemBinding.themeCheckIv.setChecked(true);
                        // The stored selection is updated only after the old card has been cleared
                        // and the new card marked.
                        setSelected(fragment, holder.getAbsoluteAdapterPosition());
                    }
                }
            });
        }

        @NonNull
        @Override
        public final Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.theme_select_item_layout, parent, false));
        }

        @Override
        public final int getItemCount() {
            return getThemeInfoList(this.fragment).size();
        }
    }

    /**
     * Adapter for the 4-column mini home screen inside each card. It always reports four dock
     * cells in front of its list of app infos.
     */
    static final class PreviewAdapter extends RecyclerView.Adapter<PreviewItem> {
        final ThemeSelectFragment fragment;

        public PreviewAdapter(ThemeSelectFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * The list is untyped. It holds the AppInfo objects passed to setupInfos and is cast back
         * to AppInfo when bound.
         */
        private final ArrayList infos = new ArrayList<>();

        @NonNull
        @Override
        public final PreviewItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root view of apps_icon_layout must be a BubbleTextView for this cast and the one
            // in onBindViewHolder.
            return new PreviewItem((BubbleTextView) LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.apps_icon_layout, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull PreviewItem holder, int position) {
            BubbleTextView itemView = (BubbleTextView) holder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            itemView.mNoSelectedState = true;
            // Each cell is a quarter of the card width, matching the 4 grid columns. For example,
            // a card width of 490 gives 122 px cells. This reads the fragment's Adapter, so it
            // depends on adapter having been assigned in onCreateView.
            layoutParams.width = getAdapter(this.fragment).itemWidth / 4;
            layoutParams.height = getAdapter(this.fragment).itemWidth / 4;
            itemView.setTextVisibility(false);
            // The first four cells are the dock icons, the rest are the favorited apps
            if (position < 4) {
                // In the Lover and OS14 flavours the dock cells get no drawable here.
                if (!Utilities.IS_LOVER_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
                    if (this == this.fragment.internalPreviewAdapter) {
                        int id = R.drawable.theme_select_app;
                        // The internal preview uses fixed drawables per dock slot. Position 0
                        // keeps the theme_select_app default.
                        switch (position) {
                            case 0:
                                break;
                            case 1:
                                id = R.drawable.theme_safari_app;
                                break;
                            case 2:
                                id = R.drawable.theme_browser_app;
                                break;
                            case 3:
                                id = R.drawable.theme_close_app;
                                break;
                            default:
                                break;
                        }
                        Drawable drawable = this.fragment.getResources().getDrawable(id);
                        itemView.applyCompoundDrawables(drawable);
                    } else {
                        ArrayList<Drawable> dockDrawables = this.fragment.wallpaperPreviewDockDrawables;
                        // The size check skips the icon when the background load has not yet
                        // filled this slot.
                        if (dockDrawables.size() > position) {
                            Drawable drawable = dockDrawables.get(position);
                            itemView.applyCompoundDrawables(drawable);
                        }
                    }
                }
            } else {
                // Positions from 4 upward map onto infos. For example, position 6 shows
                // infos.get(2).
                int index = position - 4;
                itemView.applyFromApplicationInfo((AppInfo) infos.get(index));
            }
            itemView.updateIconScale(0.6f);
        }

        @Override
        public final int getItemCount() {
            // Four dock cells are always counted, so an empty list still gives one full row.
            return this.infos.size() + 4;
        }

        /**
         * Replaces the whole list and redraws every cell.
         */
        public final void setupInfos(List<AppInfo> infos) {
            this.infos.clear();
            this.infos.addAll(infos);
            notifyDataSetChanged();
        }

    }
}
