package com.fenbevio.iskilibrary.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Text files in folders of the app's internal storage.
 */
public class InternalStorageModule {

    /**
     * Returns the content, or null if there is no such file.
     */
    public static String openFile(Context context, String folderName, String fileName) {
        final File file = new File(new File(context.getFilesDir(), folderName), fileName);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFile(Context context, String folderName, String fileName, String content) {
        final File folder = new File(context.getFilesDir(), folderName);
        folder.mkdirs();
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(folder, fileName))) {
            fileOutputStream.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Names of the files in the folder, or null if there is no such folder.
     */
    public static String[] listFiles(Context context, String folderName) {
        return new File(context.getFilesDir(), folderName).list();
    }

    /**
     * Names of the files in the folder, the most recently modified first; null if there is no such folder.
     */
    public static String[] listFilesByLastModified(Context context, String folderName) {
        final File[] files = new File(context.getFilesDir(), folderName).listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        final String[] fileNames = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            fileNames[i] = files[i].getName();
        }
        return fileNames;
    }

    /**
     * Deletes the file at the path ("folder/file") under the internal storage.
     */
    public static boolean delete(Context context, String path) {
        return new File(context.getFilesDir(), path).delete();
    }
}
