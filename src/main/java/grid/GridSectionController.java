package grid;

import android.content.Context;
import android.widget.TextView;

import com.android.wallpaper.R;
import com.android.wallpaper.picker.SectionView;

import app.clicks.GridPickerHolder;
import gridoptions.GridSaveTask;
import wallpaper.picker.SectionContainer;
import wallpaper.picker.SectionController;

/** The picker's app grid section: a row that opens the grid picker page. */
public final class GridSectionController implements SectionController {
    public final GridSaveTask gridOptions;
    public final SectionContainer container;

    public GridSectionController(GridSaveTask gridOptions, SectionContainer container) {
        this.gridOptions = gridOptions;
        this.container = container;
    }

    @Override
    public boolean isAvailable(Context context) {
        return gridOptions != null;
    }

    @Override
    public SectionView createView(Context context) {
        SectionView view = new SectionView(context, null);
        TextView title = new TextView(context);
        title.setText(R.string.grid_section_title);
        view.addView(title);
        view.setOnClickListener(v -> container.navigateTo(new GridPickerHolder()));
        return view;
    }
}
