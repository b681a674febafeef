package render;

import java.io.Serializable;

/** Draws one layer of a frame widget; kept in a widget's saved item list by its class name. */
public interface FrameDrawer extends Serializable {
}
