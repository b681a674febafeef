package download;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.R;
import com.android.wallpaper.picker.SectionView;

import app.iconback.IconBackStorage;
import wallpaper.picker.RecommendViewModel;
import wallpaper.picker.SectionController;

/** The picker section offering more icon backs to download; shown only while the download helper exists. */
public final class IconBackDownloadController implements SectionController {
    public final FragmentActivity activity;
    public final IconBackStorage storage;
    public final IconBackDownloadHelper helper;
    public final RecommendViewModel viewModel;

    public IconBackDownloadController(FragmentActivity activity, IconBackStorage storage, IconBackDownloadHelper helper, RecommendViewModel viewModel) {
        this.activity = activity;
        this.storage = storage;
        this.helper = helper;
        this.viewModel = viewModel;
    }

    @Override
    public boolean isAvailable(Context context) {
        return helper != null;
    }

    @Override
    public SectionView createView(Context context) {
        SectionView view = new SectionView(context, null);
        TextView title = new TextView(context);
        title.setText(R.string.icon_back_download_title);
        view.addView(title);
        return view;
    }
}
