package selectormodel;

import java.util.ArrayList;

/** A folder of pictures in the image selector: its name and its pictures, newest first. */
public class ImageEntry {
    public final String name;
    public final ArrayList images = new ArrayList();

    public ImageEntry(String name) {
        this.name = name;
    }
}
