// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.callkit;

import io.rong.imkit.plugin.UnavailablePlugin;

/**
 * "语音通话": the audio call service (RongCallKit) can't be had here, so a tap only says so.
 */
public class AudioPlugin extends UnavailablePlugin {

    public AudioPlugin() {
        super(android.R.drawable.ic_menu_call, "语音通话");
    }
}
