package preview;

import android.content.Context;
import android.widget.ImageView;

/** One page of the theme preview pager: a centred preview image. */
public class PreviewPage extends ImageView {
    public PreviewPage(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
