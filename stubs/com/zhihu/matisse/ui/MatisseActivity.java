// Stand-in for Matisse's com.zhihu.matisse.ui.MatisseActivity (the gallery grid): returns a choice at once, without a grid.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Chooses without showing anything: the Uris given in {@link #EXTRA_SOURCE}, else the newest
 * files of the wanted types in the picture folder (the system property {@code matisse.dir}, else
 * the public Pictures folder), at most the number the caller allows. Returns them as RESULT_OK,
 * or RESULT_CANCELED with no data when there is nothing to choose.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    /** ArrayList of Uri: what the chooser returns, in place of looking in the picture folder. */
    public static final String EXTRA_SOURCE = "extra_source";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int max = Math.max(1, intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1));
        Set<MimeType> types = EnumSet.noneOf(MimeType.class);
        List<String> typeNames = intent.getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (typeNames != null) {
            for (String name : typeNames) {
                types.add(MimeType.valueOf(name));
            }
        } else {
            types.addAll(MimeType.ofAll());
        }

        ArrayList<Uri> chosen = new ArrayList<>();
        List<Uri> given = intent.getParcelableArrayListExtra(EXTRA_SOURCE);
        if (given != null) {
            chosen.addAll(given.subList(0, Math.min(max, given.size())));
        } else {
            for (File file : filesIn(pictureFolder(), types)) {
                if (chosen.size() >= max) {
                    break;
                }
                chosen.add(Uri.fromFile(file));
            }
        }

        if (chosen.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : chosen) {
                // A file Uri gives its path; any other Uri is returned as its text.
                paths.add("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            }
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, chosen);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private static File pictureFolder() {
        String folder = System.getProperty("matisse.dir");
        if (folder != null && !folder.isEmpty()) {
            return new File(folder);
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** The folder's files of the given types, newest first. */
    private static List<File> filesIn(File folder, Set<MimeType> types) {
        List<File> files = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all == null) {
            return files;
        }
        for (File file : all) {
            if (!file.isFile()) {
                continue;
            }
            for (MimeType type : types) {
                if (type.matchesFileName(file.getName())) {
                    files.add(file);
                    break;
                }
            }
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return files;
    }
}
