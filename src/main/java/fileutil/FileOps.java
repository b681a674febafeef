package fileutil;

import java.io.File;
import java.io.IOException;

/**
 * Utility methods built on top of {@link File}.
 */
public final class FileOps {

    /**
     * Renames a file, deleting the old file if it exists.
     *
     * @throws IOException if unable to delete the oldFile or if after deletion (if any), the
     * renameTo operation fails
     */
    public final void renameFile(File from, File to) {
        // The target is removed first so that an existing file does not make renameTo fail. A
        // missing target is fine.
        deleteFile(to);
        // A failure throws IOException unchecked, although the method declares no throws.
        if (!from.renameTo(to)) {
            throw sneakyThrow(new IOException("failed to rename " + from + " to " + to));
        }
    }

    /**
     * Succeeds when the file is gone afterwards, including when it never existed. Otherwise it
     * throws an undeclared IOException.
     */
    public final void deleteFile(File f) {
        // If delete() fails, make sure it's because the file didn't exist!
        if (f.delete() || !f.exists()) return;
        throw sneakyThrow(new IOException("failed to delete " + f));
    }

    /**
     * Recursively removes the contents of a directory
     *
     * @throws IOException if the directory can't be listed or an entry can't be deleted
     */
    public final void deleteRecursively(File dir) throws IOException {
        // Deletes only the contents; dir itself remains. A null listing means dir is not a
        // directory or cannot be read.
        File[] children = dir.listFiles();
        if (children == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File child : children) {
            // Subdirectories are emptied first because delete() fails on a non-empty directory.
            // The first failure stops the walk and leaves the remaining entries.
            if (child.isDirectory()) {
                deleteRecursively(child);
            }
            if (!child.delete()) {
                throw new IOException("failed to delete " + child);
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the checked exception passes the
        // compiler. It never returns.
        throw (T) thrown;
    }

    public static final FileOps INSTANCE = new FileOps();
}
