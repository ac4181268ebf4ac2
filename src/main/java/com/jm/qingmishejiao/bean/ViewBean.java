/*
 * Describes one image, and optionally a video, for the preview library through IThumbViewInfo,
 * carrying the thumbnail's starting bounds. The Parcel code writes and reads url, bounds and
 * videoUrl in the same order.
 */
package com.jm.qingmishejiao.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ViewBean implements IThumbViewInfo {
    private String url;
    private Rect mBounds;//缩略图初始范围
    private String videoUrl;

    public ViewBean(String url) {
        this.url = url;
    }

    /**
     * Argument order is video first, then image url, the reverse of the field order.
     */
    public ViewBean(String videoUrl,String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Rect is itself Parcelable, so it is nested here; reading passes Rect's class loader so
        // it can be rebuilt.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.videoUrl);
    }

    protected ViewBean(Parcel in) {
        this.url = in.readString();
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }

    public static final Parcelable.Creator<ViewBean> CREATOR = new Parcelable.Creator<ViewBean>() {
        @Override
        public ViewBean createFromParcel(Parcel source) {
            return new ViewBean(source);
        }

        @Override
        public ViewBean[] newArray(int size) {
            return new ViewBean[size];
        }
    };
}
