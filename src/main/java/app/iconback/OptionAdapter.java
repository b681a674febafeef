/*
 * Feeds the presenter's ViewPager2. Each adapter item is a page holding up to columnCount options,
 * one option per stacked row: first, second and an optional third. Row and cell sizes come from
 * the screen width minus the section view's padding. Selection state and click handling are
 * rebuilt on every bind. When rgb_setting_support is on this happens per cell through
 * SettingClickListener; otherwise it happens per row through OptionClickListener. Both read the
 * presenter's selection fields.
 */
package app.iconback;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.CardOptionNodeBinding;
import app.rgblight.SettingClickListener;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.Request;

import java.util.ArrayList;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final DisplayMetrics displayMetrics;
    public final IconBackPresenter presenter;

    public OptionAdapter(IconBackPresenter presenter) {
        this.presenter = presenter;
        this.displayMetrics = presenter.context.getResources().getDisplayMetrics();
    }

    /**
     * Binds one option to one row: child i of the row shows bean.data[i], so the row needs at
     * least as many children as data has entries. Selection and listeners are reset before being
     * set, because rows are recycled and would otherwise keep the previous option's state.
     */
    public final void bindRow(ConstraintLayout row, IconBackOption option, int cellWidth, int cellHeight, final int position) {
        for (int i = 0; i < option.iconMarkBean.data.length; i++) {

            final View child = row.getChildAt(i);
            final ViewGroup.LayoutParams param = child.getLayoutParams();
            param.width = cellWidth;
            param.height = cellHeight;
            final Request.Companion companion = Request.Companion;
            final Context context = this.presenter.context;
            final IconMarkBean bean = (IconMarkBean) option.iconMarkBean;
            final String itemData = bean.data[i];
            final String previewUrl = bean.previewUrl;
            companion.getClass();
            Request.Companion.loadImage(context, child, itemData, previewUrl, 0);

            final IconBackPresenter presenter = this.presenter;
            if (presenter.context.getResources().getBoolean(R.bool.rgb_setting_support)) {
                // apply decorative frame
                child.setBackgroundResource(R.drawable.option_selector);
                child.setSelected(false);
                child.setOnClickListener(null);
                int columnCount = 0;
                // The loop walks every applied option; a cell is selected when any of them has
                // this cell's index and the same backTitle as the row's option.
                for (int j = presenter.selectedOptions.size(); columnCount < j; columnCount++) {
                    final IconBackOption iconBackOption = (IconBackOption) presenter.selectedOptions.get(columnCount);
                    if (iconBackOption.index == i
                            && TextUtils.equals(iconBackOption.backTitle, option.backTitle)) {
                        child.setSelected(true);
                    }
                }
                SettingClickListener listener = new SettingClickListener(this, child, option, i);
                child.setOnClickListener(listener);
            }
        }
        // Row-level selection compares against selectedOption with equals. position is the page
        // index, so OptionClickListener refreshes that page.
        if (!this.presenter.context.getResources().getBoolean(R.bool.rgb_setting_support)) {
            // Set up row for selection
            row.setSelected(option.equals(presenter.selectedOption));
            row.setOnClickListener(new OptionClickListener(this, option, position));
        } else {
            // per-item selection is used instead of the row
            row.setSelected(false);
            row.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        IconBackPresenter presenter = this.presenter;
        // Number of pages, by ceiling division; for example, 7 options with 3 columns give 2 + 1 =
        // 3 pages.
        return presenter.options.size() / presenter.columnCount + (presenter.options.size() % presenter.columnCount > 0 ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder abstractViewHolder = (OptionViewHolder) holder;
        int cellWidth = this.displayMetrics.widthPixels;
        com.android.customization.picker.iconback.IconBackSectionView sectionView = this.presenter.sectionView;
        // Worked example: a 1080 px screen with 40 px padding on each side gives (1080 - 80) / 4 =
        // 250 px per cell. Rows are then 1000 px wide and int(1.1 * 250) = 275 px tall, and icons
        // are int(0.73 * 250) = 182 px square.
        cellWidth = (cellWidth - sectionView.getPaddingLeft() - sectionView.getPaddingRight()) / 4;
        int horizontalIconPadding = (int) (1.1f * (float) cellWidth);

        final IconBackPresenter presenter = this.presenter;
        ArrayList options = presenter.options;
        int rowStartIndex = presenter.columnCount;
        // Index of this page's first option; page 2 with 3 columns starts at option 6.
        int rowIndex = position * rowStartIndex;
        // position is below getItemCount, so position * columnCount is below options.size() and
        // this index is valid.
        IconBackOption firstOption = (IconBackOption) options.get(rowIndex);
        View row = abstractViewHolder.binding.firstItem;
        int rowWidth = cellWidth * 4;
        ViewGroup.LayoutParams params2 = row.getLayoutParams();
        params2.width = rowWidth;
        params2.height = horizontalIconPadding;
        CardOptionNodeBinding invoker = abstractViewHolder.binding;
        params2 = invoker.secondItem.getLayoutParams();
        params2.width = rowWidth;
        params2.height = horizontalIconPadding;
        View row2 = invoker.thirdItem;
        params2 = row2.getLayoutParams();
        params2.width = rowWidth;
        params2.height = horizontalIconPadding;
        int cellHeight2 = (int) ((float) cellWidth * 0.73f);
        bindRow(invoker.firstItem, firstOption, cellHeight2, cellHeight2, position);
        if (options.size() > rowIndex + 1) {
            IconBackOption secondOption = (IconBackOption) options.get(rowIndex + 1);
            invoker.secondItem.setVisibility(View.VISIBLE);
            bindRow(invoker.secondItem, secondOption, cellHeight2, cellHeight2, position);
        } else {
            // INVISIBLE rather than GONE keeps a short last page the same height as full ones. Its
            // selection and click are cleared so the hidden row can't keep a recycled state.
            invoker.secondItem.setVisibility(View.INVISIBLE);
            invoker.secondItem.setSelected(false);
            invoker.secondItem.setOnClickListener(null);
        }
        // The third row is used only when columnCount is 3; for any other count it is GONE.
        if (rowStartIndex == 3) {
            if (options.size() > rowIndex + 2) {
                IconBackOption thirdOption = (IconBackOption) options.get(rowIndex + 2);
                row2.setVisibility(View.VISIBLE);
                bindRow(invoker.thirdItem, thirdOption, cellHeight2, cellHeight2, position);
            } else {
                row2.setVisibility(View.INVISIBLE);
                row2.setSelected(false);
                row2.setOnClickListener(null);
            }
        } else {
            row2.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int flag = CardOptionNodeBinding.flag;
        DataBindingComponent binding = DataBindingUtil.getDefaultComponent();

        // Inflated without attaching to parent, as RecyclerView requires for item views.
        CardOptionNodeBinding invoker = (CardOptionNodeBinding) DataBindingUtil.inflate(inflater, R.layout.card_option_node, parent, false, binding);
        return new OptionViewHolder(invoker);
    }
}
