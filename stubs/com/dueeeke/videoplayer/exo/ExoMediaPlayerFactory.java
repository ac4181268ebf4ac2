// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory (ExoPlayer as decoder; nothing decodes here).
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }
}
