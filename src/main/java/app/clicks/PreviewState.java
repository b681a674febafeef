package app.clicks;

import android.view.SurfaceView;
import android.view.ViewGroup;

import gridoptions.GridSaveTask;


/**
 * Maintains the state of the grid preview in the grid picker screen.
 */
public final class PreviewState {
    public Object container;
    public Object manager;
    public Object previewCallback;
    public Object previewView;
    public Object selectedOption;

    /**
     * All fields start null.
     */
    public PreviewState() {
        manager = null;
        container = null;
        previewView = null;
        selectedOption = null;
        previewCallback = null;
    }

    /**
     * Constructor from previous state to carry over data.
     *
     * @param other the instance to read data from.
     */
    public PreviewState(final PreviewState other) {
        // A null source leaves every field null.
        if (other == null) {
            return;
        }
        this.manager = (GridSaveTask) other.manager;
        this.container = (ViewGroup) other.container;
        previewView = (SurfaceView) other.previewView;
        selectedOption = other.selectedOption;
        previewCallback = (PreviewSurfaceCallback) other.previewCallback;
    }

    public PreviewState(
            final GridSaveTask manager, final ViewGroup container) {
        // previewView, previewCallback and selectedOption stay null until applySelectedOption
        // fills them.
        this.manager = manager;
        this.container = container;
    }
}
