// Stand-in for IronSource's ErrorBuilder.
package com.ironsource.mediationsdk.utils;

import com.ironsource.mediationsdk.logger.IronSourceError;

public final class ErrorBuilder {
    private ErrorBuilder() {
    }

    public static IronSourceError buildInitFailedError(String reason, String adUnit) {
        return new IronSourceError(508, adUnit + " - " + reason);
    }
}
