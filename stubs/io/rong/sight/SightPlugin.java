// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.sight;

import io.rong.imkit.plugin.UnavailablePlugin;

/**
 * "小视频": the camera recorder can't be had here, so a tap only says so.
 */
public class SightPlugin extends UnavailablePlugin {

    public SightPlugin() {
        super(android.R.drawable.ic_menu_camera, "小视频");
    }
}
