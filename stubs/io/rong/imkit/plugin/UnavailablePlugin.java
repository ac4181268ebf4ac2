// Stand-in for RongCloud IM (io.rong.*), which no registry serves: in-memory service and UI kit.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import io.rong.imkit.RongExtension;

/**
 * A "+" panel entry whose service can't be had here: it shows its icon and title, and a tap only
 * says "&lt;title&gt;暂不可用".
 */
public abstract class UnavailablePlugin implements IPluginModule {

    private final int iconId;
    private final String title;

    protected UnavailablePlugin(int iconId, String title) {
        this.iconId = iconId;
        this.title = title;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getDrawable(iconId);
    }

    @Override
    public String obtainTitle(Context context) {
        return title;
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        Toast.makeText(extension.getContext(), title + "暂不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
