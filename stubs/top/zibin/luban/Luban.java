// Stand-in for Luban (top.zibin.luban.Luban): writes a smaller JPEG copy of each picture.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Each picture is decoded with a power-of-two inSampleSize chosen from its long side (as Luban
 * does: pictures up to 1664 px keep their size, larger ones are scaled towards 1280 px) and
 * written as a JPEG at quality 60 into the target folder under a new name. A file the filter
 * refuses, or one no bigger than ignoreBy KB, is passed on as it is.
 */
public class Luban {

    private static final int QUALITY = 60;
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        /** A list of paths (String) or files (File). */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    load((String) item);
                } else if (item instanceof File) {
                    load((File) item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
                }
            }
            return this;
        }

        /** Files of this many KB or less are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreKb = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears of each file on the main thread. */
        public void launch() {
            final List<String> work = new ArrayList<>(paths);
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener callback = listener;
            for (final String path : work) {
                EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onStart();
                                }
                            }
                        });
                        try {
                            final File result = compress(path);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSuccess(result);
                                    }
                                }
                            });
                        } catch (final IOException | RuntimeException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(e);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        /** Compresses every file on the calling thread and returns the results in order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (String path : paths) {
                results.add(compress(path));
            }
            return results;
        }

        private File compress(String path) throws IOException {
            if (TextUtils.isEmpty(path)) {
                throw new IOException("no picture path");
            }
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (!source.isFile()) {
                throw new IOException("picture not found: " + path);
            }
            if (ignoreKb > 0 && source.length() <= ((long) ignoreKb << 10)) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            // Unlike Luban, which turns a JPEG upright by its EXIF orientation before writing it,
            // this stub writes the decoded pixels as they are, so a photo stored turned may come
            // out turned.
            File target = targetFile();
            OutputStream out = new FileOutputStream(target);
            try {
                // Luban can write a PNG to keep transparency when focusAlpha is set; this stub has
                // no such option and always writes JPEG, so transparent areas are lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private File targetFile() throws IOException {
            File dir;
            if (!TextUtils.isEmpty(targetDir)) {
                dir = new File(targetDir);
            } else {
                // Luban uses only the external cache folder and has no default folder when that is
                // missing; this stub falls back to the app's internal cache instead.
                File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
                dir = new File(cache, DEFAULT_DISK_CACHE_DIR);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make folder " + dir);
            }
            return new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
        }
    }

    /** Luban's choice of inSampleSize, rounded to the power of two BitmapFactory uses. */
    static int sampleSize(int width, int height) {
        width = width % 2 == 1 ? width + 1 : width;
        height = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        if (longSide <= 0) {
            return 1;
        }
        double scale = (double) shortSide / longSide;
        int size;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                size = 1;
            } else if (longSide < 4990) {
                size = 2;
            } else if (longSide < 10240) {
                size = 4;
            } else {
                size = Math.max(1, longSide / 1280);
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            size = Math.max(1, longSide / 1280);
        } else {
            size = (int) Math.ceil(longSide / (1280.0 / scale));
        }
        int power = 1;
        while (power * 2 <= size) {
            power *= 2;
        }
        return power;
    }
}
