/*
 * Reads a whole asset file as UTF-8 text, returning null if the file cannot be opened or read.
 */
package base.io;

import android.content.Context;

import java.io.*;

public class FileUtils {

    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isRatingSupported() {
        return true;
    }
}
