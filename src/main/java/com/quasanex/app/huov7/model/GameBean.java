/*
 * Maps one game object of the server answer. Field names follow the answer's key spelling,
 * snake_case included (pay_date, vip_description, font_color), so renaming a field can change
 * which key fills it. Every field starts null, lists included, so image, mediaResources,
 * gameTypeList and type each need a null check before use. The getters return the stored lists
 * themselves, not copies. Labels live in the nested TypeBean, where gtype and listorder together
 * decide how a label is drawn and what kind it is.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * One game as the game lists, the "you may like" grid and the game detail page show it.
 */
public class GameBean {

    /**
     * The id is kept as text; compare it with equals, not ==.
     */
    private String gameid;
    private String gamename;
    private String icon;
    /** Cover images; the editor-recommend row shows the first. */
    private List<String> image;
    /**
     * Plain category names, kept apart from the structured labels held in type.
     */
    private List<String> gameTypeList;
    /**
     * Stored as text, with no number parsed from it here.
     */
    private String size;
    private String desc;
    /**
     * Pictures and videos of the game; each MediaResource says which by its own type.
     */
    private List<MediaResource> mediaResources;
    /** Date the rebate applies from, handed to the rebate application screen. */
    private String pay_date;
    private String vipLabel;
    private String vip_description;
    private String finetag;
    /**
     * Null when the answer has no label array; a single list can mix coloured gtype 1 tags with
     * labels of other gtype values.
     */
    private List<TypeBean> type;

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The list itself is returned, so a caller that changes it changes this bean for every holder.
     */
    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getGameTypeList() {
        return gameTypeList;
    }

    public void setGameTypeList(List<String> gameTypeList) {
        this.gameTypeList = gameTypeList;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<MediaResource> getMediaResources() {
        return mediaResources;
    }

    public void setMediaResources(List<MediaResource> mediaResources) {
        this.mediaResources = mediaResources;
    }

    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    public String getVipLabel() {
        return vipLabel;
    }

    public void setVipLabel(String vipLabel) {
        this.vipLabel = vipLabel;
    }

    public String getVip_description() {
        return vip_description;
    }

    public void setVip_description(String vip_description) {
        this.vip_description = vip_description;
    }

    public String getFinetag() {
        return finetag;
    }

    public void setFinetag(String finetag) {
        this.finetag = finetag;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * A game label. listorder 1 = rebate, 4 = vip, 5 = recharge; gtype 1 labels are the ones drawn
     * as coloured tags (colours come without the leading "#").
     */
    public static class TypeBean {
        private String name;
        private int gtype;
        /**
         * A primitive int, so a label without listorder reads as 0, which matches none of the
         * kinds 1, 4 or 5.
         */
        private int listorder;
        /**
         * A value such as FF6600 needs a "#" prepended before a colour parser accepts it; bg_color
         * is handled the same way.
         */
        private String font_color;
        private String bg_color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGtype() {
            return gtype;
        }

        public void setGtype(int gtype) {
            this.gtype = gtype;
        }

        public int getListorder() {
            return listorder;
        }

        public void setListorder(int listorder) {
            this.listorder = listorder;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }
    }
}
