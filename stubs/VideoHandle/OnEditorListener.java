// Stand-in for EpMedia's VideoHandle.OnEditorListener (what a video edit reports).
package VideoHandle;

public interface OnEditorListener {

    void onSuccess();

    void onFailure();

    /** progress: 0 to 1. */
    void onProgress(float progress);
}
