// Stand-in for banner 1.4's com.youth.banner.listener.OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index in the list given to setImages of the page that was tapped. */
    void OnBannerClick(int position);
}
