/*
 * Static tables of per-level VIP rewards for levels 0 to 10. For each activity — login, share,
 * answer, first charge, cloud buy and charge100 — a level has a score amount and an experience
 * amount, and it also has a display rate string. Static initializers fill both maps when the class
 * loads. Each static getter checks the level range and then reads one field from the level's row.
 * A level outside 0 to 10 gives null, while a null argument throws NullPointerException when it is
 * unboxed for the comparison.
 */
package com.quasanex.app.huov7.vip.model;

import java.util.HashMap;
import java.util.Map;

public class VipRuleHelper {


    /**
     * One level's row of amounts; the constructor sets every field and only getters follow, so a
     * row is fixed once built.
     */
    static class VipAddition {
        private Integer level;
        private Integer loginScore;
        private Integer loginExperience;
        private Integer shareScore;
        private Integer shareExperience;

        private Integer answerScore;
        private Integer answerExperience;

        private Integer firstChargeScore;
        private Integer firstChargeExperience;

        private Integer cloudBuyScore;
        private Integer cloudBuyExperience;

        private Integer charge100Score;
        private Integer charge100Experience;


        /**
         * Arguments are positional: the level, then score and experience pairs for login, share,
         * answer, first charge, cloud buy and charge100. Swapping two Integers compiles and
         * silently corrupts the table.
         */
        public VipAddition(Integer level, Integer loginScore, Integer loginExperience,
                           Integer shareScore, Integer shareExperience, Integer answerScore,
                           Integer answerExperience, Integer firstChargeScore, Integer firstChargeExperience,
                           Integer cloudBuyScore, Integer cloudBuyExperience, Integer charge100Score, Integer charge100Experience) {
            this.level = level;
            this.loginScore = loginScore;
            this.loginExperience = loginExperience;
            this.shareScore = shareScore;
            this.shareExperience = shareExperience;
            this.answerScore = answerScore;
            this.answerExperience = answerExperience;
            this.firstChargeScore = firstChargeScore;
            this.firstChargeExperience = firstChargeExperience;
            this.cloudBuyScore = cloudBuyScore;
            this.cloudBuyExperience = cloudBuyExperience;
            this.charge100Score = charge100Score;
            this.charge100Experience = charge100Experience;
        }

        public Integer getAnswerExperience() {
            return answerExperience;
        }

        public Integer getAnswerScore() {
            return answerScore;
        }

        public Integer getCharge100Experience() {
            return charge100Experience;
        }

        public Integer getCharge100Score() {
            return charge100Score;
        }

        public Integer getCloudBuyExperience() {
            return cloudBuyExperience;
        }

        public Integer getCloudBuyScore() {
            return cloudBuyScore;
        }

        public Integer getFirstChargeExperience() {
            return firstChargeExperience;
        }

        public Integer getFirstChargeScore() {
            return firstChargeScore;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getLoginExperience() {
            return loginExperience;
        }

        public Integer getLoginScore() {
            return loginScore;
        }

        public Integer getShareExperience() {
            return shareExperience;
        }

        public Integer getShareScore() {
            return shareScore;
        }
    }


    /**
     * Keys 0 to 10 each map to one row; the getters call a method straight on get's result, so
     * they rely on every key in that range being present.
     */
    public static Map<Integer, VipAddition> vipAdditionMap = new HashMap<>();

    static {
        // Level 0 gives score with zero experience for each activity, e.g. login 20 score and 0
        // experience.
        vipAdditionMap.put(0, new VipAddition(0, 20, 0, 50, 0,
                100, 0, 100, 0,
                50, 0, 600, 0));
        // Level n's scores equal level 0's times the rate in vipScoreAddtionRate, e.g. level 1
        // login 40 = 20 × 200%, level 5 charge100 1440 = 600 × 240%, level 10 share 150 = 50 ×
        // 300%.
        vipAdditionMap.put(1, new VipAddition(1, 40, 24, 100, 60, 200, 60, 200, 120, 100, 60, 1200, 960));
        vipAdditionMap.put(2, new VipAddition(2, 42, 26, 105, 65, 210, 65, 210, 130, 105, 65, 1260, 1040));
        vipAdditionMap.put(3, new VipAddition(3, 44, 28, 110, 70, 220, 70, 220, 140, 110, 70, 1320, 1120));
        vipAdditionMap.put(4, new VipAddition(4, 46, 30, 115, 75, 230, 75, 230, 150, 115, 75, 1380, 1200));
        vipAdditionMap.put(5, new VipAddition(5, 48, 32, 120, 80, 240, 80, 240, 160, 120, 80, 1440, 1280));
        vipAdditionMap.put(6, new VipAddition(6, 50, 36, 125, 90, 250, 90, 250, 180, 125, 90, 1500, 1440));
        vipAdditionMap.put(7, new VipAddition(7, 52, 40, 130, 100, 260, 100, 260, 200, 130, 100, 1560, 1600));
        vipAdditionMap.put(8, new VipAddition(8, 54, 44, 135, 110, 270, 110, 270, 220, 135, 110, 1620, 1760));
        vipAdditionMap.put(9, new VipAddition(9, 56, 50, 140, 125, 280, 125, 280, 250, 140, 125, 1680, 2000));
        vipAdditionMap.put(10, new VipAddition(10, 60, 60, 150, 150, 300, 150, 300, 300, 150, 150, 1800, 2400));
    }


    /**
     * Display strings, one per level; the percentage matches the score multiple in vipAdditionMap,
     * e.g. level 4 answer 230 = 100 × 230%.
     */
    public static Map<Integer, String> vipScoreAddtionRate = new HashMap<>();

    static {
        vipScoreAddtionRate.put(0, "100%");
        vipScoreAddtionRate.put(1, "200%");
        vipScoreAddtionRate.put(2, "210%");
        vipScoreAddtionRate.put(3, "220%");
        vipScoreAddtionRate.put(4, "230%");
        vipScoreAddtionRate.put(5, "240%");
        vipScoreAddtionRate.put(6, "250%");
        vipScoreAddtionRate.put(7, "260%");
        vipScoreAddtionRate.put(8, "270%");
        vipScoreAddtionRate.put(9, "280%");
        vipScoreAddtionRate.put(10, "300%");
    }


    /**
     * getLoginScore(3) returns 44 and getLoginScore(11) returns null; the range check stops an
     * out-of-range level from reaching the map.
     */
    public static Integer getLoginScore(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getLoginScore();
    }


    /**
     * Experience is 0 at level 0 but still returned, so 0 means "no experience" and null means
     * "level out of range".
     */
    public static Integer getLoginExperience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getLoginExperience();
    }

    public static Integer getShareScore(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getShareScore();
    }


    /**
     * Same check and lookup as the others, e.g. getShareExperience(7) returns 100.
     */
    public static Integer getShareExperience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getShareExperience();
    }

    public static Integer getAnswerScore(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getAnswerScore();
    }


    public static Integer getAnswerExperience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getAnswerExperience();
    }


    /**
     * First-charge score matches answer score at every level, e.g. 220 at level 3.
     */
    public static Integer getFirstChargeScore(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getFirstChargeScore();
    }

    /**
     * Like answer, first-charge experience is double the share experience, e.g. 140 at level 3
     * against 70.
     */
    public static Integer getFirstChargeExperience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getFirstChargeExperience();
    }

    public static Integer getCloudBuyScore(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getCloudBuyScore();
    }

    public static Integer getCloudBuyExperience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getCloudBuyExperience();
    }

    /**
     * Ranges from 600 at level 0 to 1800 at level 10.
     */
    public static Integer getCharge100Score(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getCharge100Score();
    }

    /**
     * From level 7 upward experience exceeds score: level 10 gives 2400 experience against 1800
     * score.
     */
    public static Integer getCharge100Experience(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipAdditionMap.get(vipLevel).getCharge100Experience();
    }

    /**
     * Returns the text with its percent sign, e.g. "250%" for level 6; it is not a number, so a
     * caller wanting arithmetic must parse it.
     */
    public static String getVipAdditionRate(Integer vipLevel) {
        if (vipLevel < 0 || vipLevel > 10) {
            return null;
        }
        return vipScoreAddtionRate.get(vipLevel);
    }


}
