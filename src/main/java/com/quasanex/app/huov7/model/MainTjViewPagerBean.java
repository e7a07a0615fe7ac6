/*
 * Holds two game lists, newGames and rmdGames, each null until its setter runs.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MainTjViewPagerBean {

    private List<GameBean> newGames;
    private List<GameBean> rmdGames;

    public List<GameBean> getNewGames() {
        return newGames;
    }

    public void setNewGames(List<GameBean> newGames) {
        this.newGames = newGames;
    }

    public List<GameBean> getRmdGames() {
        return rmdGames;
    }

    public void setRmdGames(List<GameBean> rmdGames) {
        this.rmdGames = rmdGames;
    }


}
