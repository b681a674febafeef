package app.options;

/** Told which value the user picked, as the string the list holds; true when it was taken. */
public interface SelectionListener {
    boolean onValueSelected(String value);
}
