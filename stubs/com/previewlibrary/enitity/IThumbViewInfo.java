// Stand-in for PreviewImage's com.previewlibrary.enitity.IThumbViewInfo (one picture to preview).
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** The picture's address. */
    String getUrl();

    /** Where the thumbnail sat on screen (for the zoom-in animation), or null. */
    Rect getBounds();

    /** The video's address when the picture is a video's cover, else null. */
    String getVideoUrl();
}
