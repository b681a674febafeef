// Stand-in for an IronSource internal ad-unit key, as the code names it.
package com.ironsource;

public final class t_2 {
}
