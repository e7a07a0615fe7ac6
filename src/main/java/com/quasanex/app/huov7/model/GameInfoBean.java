/*
 * Holds one game's listing and detail data as a mutable bean. Its accessors read and write the
 * fields with no checks, so whatever a caller or deserializer stores comes back unchanged. Two
 * nested value types hang off the main record: TypeBean for entries of the type list, and
 * CommentInfo for a comment count with a message. Server, media and type entries are kept as
 * lists. Several fields have declared defaults, and the two constructors differ only in whether
 * the game id, icon, name and size are filled in.
 */
package com.quasanex.app.huov7.model;

import com.quasanex.app.huov7.comment.model.ConsultCountInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameInfoBean {

    /**
     * amount and condition are the only double fields; many counts, scores and sizes below are
     * kept as strings, so they must be parsed before any arithmetic.
     */
    private double amount;
    private String benefit_type;
    private String category;
    private double condition;
    private String desc;
    private String discount;
    private String distype;
    private String downcnt;
    private String downlink;
    private String finetag;
    /**
     * gameTypeList holds bare strings, while type holds TypeBean entries that carry a name, ids
     * and colors; the two are set separately and nothing here keeps them consistent.
     */
    private List<String> gameTypeList;
    private String giftcnt;
    private String hot;
    private String icon;
    private int id;
    /**
     * image is declared as a concrete ArrayList, so setImage accepts only an ArrayList and not any
     * List.
     */
    private ArrayList<String> image;
    private String isnew;
    private String likecnt;
    private String oneword;
    private String packagename;
    private String rebate;
    private String rebate_description;
    private String runtime;
    private String score;
    private String sharecnt;
    private String size;
    private String sys;
    private String teststatus;
    private List<TypeBean> type;
    private String upinfo;
    private String version;
    private String vip_description;

    private String couponcnt; // 代券
    private String rate; // 折扣
    private String gmcnt; // 视频
    /* 是否登录 */
    private boolean isLogin;
    /* 是否已预约 */
    private boolean isReservation;
    private String parent_type;
    private String vipLabel;
    private String pay_date;
    /**
     * ranking starts at 0, so a bean that never had a rank set reads as 0 rather than as a missing
     * value; showRank is stored separately and is not derived from ranking.
     */
    private int ranking = 0;
    /**
     * startDate starts as an empty string instead of null, so it can be read without a null check
     * unless a setter or deserializer later stores null.
     */
    private String startDate = "";
    private boolean showRank;

    private boolean isScoring; // 是否在评分
    /**
     * consultInfo and commentInfo stay null until set, and their getters return the stored objects
     * directly, so callers must handle null.
     */
    private ConsultCountInfo consultInfo;
    private CommentInfo commentInfo;

    /* 报名人数 */
    private int playerCount;

    /* 收藏状态，默认 1 */
    private int is_collect = 1;

    /* 成交量 */
    private int deal_count = 0;

    public double getAmount() {
        return amount;
    }

    public String getBenefit_type() {
        return benefit_type;
    }

    public String getCategory() {
        return category;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public double getCondition() {
        return condition;
    }

    public ConsultCountInfo getConsultInfo() {
        return consultInfo;
    }

    public String getCouponcnt() {
        return couponcnt;
    }

    /**
     * Returns 0 for a bean that was never given a count, because of the field initializer.
     */
    public int getDeal_count() {
        return deal_count;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDistype() {
        return distype;
    }

    public String getDowncnt() {
        return downcnt;
    }

    public String getDownlink() {
        return downlink;
    }

    public String getFinetag() {
        return finetag;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Returns the preset default text when only the no-argument constructor ran and setGameName
     * was never called.
     */
    public String getGameName() {
        return gameName;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public String getGiftcnt() {
        return giftcnt;
    }

    public String getGmcnt() {
        return gmcnt;
    }

    public String getHot() {
        return hot;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from it changes
     * this bean's images.
     */
    public ArrayList<String> getImage() {
        return image;
    }

    /**
     * A fresh bean reports 1 here, not 0, because of the field default.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getLikecnt() {
        return likecnt;
    }

    /**
     * getMediaResources and getSerlist return null until their setters run, because neither
     * constructor creates these lists.
     */
    public List<MediaResource> getMediaResources() {
        return mediaResources;
    }

    public String getOneword() {
        return oneword;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getParent_type() {
        return parent_type;
    }

    public String getPay_date() {
        return pay_date;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getRanking() {
        return ranking;
    }

    public String getRate() {
        return rate;
    }

    public String getRebate() {
        return rebate;
    }

    public String getRebate_description() {
        return rebate_description;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getScore() {
        return score;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    public String getSharecnt() {
        return sharecnt;
    }

    public String getSize() {
        return size;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSys() {
        return sys;
    }

    public String getTeststatus() {
        return teststatus;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public String getUpinfo() {
        return upinfo;
    }

    public String getVersion() {
        return version;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public String getVip_description() {
        return vip_description;
    }

    /**
     * isLogin and isReservation follow the JavaBeans boolean getter pattern, so property-based
     * tools see properties named login and reservation, while field-based mapping sees isLogin and
     * isReservation.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public boolean isReservation() {
        return isReservation;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBenefit_type(String benefit_type) {
        this.benefit_type = benefit_type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public void setConsultInfo(ConsultCountInfo consultInfo) {
        this.consultInfo = consultInfo;
    }

    public void setCouponcnt(String couponcnt) {
        this.couponcnt = couponcnt;
    }

    public void setDeal_count(int deal_count) {
        this.deal_count = deal_count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDistype(String distype) {
        this.distype = distype;
    }

    public void setDowncnt(String downcnt) {
        this.downcnt = downcnt;
    }

    public void setDownlink(String downlink) {
        this.downlink = downlink;
    }

    public void setFinetag(String finetag) {
        this.finetag = finetag;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public void setGiftcnt(String giftcnt) {
        this.giftcnt = giftcnt;
    }

    public void setGmcnt(String gmcnt) {
        this.gmcnt = gmcnt;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    /**
     * Accepts any int with no range check, overwriting the default of 1.
     */
    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setLikecnt(String likecnt) {
        this.likecnt = likecnt;
    }

    /**
     * The setter uses the property-style name login but writes the isLogin field.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMediaResources(List<MediaResource> mediaResources) {
        this.mediaResources = mediaResources;
    }

    public void setOneword(String oneword) {
        this.oneword = oneword;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setParent_type(String parent_type) {
        this.parent_type = parent_type;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setRebate_description(String rebate_description) {
        this.rebate_description = rebate_description;
    }

    public void setReservation(boolean reservation) {
        isReservation = reservation;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSerlist(List<StartServerInfo> serlist) {
        this.serlist = serlist;
    }

    public void setSharecnt(String sharecnt) {
        this.sharecnt = sharecnt;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setTeststatus(String teststatus) {
        this.teststatus = teststatus;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public void setUpinfo(String upinfo) {
        this.upinfo = upinfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVipLabel(String vipLabel) {
        this.vipLabel = vipLabel;
    }

    public void setVip_description(String vip_description) {
        this.vip_description = vip_description;
    }

    /**
     * One element of the type list, with a display name, two integer ids and font and background
     * colors; it implements Serializable while GameInfoBean does not, so it can go through Java
     * serialization on its own.
     */
    public static class TypeBean implements Serializable {

        private String name;
        private int gtype;
        private int id;
        /**
         * Both colors are raw strings, and nothing in this class parses or validates them.
         */
        private String font_color;
        private String bg_color;

        public String getBg_color() {
            return bg_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public int getGtype() {
            return gtype;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public void setGtype(int gtype) {
            this.gtype = gtype;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * These four fields sit below the nested classes but belong to GameInfoBean; Java fields are
     * visible throughout the class, so the accessors above can use them and the declaration order
     * has no effect.
     */
    private String gameId;
    /**
     * The initializer runs before any constructor body, so the four-argument constructor replaces
     * this preset, and passing null for gameName clears it.
     */
    private String gameName = "大话西游";
    private List<StartServerInfo> serlist;
    private List<MediaResource> mediaResources;

    /**
     * Fills only gameId, icon, gameName and size; every other field keeps its declared default, so
     * ranking is 0, startDate is empty, is_collect is 1 and the lists stay null.
     */
    public GameInfoBean(String gameId, String icon, String gameName, String size) {
        this.gameId = gameId;
        this.icon = icon;
        this.gameName = gameName;
        this.size = size;
    }

    /**
     * Leaves every field at its default, including the preset gameName, for code that builds the
     * bean empty and fills it through setters.
     */
    public GameInfoBean() {
    }

    /**
     * Pairs a comment count with a message; when neither is set, commentNum is 0 and msg is null.
     */
    public static class CommentInfo {
        private int commentNum;
        private String msg;

        public int getCommentNum() {
            return commentNum;
        }

        public String getMsg() {
            return msg;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
