package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;

import java.util.Collections;

/** Window layout of a device without window extensions (stands in for androidx.window's): no display features. */
public final class ExtensionWindowBackendApi0 {
    private ExtensionWindowBackendApi0() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Consumer<?> callback) {
        ((Consumer<Object>) callback).accept(Collections.emptyList());
    }
}
