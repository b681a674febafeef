package actionbar;

/** The buttons of the picker's bottom action bar. */
public enum ActionBarButton {
    EDIT,
    APPLY_TEXT
}
