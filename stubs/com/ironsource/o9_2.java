// Stand-in for IronSource's native-ad holder, as the code names it: F() asks for a new ad, which never loads here.
package com.ironsource;

public class o9_2 {
    public void F() {
    }
}
