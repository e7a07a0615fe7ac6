/*
 * Carries one listed game account for the trading screens: identifiers, seller and buyer ids,
 * price limits and fees, timestamps, images and status flags. Each value has a plain getter and
 * setter with no checks and no derived values. Money-like values and several flags are Strings,
 * while times are longs, and the image list starts empty rather than null.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsBean {
    /**
     * An int, so a missing id reads as 0 rather than null.
     */
    private int account_deal_id;//账号id
    /**
     * The three price-rule fields are Strings, so callers must parse them before any comparison or
     * arithmetic; a null means the value was never set.
     */
    private String amountLeast;//代充最小金额
    private String costLeast;//出售最小金额
    private String costRate;//出售费率
    /**
     * Kept as a String although it counts days, unlike the long time fields below.
     */
    private String create_days;//注册天数
    /**
     * Time fields are primitive longs, so an unset time is 0, not null; this class does not fix
     * their unit.
     */
    private long create_time;//上架时间
    private String description;//描述
    private String gameid;//游戏id
    private String gamename;//游戏名称
    private String icon;//头像
    /**
     * Starts as an empty list, so getImage returns a list even when no images were set; setImage
     * can still replace it, including with null.
     */
    private List<String> image = new ArrayList<>();//图片
    /**
     * The getter is isVerticalImage and the setter is setVerticalImage, which follows the boolean
     * naming for a field whose name already begins with is.
     */
    private boolean isVerticalImage;//是否是竖排图
    /**
     * Both flags are text, so checks must compare Strings such as "1", not ints.
     */
    private String is_collect;//是否收藏  0未收藏 1已收藏
    private String is_self;//是平台号1不是0
    /**
     * mem_id and mg_mem_id are Strings here, while GoodsModelNew holds its mg id as a long.
     */
    private String mem_id;//买方平台mem_id
    private String mg_mem_id;//小号id
    /**
     * A primitive long, so it defaults to 0 when never set.
     */
    private long modifyPriceLastTime;//改价上次时间戳
    private String nickname;//名称
    private long online_time;//上架时间
    private String order_id;//订单id
    /**
     * Like the other time fields it is a long and reads 0 until set.
     */
    private long pay_keep_time;//付款剩余时间
    /**
     * pay_sum and total_price are both Strings and are set independently; nothing here keeps them
     * equal.
     */
    private String pay_sum;//付款总额
    private long pay_time;//付款时间戳
    private String second_pwd;//安全密码
    private String seller_name;//卖方用户名卖方用户名
    private String servername;//区服
    /**
     * Status is free text here; the int STATUS_ constants in SellOptionEvent are not mapped to it
     * in this class.
     */
    private String status;//状态
    private String title;//标题
    private String total_price;//买家实际支付金额
    private long update_time;//修改时间

    public int getAccount_deal_id() {
        return account_deal_id;
    }

    public String getAmountLeast() {
        return amountLeast;
    }

    public String getCostLeast() {
        return costLeast;
    }

    public String getCostRate() {
        return costRate;
    }

    public String getCreate_days() {
        return create_days;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this bean.
     */
    public List<String> getImage() {
        return image;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_self() {
        return is_self;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMg_mem_id() {
        return mg_mem_id;
    }

    public long getModifyPriceLastTime() {
        return modifyPriceLastTime;
    }

    public String getNickname() {
        return nickname;
    }

    public long getOnline_time() {
        return online_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public long getPay_keep_time() {
        return pay_keep_time;
    }

    public String getPay_sum() {
        return pay_sum;
    }

    public long getPay_time() {
        return pay_time;
    }

    public String getSecond_pwd() {
        return second_pwd;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getServername() {
        return servername;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public boolean isVerticalImage() {
        return isVerticalImage;
    }

    public void setAccount_deal_id(int account_deal_id) {
        this.account_deal_id = account_deal_id;
    }

    public void setAmountLeast(String amountLeast) {
        this.amountLeast = amountLeast;
    }

    public void setCostLeast(String costLeast) {
        this.costLeast = costLeast;
    }

    public void setCostRate(String costRate) {
        this.costRate = costRate;
    }

    public void setCreate_days(String create_days) {
        this.create_days = create_days;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setMg_mem_id(String mg_mem_id) {
        this.mg_mem_id = mg_mem_id;
    }

    public void setModifyPriceLastTime(long modifyPriceLastTime) {
        this.modifyPriceLastTime = modifyPriceLastTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_time(long online_time) {
        this.online_time = online_time;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_keep_time(long pay_keep_time) {
        this.pay_keep_time = pay_keep_time;
    }

    public void setPay_sum(String pay_sum) {
        this.pay_sum = pay_sum;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setSecond_pwd(String second_pwd) {
        this.second_pwd = second_pwd;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setVerticalImage(boolean verticalImage) {
        isVerticalImage = verticalImage;
    }
}
