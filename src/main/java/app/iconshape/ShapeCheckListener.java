/*
 * Keeps the section's list of selected shapes in step with a shape checkbox. Each tick or untick
 * edits the list, then the whole list is saved through the section's host and the count title is
 * refreshed. The option comes from the checkbox tag that ShapeItemAdapter sets when binding.
 */
package app.iconshape;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.DispatchCallbacks;
import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;

public final class ShapeCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final ShapeItemAdapter adapter;
    
    public ShapeCheckListener(final ShapeItemAdapter adapter) {
        this.adapter = adapter;
    }
    
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        final IconShapeOption iconShapeOption = (IconShapeOption)compoundButton.getTag();
        selection: {
            if (b) {
                // "Default", a lone "Default" selection or single-choice mode replace the whole selection
                if (!"Default".equals(iconShapeOption.title)) {
                    if ((adapter.model.selectedOptions.size() != 1 || !"Default".equals(((IconShapeOption)adapter.model.selectedOptions.get(0)).title)) && adapter.model.maxSelection != 1) {
                        // At the limit, the box is unticked with the listener detached so this
                        // method is not re-entered, a toast is shown, and nothing is saved.
                        if (adapter.model.selectedOptions.size() >= adapter.model.maxSelection) {
                            compoundButton.setOnCheckedChangeListener(null);
                            compoundButton.setChecked(false);
                            compoundButton.setOnCheckedChangeListener(this);
                            Toast.makeText(adapter.context, (CharSequence)"You can select 4 shapes at most", 0).show();
                            return;
                        }
                        // A plain addition skips the redraw because only the ticked box changed.
                        adapter.model.selectedOptions.add(iconShapeOption);
                        break selection;
                    }
                }
                adapter.model.selectedOptions.clear();
                adapter.model.selectedOptions.add(iconShapeOption);
                // Redraws the page and the pager so boxes of options just dropped from the
                // selection show as cleared.
                adapter.notifyDataSetChanged();
                final RecyclerView.Adapter pagerAdapter = adapter.model.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            else {
                // Removing an option that is not in the list leaves the list unchanged, but the
                // save below still runs.
                adapter.model.selectedOptions.remove(iconShapeOption);
            }
        }
        final IconShapeSection model = adapter.model;
        final ArrayList selectedOptions = model.selectedOptions;
        model.host.saveShapes(selectedOptions, new DispatchCallbacks(model, 27));
        // The count is shown only in multi-choice mode. Example: a selection holding just the
        // first option shows 0 of maxSelection, while the first and third options show 2.
        if (model.titleView != null && model.maxSelection != 1) {
            final int size = selectedOptions.size();
            // a lone first option counts as no selection
            final int count = size == 1 && selectedOptions.get(0) == model.options.get(0) ? 0 : size;
            final TextView selectionCountText = model.titleView;
            selectionCountText.setText(selectionCountText.getContext().getString(2131952447, Integer.valueOf(count), Integer.valueOf(model.maxSelection)));
        }
    }
}
