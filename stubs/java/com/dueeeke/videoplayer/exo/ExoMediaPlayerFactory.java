/*
 * Stand-in for DKPlayer's ExoPlayer factory: only names the ExoPlayer engine; the stand-in
 * VideoView decodes nothing.
 */
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {

    public static ExoMediaPlayerFactory create(Context context) {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public String getEngineName() {
        return "exo";
    }
}
