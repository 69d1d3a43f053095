package com.video.lizhi.utils;

import com.nextjoy.library.util.FileUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Copies files into the app's folders, lists and deletes them.
 */
public class CopyFolderUtils {

    /**
     * Copies from to the file to, replacing it. Returns false when the copy fails.
     */
    public static boolean copyFile(String from, String to) {
        try (Source source = Okio.source(new File(from)); BufferedSink sink = Okio.buffer(Okio.sink(new File(to)))) {
            sink.writeAll(source);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the folder dir with everything inside it.
     */
    public static void deleteDirectory(String dir) {
        FileUtil.deleteDir(dir);
    }

    /**
     * The files (not the folders) directly in dir, sorted by name; null when dir is not a readable
     * folder (e.g. not yet created).
     */
    public static List<File> scanFolder(String dir) {
        File[] files = new File(dir).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile();
            }
        });
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }
}
