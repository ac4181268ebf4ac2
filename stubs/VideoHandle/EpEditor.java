// Stand-in for EpMedia's VideoHandle.EpEditor: there is no ffmpeg here, so an edit writes the video unchanged.
package VideoHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * exec copies the input video to the output path as it is (no re-encoding, no scaling) and
 * reports onProgress(1) and onSuccess, or onFailure when the input cannot be read or the output
 * not written. Like the library it blocks the calling thread and calls the listener from it.
 */
public class EpEditor {

    private EpEditor() {
    }

    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener onEditorListener) {
        File in = new File(epVideo.getVideoPath());
        File out = new File(outputOption.outPath);
        try {
            if (!in.isFile()) {
                throw new IOException("no video at " + in);
            }
            File dir = out.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make folder " + dir);
            }
            InputStream input = new FileInputStream(in);
            try {
                OutputStream output = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    output.close();
                }
            } finally {
                input.close();
            }
        } catch (IOException e) {
            if (onEditorListener != null) {
                onEditorListener.onFailure();
            }
            return;
        }
        if (onEditorListener != null) {
            onEditorListener.onProgress(1f);
            onEditorListener.onSuccess();
        }
    }

    /** Where the edited video goes. */
    public static class OutputOption {

        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }
}
