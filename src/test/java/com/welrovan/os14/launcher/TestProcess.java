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

    /** After the process was ended (ShadowProcess only records it): also drops the preferences in memory and the provider. */
    public static void restartAfterKill() throws Exception {
        reset();
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        org.robolectric.Robolectric.setupContentProvider(LauncherProvider.class, "com.welrovan.os14.launcher.settings");
    }
}
