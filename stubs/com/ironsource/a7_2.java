// Stand-in for an IronSource internal web-view controller, as the code names it; its UI never loads.
package com.ironsource;

public class a7_2 {
    public void onUIReady() {
    }
}
