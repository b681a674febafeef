/*
 * Accepts file names that start with a fixed, case-sensitive prefix, and ignores the directory
 * argument.
 */
package app.resize.state;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFilter(final String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(final File file, final String filename) {
        return filename.startsWith(prefix);
    }

}
