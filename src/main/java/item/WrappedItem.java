package item;

import render.FrameDrawer;

/** An empty entry that starts a wrapped item list; it draws nothing. */
public final class WrappedItem extends FrameDrawer {
}
