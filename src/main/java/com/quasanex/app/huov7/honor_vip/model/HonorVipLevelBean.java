/*
 * Defines fifteen fixed VIP levels as parallel static arrays and turns them into beans, one per
 * level, each carrying its level number, label, experience figure and damping value. getList reads
 * index i of every array, so the arrays must keep the same length and order. getHonorVipLevelDes
 * reads a separate label array that drops the Lv suffix.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;
import java.util.List;

public class HonorVipLevelBean {
    private String LevelDes;
    private int level;
    private int exp;
    private int dampingValue;

    static int[] levels = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    static String[] levelDesList = {"青铜Ⅲ(Lv1)",
            "青铜Ⅱ(Lv2)",
            "青铜Ⅰ(Lv3)",
            "白银Ⅲ(Lv4)",
            "白银Ⅱ(Lv5)",
            "白银Ⅰ(Lv6)",
            "黄金Ⅲ(Lv7)",
            "黄金Ⅱ(Lv8)",
            "黄金Ⅰ(Lv9)",
            "铂金Ⅲ(Lv10)",
            "铂金Ⅱ(Lv11)",
            "铂金Ⅰ(Lv12)",
            "钻石Ⅲ(Lv13)",
            "钻石Ⅱ(Lv14)",
            "钻石Ⅰ(Lv15)"
    };
    static String[] levelDesNoLvList = {"青铜Ⅲ",
            "青铜Ⅱ",
            "青铜Ⅰ",
            "白银Ⅲ",
            "白银Ⅱ",
            "白银Ⅰ",
            "黄金Ⅲ",
            "黄金Ⅱ",
            "黄金Ⅰ",
            "铂金Ⅲ",
            "铂金Ⅱ",
            "铂金Ⅰ",
            "钻石Ⅲ",
            "钻石Ⅱ",
            "钻石Ⅰ"
    };
    static int[] expList = {1, 20, 50, 100, 300, 500, 800, 1200, 2000, 3000, 5000, 10000, 20000, 30000, 50000};
    static int[] dapmingValueList = {2, 5, 10, 20, 40, 60, 80, 100, 200, 300, 500, 800, 1200, 1600, 2000};

    public static List<HonorVipLevelBean> getList() {
        List<HonorVipLevelBean> list = new ArrayList<>();
        // The bound 15 is a literal rather than an array length, so adding a level means changing
        // it as well; index 0 yields level 1, label 青铜Ⅲ(Lv1), exp 1 and damping 2.
        for (int i = 0; i < 15; i++) {
            HonorVipLevelBean levelBean = new HonorVipLevelBean();
            levelBean.setLevel(levels[i]);
            levelBean.setLevelDes(levelDesList[i]);
            levelBean.setExp(expList[i]);
            levelBean.setDampingValue(dapmingValueList[i]);
            list.add(levelBean);
        }

        return list;
    }

    /**
     * Takes a zero-based index, not a level number: 0 returns 青铜Ⅲ and 14 returns 钻石Ⅰ. Passing the
     * level value 15 directly is out of range and throws ArrayIndexOutOfBoundsException.
     */
    public static String getHonorVipLevelDes(int honorVipLevel) {
        return levelDesNoLvList[honorVipLevel];
    }

    public int getDampingValue() {
        return dampingValue;
    }

    public int getExp() {
        return exp;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelDes() {
        return LevelDes;
    }

    public void setDampingValue(int dampingValue) {
        this.dampingValue = dampingValue;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelDes(String levelDes) {
        LevelDes = levelDes;
    }
}
