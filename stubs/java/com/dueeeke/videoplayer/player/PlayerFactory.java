/*
 * Stand-in for DKPlayer's PlayerFactory, the choice of decoding engine handed to
 * VideoView.setPlayerFactory. The stand-in VideoView decodes nothing, so a factory only names the
 * engine that was chosen (see ExoMediaPlayerFactory, IjkPlayerFactory).
 */
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {

    /** The name of the engine this factory stands for. */
    public abstract String getEngineName();
}
