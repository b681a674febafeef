// Stand-in for IronSource's LevelPlayRewardedVideoListener (the stand-in never calls it: no reward ever comes).
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayRewardedVideoListener {
}
