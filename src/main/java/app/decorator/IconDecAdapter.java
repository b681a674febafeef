/*
 * Feeds a ViewPager2 with pages that each show up to two icon decoration options side by side,
 * sizing icons from the screen width and wiring up clicks. Option data and selection state come
 * from the shared ViewState. optionPairs supplies the options in page order, decOptions holds
 * per-icon picks and selectedOption holds the whole-option pick. Each page binds the option at
 * position*2 into the first slot and, when it exists, the option at position*2+1 into the second.
 * A resource flag chooses between making each icon clickable on its own and making the whole
 * option container one click target.
 */
package app.decorator;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.IconDecItemBinding;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.Request;

public final class IconDecAdapter extends RecyclerView.Adapter {

	public final ViewState section;
	public final DisplayMetrics displayMetrics;

	public IconDecAdapter(ViewState viewState) {
		section = viewState;
		displayMetrics = viewState.appContext.getResources().getDisplayMetrics();
	}

	/**
	 * Sizes and loads one icon for each entry in the option's data array into the container child
	 * at the same index, so the container needs at least that many children. With
	 * split_decor_option_enabled, each icon is selectable on its own. It is marked selected when
	 * some decOptions entry has the same title and an index equal to that icon's position.
	 * Otherwise, after the loop, the container as a whole is selected when the option equals
	 * selectedOption.
	 */
	public final void bindIcons(ConstraintLayout constraintLayout, IconDecOption iconDecOption, int width, int height, final int position) {
		int i = 0;
		ViewState section;
		while (true) {
			int length = iconDecOption.iconMarkBean.data.length;
			section = this.section;
			if (i >= length) {
				break;
			}
			View iconView = constraintLayout.getChildAt(i);
			ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			Context appContext = section.appContext;
			IconMarkBean iconMarkBean = iconDecOption.iconMarkBean;
			Request.Companion.loadIcon(appContext, iconView, iconMarkBean.data[i], iconMarkBean.previewUrl, 0);
			if (section.appContext.getResources().getBoolean(R.bool.split_decor_option_enabled)) {
				// Background, selection and listener are reset first because a recycled view may
				// still carry them from another option.
				iconView.setBackgroundResource(R.drawable.decor_icon_bg);
				iconView.setSelected(false);
				iconView.setOnClickListener(null);
				for (int j = 0; j < section.decOptions.size(); j++) {
					IconDecOption option = (IconDecOption) section.decOptions.get(j);
					if (option.index == i && TextUtils.equals(option.decTitle, iconDecOption.decTitle)) {
						iconView.setSelected(true);
					}
				}
				iconView.setOnClickListener(new DecorOptionClickListener(this, iconView, iconDecOption, i));
			}
			i++;
		}
		if (!section.appContext.getResources().getBoolean(R.bool.split_decor_option_enabled)) {
			constraintLayout.setSelected(iconDecOption.equals(section.selectedOption));
			constraintLayout.setOnClickListener(new DispatchClickListener(this, iconDecOption, position));
		}
	}

	/**
	 * Rounds up to whole pages: 5 options give 5/2 + 5%2 = 3 pages, and the last page holds one
	 * option.
	 */
	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public final int getItemCount() {
		// Two options are shown per page.
		return section.optionPairs.size() / 2 + section.optionPairs.size() % 2;
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		IconViewHolder iconViewHolder = (IconViewHolder) viewHolder;
		// Icon cells are a quarter of the section's inner width. For example, 1080 px with 24 px
		// padding on each side gives (1080-48)/4 = 258 px cells, 283 px containers and 188 px
		// square icons.
		int width = (displayMetrics.widthPixels - section.sectionView.getPaddingLeft() - section.sectionView.getPaddingRight()) / 4;
		int height = (int) (width * 1.1f);
		IconDecOption firstOption = (IconDecOption) section.optionPairs.get(position * 2);
		View view1 = iconViewHolder.binding.firstItem;
		// Each option container spans all four cells, which is the full inner width.
		int i = width * 4;
		ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
		layoutParams.width = i;
		layoutParams.height = height;
		View view2 = iconViewHolder.binding.secondItem;
		ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
		layoutParams2.width = i;
		layoutParams2.height = height;
		int i2 = (int) (width * 0.73f);
		bindIcons(iconViewHolder.binding.firstItem, firstOption, i2, i2, position);
		// An odd option count leaves the last page with no second option.
		if (section.optionPairs.size() > (position * 2) + 1) {
			IconDecOption secondOption = (IconDecOption) section.optionPairs.get((position * 2) + 1);
			iconViewHolder.binding.secondItem.setVisibility(0);
			bindIcons(iconViewHolder.binding.secondItem, secondOption, i2, i2, position);
			return;
		}
		// The empty slot is made INVISIBLE (4) rather than GONE so it keeps its space, and its
		// selection and listener are cleared because the holder may be reused.
		iconViewHolder.binding.secondItem.setVisibility(4);
		iconViewHolder.binding.secondItem.setSelected(false);
		iconViewHolder.binding.secondItem.setOnClickListener(null);
	}

	@Override // androidx.recyclerview.widget.RecyclerView.Adapter
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		int bindingId = IconDecItemBinding.bindingId;
		// Inflated by raw layout id without attaching to the parent, because RecyclerView attaches
		// the holder's root itself.
		IconDecItemBinding binding = (IconDecItemBinding) DataBindingUtil.inflate(inflater, 2131558800, viewGroup, false,
				DataBindingUtil.getDefaultComponent());
		return new IconViewHolder(binding);
	}
}
