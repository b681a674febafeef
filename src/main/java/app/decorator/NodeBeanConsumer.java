/*
 * Turns each received NodeBean into an IconDecOption and appends it to the owner's optionPairs
 * list. The bean's resources must be an IconMarkBean, and its preview URL is written onto that
 * same object before the option is built.
 */
package app.decorator;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class NodeBeanConsumer implements Consumer<NodeBean> {


    public final ViewState owner;

    public NodeBeanConsumer(ViewState acti) {
        owner = acti;
    }

    @Override
    public final void accept(NodeBean bean) {
        ViewState iconDecorView = owner;
        IconMarkBean iconMarkBean = (IconMarkBean) bean.getResources();
        iconMarkBean.previewUrl = bean.getPreview();
        IconDecOption iconDecOption = new IconDecOption(bean.getName(), iconMarkBean);
        iconDecorView.optionPairs.add(iconDecOption);
    }
}
