// Stand-in for DKVideoPlayer's com.dueeeke.videoplayer.player.PlayerFactory (which decoder a VideoView would use).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
