/*
 * Lets GameViewUtil handle any row or card alike by asking it only for its BaseGameDownModel.
 */
package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.down.BaseGameDownModel;

/**
 * A game row or card with a download button: GameViewUtil reads the game's download model from
 * it to start, pause or install the game.
 */
public interface IGameLayout {

    BaseGameDownModel getBaseGameDownModel();
}
