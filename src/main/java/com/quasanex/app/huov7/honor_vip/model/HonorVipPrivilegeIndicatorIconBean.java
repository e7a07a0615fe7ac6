/*
 * Builds sixteen indicator entries from three parallel static arrays, giving each a selected icon,
 * a default icon and a caption. The first two and last two slots hold -1 icons and empty captions.
 * Between them sit twelve real entries: a level explanation entry followed by eleven privileges.
 * getList copies the arrays by index and leaves isSelected false, so callers set the selection
 * afterward.
 */
package com.quasanex.app.huov7.honor_vip.model;

import com.quasanex.app.huov7.R;

import java.util.ArrayList;

public class HonorVipPrivilegeIndicatorIconBean {
    private int icon;//图像
    private int defaultIcon;//默认的图像
    private String explain;//简介
    /**
     * Starts false and getList never sets it, so the holder of the list is responsible for
     * tracking selection.
     */
    private boolean isSelected;

    /**
     * The -1 in the first two and last two slots lines up with the empty captions in explainList;
     * code that loads these icons has to handle that value.
     */
    static int[] iconList = {-1,
            -1,
            R.mipmap.honor_vip_level_des_indicator_selected_icon,
            R.mipmap.honor_vip_upgrade_award_indicator_selected_icon,
            R.mipmap.honor_vip_birthday_welfare_indicator_selected_icon,
            R.mipmap.honor_vip_customize_welfare_indicator_selected_icon,
            R.mipmap.honor_vip_exclusive_gift_indicator_selected_icon,
            R.mipmap.honor_vip_weekend_coupon_indicator_selected_icon,
            R.mipmap.honor_vip_double_card_indicator_selected_icon,
            R.mipmap.honor_vip_half_price_buy_coupon_indicator_selected_icon,
            R.mipmap.honor_vip_newgame_rebate_indicator_selected_icon,
            R.mipmap.honor_vip_everyday_lottery_indicator_selected_icon,
            R.mipmap.honor_vip_game_prop_indicator_selected_icon,
            R.mipmap.honor_vip_exclusive_service_indicator_selected_icon,
            -1,
            -1

    };

    static int[] iconDefaultList = {-1,
            -1,
            R.mipmap.honor_vip_level_des_indicator_default_icon,
            R.mipmap.honor_vip_upgrade_award_indicator_default_icon,
            R.mipmap.honor_vip_birthday_welfare_indicator_default_icon,
            R.mipmap.honor_vip_customize_welfare_indicator_default_icon,
            R.mipmap.honor_vip_exclusive_gift_indicator_default_icon,
            R.mipmap.honor_vip_weekend_coupon_indicator_default_icon,
            R.mipmap.honor_vip_double_card_indicator_default_icon,
            R.mipmap.honor_vip_half_price_buy_coupon_indicator_default_icon,
            R.mipmap.honor_vip_newgame_rebate_indicator_default_icon,
            R.mipmap.honor_vip_everyday_lottery_indicator_default_icon,
            R.mipmap.honor_vip_game_prop_indicator_default_icon,
            R.mipmap.honor_vip_exclusive_service_indicator_default_icon,
            -1,
            -1
    };

    /**
     * From index 3 onward, index i + 3 here matches index i of HonorVipPrivilegeIconBean's lists
     * across its first eleven privileges. For example, index 3 成长基金 matches tile 0.
     */
    static String[] explainList = {"",
            "",
            "荣誉会员说明",
            "成长基金",
            "生日福利",
            "定制活动",
            "专属礼包",
            "周末红包",
            "省钱加倍卡",
            "半价购券",
            "新游返利",
            "每日抽奖",
            "额外道具申请",
            "1v1专属客服",
            "",
            ""
    };

    public static ArrayList<HonorVipPrivilegeIndicatorIconBean> getList() {
        ArrayList<HonorVipPrivilegeIndicatorIconBean> list = new ArrayList<>();
        // The length comes from iconList alone, so iconDefaultList and explainList need at least
        // as many entries; all three currently hold sixteen.
        final int len = iconList.length;
        for (int i = 0; i < len; i++) {
            HonorVipPrivilegeIndicatorIconBean indicatorIconBean = new HonorVipPrivilegeIndicatorIconBean();
            indicatorIconBean.setIcon(iconList[i]);
            indicatorIconBean.setDefaultIcon(iconDefaultList[i]);
            indicatorIconBean.setExplain(explainList[i]);
            list.add(indicatorIconBean);
        }
        return list;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getExplain() {
        return explain;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
