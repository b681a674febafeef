package com.welrovan.os14.launcher;

/** Told when the user's prime (paid) state changes. */
public interface PrimeListener {
    void onPrimeChanged(boolean prime);
}
