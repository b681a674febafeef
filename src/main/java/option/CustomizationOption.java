package option;

/** An option shown as a tile of an option grid. */
public interface CustomizationOption {
    String getTitle();
}
