package id.code.commons.android.utility;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Paths and files inside the application's own storage.
 */
public class StorageUtility {

    private StorageUtility() {
    }

    /**
     * The application's cache directory.
     */
    public static File getCachePath(Context context) {
        return context.getCacheDir();
    }

    /**
     * Directory for temporary files, "temp" inside the cache directory.
     */
    public static File getTempPath(Context context) {
        return new File(getCachePath(context), "temp");
    }

    public static File combinePath(String path, String child) {
        return new File(path, child);
    }

    /**
     * Creates the parent directories and the empty file when they are missing, and returns the
     * same file.
     */
    public static File createFile(File file) throws IOException {
        final File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists())
            throw new IOException("Cannot create directory " + parent);
        if (!file.exists() && !file.createNewFile() && !file.exists())
            throw new IOException("Cannot create file " + file);
        return file;
    }

    /**
     * Null-safe; returns true only when a file was removed.
     */
    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    /**
     * Deletes the file only when it lies inside getTempPath, so files picked from the gallery are
     * never removed.
     */
    public static boolean deleteIfFileIsTemporary(Context context, File file) {
        if (file == null)
            return false;
        try {
            final String tempPath = getTempPath(context).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(tempPath) && file.delete();
        } catch (IOException e) {
            return false;
        }
    }
}
