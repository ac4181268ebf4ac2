// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.callkit;

import io.rong.imkit.plugin.UnavailablePlugin;

/**
 * "视频通话": the video call service (RongCallKit) can't be had here, so a tap only says so.
 */
public class VideoPlugin extends UnavailablePlugin {

    public VideoPlugin() {
        super(android.R.drawable.ic_menu_camera, "视频通话");
    }
}
