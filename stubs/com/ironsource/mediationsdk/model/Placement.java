// Stand-in for IronSource's Placement: an ad placement by name.
package com.ironsource.mediationsdk.model;

public class Placement {
    public final String name;

    public Placement(String name) {
        this.name = name;
    }

    public Placement(Placement other) {
        this.name = other.name;
    }
}
