package adjust;

import android.widget.TextView;

/** A slider panel: its controller takes the level (-1..1) and its label shows it. */
public class ValueHost {
    public Controller controller;
    public final Binding binding = new Binding();

    public interface Controller {
        void setLevel(float level);
    }

    public static class Binding {
        public TextView valueText;
    }
}
