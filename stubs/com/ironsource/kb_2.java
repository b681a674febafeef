// Stand-in for IronSource's default managers configuration, as the code names it: it holds no settings.
package com.ironsource;

public class kb_2 {
}
