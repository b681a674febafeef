package state;

/** The state of a wallpaper load: 2 means the load succeeded (RunnableTask then enables the picker's set button). */
public final class StateHolder {
    public int state;
}
