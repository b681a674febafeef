// Stand-in for IronSource's OfferwallListener (the stand-in never calls it).
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
}
