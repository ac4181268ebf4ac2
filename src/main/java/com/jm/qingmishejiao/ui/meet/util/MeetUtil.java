/*
 * Opens the image preview screen for a list of pictures, and turns image URL strings into the
 * ViewBean items that screen takes.
 */
package com.jm.qingmishejiao.ui.meet.util;

import android.app.Activity;
import android.content.Context;

import com.jm.qingmishejiao.bean.ViewBean;
import com.jm.qingmishejiao.utils.xp.XPBaseUtil;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class MeetUtil extends XPBaseUtil {

    private Context context;

    public MeetUtil(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * context must be an Activity or the cast throws; position is the index shown first, with a
     * dot indicator and dragging disabled.
     */
    public void previewImg(List<ViewBean> img, int position) {
        GPreviewBuilder.from((Activity) context)
                .setData(img)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot).start();
    }

    /**
     * Wraps each string in order; an empty list gives an empty result, and a null list throws.
     */
    public List<ViewBean> requestPhotoList(List<String> imgs) {
        List<ViewBean> photoData = new ArrayList<>();
        for (String img : imgs) {
            photoData.add(new ViewBean(img));
        }
        return photoData;
    }

}
