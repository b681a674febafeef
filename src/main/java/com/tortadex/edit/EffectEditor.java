package com.tortadex.edit;

/** The live effect editor; its settings panel is refreshed after each edit. */
public class EffectEditor {
    public Object panel;
}
