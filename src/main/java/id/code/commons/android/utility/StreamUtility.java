/*
 * Static helpers that read or write whole text files, streams and raw resources, with a close
 * helper that absorbs errors so that finally blocks do not replace the real result or exception.
 */
package id.code.commons.android.utility;

import android.content.res.Resources;
import android.support.annotation.RawRes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class StreamUtility {
    /**
     * Null is accepted and an IOException from close is dropped.
     */
    public static void close(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
    }

    public static String getResourceRawString(Resources resources, @RawRes int resId) throws IOException {
        return StreamUtility.readAllText(resources.openRawResource(resId));
    }

    public static String readAllText(String filePath) throws IOException {
        // The stream opened here is closed by the InputStream overload.
        return readAllText(new FileInputStream(filePath));
    }

    /**
     * Uses the platform default charset, and every line, the last included, is ended with "\r\n",
     * so "a\nb" becomes "a\r\nb\r\n" and an empty stream gives "". The input stream is closed
     * through the reader even when reading fails.
     */
    public static String readAllText(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder text = new StringBuilder();

        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                text.append(line);
                text.append('\r');
                text.append('\n');
            }
        } finally {
            StreamUtility.close(bufferedReader);
        }

        return text.toString();
    }

    /**
     * append true adds to the end of an existing file; false truncates it first. Text is written
     * in the platform default charset, and closing the writer flushes its buffer.
     */
    public static void writeAllText(String filePath, String contents, boolean append) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, append)));

        try {
            writer.write(contents);
        } finally {
            StreamUtility.close(writer);
        }
    }
}
