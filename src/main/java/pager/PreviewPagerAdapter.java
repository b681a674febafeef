package pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import preview.PreviewPage;

/** Pages of theme preview images loaded from their URLs; the indicator's child for the shown page is selected. */
public class PreviewPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ArrayList<String> urls = new ArrayList<>();
    public LinearLayout indicator;

    public PreviewPagerAdapter(Context context, String[] previewUrls) {
        this.context = context;
        for (String url : previewUrls) {
            if (url != null) {
                urls.add(url);
            }
        }
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PreviewPage page = new PreviewPage(context);
        container.addView(page);
        Glide.with(context).load(urls.get(position)).into(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (indicator != null) {
            for (int i = 0; i < indicator.getChildCount(); i++) {
                indicator.getChildAt(i).setSelected(i == position);
            }
        }
    }
}
