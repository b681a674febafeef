/*
 * Shows a confirmation dialog whose custom title carries a message string and whose body holds
 * positive, negative and a third clickable view, then reports the outcome through a DialogListener
 * when the dialog is dismissed. Callers set messageRes, listener and the show flags before the
 * dialog is built. onCreateDialog looks the buttons up and then applies the flags through
 * updateButtonVisibility. The value passed on dismissal is whatever result holds at that moment,
 * which is false unless something has set it.
 */
package app.settings.icon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import wallpaper.util.DrawableUnwrapper;

public class ApplyDialogFragment extends DialogFragment {
    public Button negativeButton;
    public Button positiveButton;
    public boolean showNegative = true;
    public boolean showPositive = true;

    public int messageRes;
    public DialogListener listener;
    public boolean result;

    /**
     * Retaining the instance keeps listener, messageRes and the flags across configuration
     * changes, since they are plain fields and are not saved in a bundle.
     */
    public ApplyDialogFragment() {
        setRetainInstance(true);
    }

    /**
     * The buttons are null until onCreateDialog runs, so an earlier call only leaves the flags for
     * that method to apply at its end.
     */
    public final void updateButtonVisibility() {
        if (this.positiveButton != null) {
            this.positiveButton.setVisibility(this.showPositive ? View.VISIBLE : View.GONE);
        }
        if (this.negativeButton != null) {
            Button button = this.negativeButton;
            boolean show = this.showNegative;
            button.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        super.onCreateDialog(bundle);
        Context context = getContext();
        // The body is inflated through a themed wrapper around the activity, while the title below
        // uses the plain context. The builder gets the same theme resource.
        View inflate = View.inflate(new ContextThemeWrapper(getActivity(), 2132017569), 2131558663, null);
        DrawableUnwrapper.setClipToOutlineEnabled(inflate.findViewById(2131362486));
        View inflate2 = View.inflate(context, 2131558664, null);
        ((TextView) inflate2.findViewById(2131362487)).setText(this.messageRes);
        AlertDialog create = new AlertDialog.Builder(context, 2132017569).setCustomTitle(inflate2).setView(inflate).create();
        this.positiveButton = inflate.findViewById(2131363905);
        this.positiveButton.setOnClickListener(new app.clicks.ClickHandler(this, 12));
        this.negativeButton = inflate.findViewById(2131363908);
        this.negativeButton.setOnClickListener(new com.android.customization.picker.theme.o_2(this, 13));
        inflate.findViewById(2131363901).setOnClickListener(new com.android.customization.picker.theme.ActionClickListener(this, 13));
        updateButtonVisibility();
        return create;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // With no listener the dismissal is not reported at all.
        if (this.listener != null) {
            this.listener.onConfirmed(this.result);
        }
    }
}
