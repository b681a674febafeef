/*
 * Turns each NodeBean from the presenter's filtered stream into an IconBackOption and appends it
 * to the presenter's options.
 */
package app.iconback;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class NodeBeanConsumer implements Consumer {
    public final IconBackPresenter presenter;

    public NodeBeanConsumer(IconBackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object node) {
        NodeBean entry = (NodeBean) node;
        IconMarkBean bean = (IconMarkBean) entry.getResources();
        // Writes the preview URL into the bean itself, and the new option then carries that bean.
        bean.previewUrl = entry.getPreview();
        presenter.options.add(new IconBackOption(entry.getName(), bean));
    }
}
