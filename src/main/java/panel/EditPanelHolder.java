package panel;

/** Holds the effect editor whose panel is refreshed after an edit. */
public class EditPanelHolder {
    public final Object editor;

    public EditPanelHolder(Object editor) {
        this.editor = editor;
    }
}
