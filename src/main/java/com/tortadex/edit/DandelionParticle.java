package com.tortadex.edit;

/** The edit sheet's callback object for its list adapter; it keeps the sheet it serves. */
public final class DandelionParticle {
    public final EditDialogFragment fragment;

    public DandelionParticle(EditDialogFragment fragment) {
        this.fragment = fragment;
    }
}
