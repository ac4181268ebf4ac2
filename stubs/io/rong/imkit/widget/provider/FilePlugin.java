// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.UnavailablePlugin;

/**
 * "文件": the file upload service can't be had here, so a tap only says so.
 */
public class FilePlugin extends UnavailablePlugin {

    public FilePlugin() {
        super(android.R.drawable.ic_menu_upload, "文件");
    }
}
