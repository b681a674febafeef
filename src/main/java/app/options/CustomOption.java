package app.options;

/** An option of a customization picker: its title, and whether it is the one in use for the given manager. */
public interface CustomOption<M> {
    String getTitle();

    boolean isActive(M manager);
}
