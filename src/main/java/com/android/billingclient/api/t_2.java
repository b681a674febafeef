package com.android.billingclient.api;

/** The advertising id read from the Play services identifier service. */
public class t_2 {
    public final String a;

    public t_2(String id) {
        this.a = id;
    }
}
