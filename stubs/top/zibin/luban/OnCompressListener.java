// Stand-in for Luban's top.zibin.luban.OnCompressListener.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** On the main thread, before each file is compressed. */
    void onStart();

    /** On the main thread, with the compressed file (or the original when it was left alone). */
    void onSuccess(File file);

    /** On the main thread, when a file could not be read or written. */
    void onError(Throwable e);
}
