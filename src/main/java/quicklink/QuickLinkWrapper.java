package quicklink;

/** The quick-settings icons a theme preview shows, by drawable name. */
public final class QuickLinkWrapper {
    public static final String[] iconNames = {
            "ic_wifi_signal_3", "ic_qs_bluetooth_on", "ic_qs_dnd", "ic_qs_flashlight",
            "ic_qs_auto_rotate", "ic_qs_airplane", "ic_signal_cellular_3_4_bar", "ic_battery_80_24dp"};

    private QuickLinkWrapper() {
    }
}
