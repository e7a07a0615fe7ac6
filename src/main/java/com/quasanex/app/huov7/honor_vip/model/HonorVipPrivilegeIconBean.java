/*
 * Builds the twelve privilege tiles from parallel static arrays. Each tile gets an icon, a
 * fallback icon, a short tagline, a name, a badge flag and a minimum level. getList walks the
 * arrays by index, so every array must keep twelve entries in the same order. It adds a badge text
 * such as V3可享 to every entry except the last. That last entry requires Integer.MAX_VALUE, which
 * exceeds every level defined in HonorVipLevelBean.
 */
package com.quasanex.app.huov7.honor_vip.model;

import com.quasanex.app.huov7.R;

import java.util.ArrayList;
import java.util.List;

public class HonorVipPrivilegeIconBean {
    private int icon;//图像
    private int defaultIcon;//默认的图像
    private String des;//描述
    private String explain;//简介
    private boolean isShow;//是否显示
    private int needMinLevel;//需要最低等级
    private String badgeDes;//vip小红牌的描述

    /**
     * Resource ids from the generated R class; index i here lines up with index i in each of the
     * lists below.
     */
    static int[] iconList = {R.mipmap.honor_vip_upgrade_award_icon,
            R.mipmap.honor_vip_birthday_welfare_icon,
            R.mipmap.honor_vip_customize_welfare_icon,
            R.mipmap.honor_vip_exclusive_gift_icon,
            R.mipmap.honor_vip_weekend_coupon_icon,
            R.mipmap.honor_vip_double_card_icon,
            R.mipmap.honor_vip_half_price_buy_coupon_icon,
            R.mipmap.honor_vip_newgame_rebate_icon,
            R.mipmap.honor_vip_everyday_lottery_icon,
            R.mipmap.honor_vip_game_prop_icon,
            R.mipmap.honor_vip_exclusive_service_icon,
            R.mipmap.honor_vip_more_privilege_icon
    };

    static int[] iconDefaultList = {R.mipmap.honor_vip_upgrade_award_default_icon,
            R.mipmap.honor_vip_birthday_welfare_indicator_default_icon,
            R.mipmap.honor_vip_customize_welfare_default_icon,
            R.mipmap.honor_vip_exclusive_gift_default_icon,
            R.mipmap.honor_vip_weekend_coupon_default_icon,
            R.mipmap.honor_vip_double_card_default_icon,
            R.mipmap.honor_vip_half_price_buy_coupon_default_icon,
            R.mipmap.honor_vip_newgame_rebate_default_icon,
            R.mipmap.honor_vip_everyday_lottery_default_icon,
            R.mipmap.honor_vip_game_prop_default_icon,
            R.mipmap.honor_vip_exclusive_service_default_icon,
            R.mipmap.honor_vip_more_privilege_default_icon
    };

    static String[] desList = {"升级有礼",
            "惊喜礼物",
            "超高福利",
            "超高价值",
            "周周领券",
            "省钱翻倍",
            "省钱法宝",
            "返30%",
            "超高奖率",
            "额外申请",
            "贴身管家",
            "敬请期待"
    };

    static String[] explainList = {"成长基金",
            "生日福利",
            "定制活动",
            "专属礼包",
            "周末红包",
            "省钱加倍卡",
            "半价购券",
            "新游返利",
            "每日抽奖",
            "游戏道具",
            "1v1专属客服",
            "更多特权"
    };

    /**
     * All twelve entries are false, so getList sets isShow to false on every bean.
     */
    static boolean[] isShowBadges = {false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };
    /**
     * Minimum levels in icon order; the values never decrease, running from 1 up to 12 for the
     * exclusive service tile.
     */
    static int[] needLevels = {1,
            1,
            1,
            3,
            4,
            4,
            5,
            6,
            6,
            9,
            12,
            Integer.MAX_VALUE
    };

    public static List<HonorVipPrivilegeIconBean> getList() {
        List<HonorVipPrivilegeIconBean> list = new ArrayList<>();
        // The loop length comes from iconList, so any shorter parallel array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < iconList.length; i++) {
            HonorVipPrivilegeIconBean bean = new HonorVipPrivilegeIconBean();
            int level = needLevels[i];

            bean.setIcon(iconList[i]);
            bean.setDefaultIcon(iconDefaultList[i]);
            bean.setDes(desList[i]);
            bean.setExplain(explainList[i]);
            bean.setNeedMinLevel(level);
            bean.setShow(isShowBadges[i]);
            // Skips the last entry, whose level is Integer.MAX_VALUE, and any zero level, which
            // leaves badgeDes null for them; at index 3 the level is 3 and the text becomes V3可享.
            if (i != needLevels.length - 1 && level != 0) {
                bean.setBadgeDes("V" + level +"可享");
            }
            list.add(bean);

        }
        return list;
    }

    /**
     * Null for the last privilege, because getList never sets it there.
     */
    public String getBadgeDes() {
        return badgeDes;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getDes() {
        return des;
    }

    public String getExplain() {
        return explain;
    }

    public int getIcon() {
        return icon;
    }

    public int getNeedMinLevel() {
        return needMinLevel;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setBadgeDes(String badgeDes) {
        this.badgeDes = badgeDes;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setNeedMinLevel(int needMinLevel) {
        this.needMinLevel = needMinLevel;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
