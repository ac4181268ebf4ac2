// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.plugin;

/**
 * "位置": the device location and the map service can't be had here, so a tap only says so.
 */
public class DefaultLocationPlugin extends UnavailablePlugin {

    public DefaultLocationPlugin() {
        super(android.R.drawable.ic_menu_mylocation, "位置");
    }
}
