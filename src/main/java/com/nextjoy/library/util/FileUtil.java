package com.nextjoy.library.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Deletes the file or folder at path, with everything inside it.
     */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
