package com.welrovan.os14.launcher;

/** What a new process starts without: the tests that start the launcher call it first. */
public final class TestProcess {
    private TestProcess() {
    }

    /** Drops the launcher's app state of an earlier test, so the next start builds its own. */
    public static void reset() throws Exception {
        java.lang.reflect.Field instance = LauncherAppState.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
