/*
 * Static helpers that each send one Umeng MobclickAgent event with a fixed event id, using
 * BaseApplication.getInstance() as the context. Some helpers also attach a map of string
 * attributes and write the values to logcat first. No state is kept between calls.
 */
package com.quasanex.app.huov7.util;

import android.util.Log;

import com.welvivex.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AddMobClickUtill {

    /**
     *新游榜
     */
    public static void onXinyouRankClick() {
        // Every parameterless helper here follows the same shape: one counted event and no
        // attributes, so the event id string is the only thing that distinguishes them on the
        // analytics side.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_xinyou_rank_click");
    }
    /**
     * 新游首页
     */
    public static void onXinyouTabClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_xinyou_tab_click");
    }
    /**
     *推荐轮播
     */
    public static void onTuijianBannerClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_tuijian_banner_click");
    }
    /**
     *自定义专题icon
     */
    public static void onCoustomZhuantiIconClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_coustom_zhuanti_icon_click");
    }
    /**
     * 领取返利
     */
    public static void onGetReturnGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_get_return_gift_click");
    }
    /**
     * 精选分类
     */
    public static void onJingxuanFenleiClick(String name) {
        // The category name travels as the "name" attribute, so one event id covers every
        // category.
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jingxuan_fenlei_click",map);
    }
    /**
     *领取大额礼包常规礼包
     */
    public static void onGetBigGiftNormalGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_get_big_gift_normal_gift_click");
    }
    /**
     *领取每日礼包
     */
    public static void onGetEverydayGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_get_everyday_gift_click");
    }
    /**
     * 一周热门点击
     */
    public static void onWeekHotGameClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_week_hot_game_click");
    }
    /**
     * 会员
     */
    public static void onHuiyuanClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_huiyuan_click");
    }
    /**
     * 活动弹窗点击图
     */
    public static void onHuodongDialogClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_huodong_dialog_click");
    }
    /**
     * 胶囊
     */
    public static void onJiaonangClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jiaonang_click");
    }
    /**
     * 积分
     */
    public static void onJifenClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jifen_click");
    }
    /**
     * 精品游戏图标
     */
    public static void onJingpingGameIconClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jingping_game_icon_click");
    }
    /**
     * 精选游戏
     */
    public static void onJingxuanGameClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jingxuan_game_click");
    }
    /**
     * 近期新游icon
     */
    public static void onJinqiXinyouIconClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jinqi_xinyou_icon_click");
    }
    /**
     * 今日首发icon
     */
    public static void onJinriShoufaIconClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_jinri_shoufa_icon_click");
    }
    /**
     * 领券
     */
    public static void onLingquanClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_lingquan_click");
    }
    /**
     *新游轮播
     */
    public static void onNewgameBannerClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_newgame_banner_click");
    }
    /**
     *新用户领取常规礼包
     */
    public static void onNewUserNormalGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_new_user_normal_gift_click");
    }
    /**
     * 开启新用户大礼包点击
     */
    public static void onOpenNewuserGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_open_newuser_gift_click");
    }
    /**
     *榜单主页
     */
    public static void onRankTabClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_rank_tab_click");
    }
    /**
     *人气推荐点击
     */
    public static void onRenqiTuijianGameClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_renqi_tuijian_game_click");
    }
    /**
     *任务点击
     */
    public static void onRenwuClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_renwu_click");
    }
    /**
     *省钱卡
     */
    public static void onShengqiankaClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_shengqianka_click");
    }
    /**
     *推荐tab点击
     */
    public static void onTuijianTabClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_tuijian_tab_click");
    }
    /**
     *小编推荐
     */
    public static void onXiaobianTuijianClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_xiaobian_tuijian_click");
    }
    /**
     *新游公告
     */
    public static void onXinyouNoticeClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_xinyou_notice_click");
    }
    /**
     *自定义栏目title
     */
    public static void onCustomTitleClick(String title) {
        Map<String, String> map = new HashMap<>();
        map.put( "title",title);
        // The event is sent under the id _coustom_title_click; the id, not the method name, is
        // what must match on the analytics side.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_coustom_title_click",map);
    }
    /**
     *自定义栏目九宫格title
     */
    public static void onCustomGirdTitleClick(String title) {
        Map<String, String> map = new HashMap<>();
        map.put( "title",title);
        // Uses the same "title" attribute key as onCustomTitleClick but a separate event id, so
        // the two sections are counted apart.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_coustom_gird_title_click",map);
    }
    /**
     * 自定义专题页点击 查看
     */
    public static void onCustomThemeClick(String from) {
        Map<String, String> map = new HashMap<>();
        map.put("from",from);
        // Logs at error level on every click before sending the event.
        Log.e("AddMobClickUtill", "自定义专题点击来源: "+from);

        MobclickAgent.onEvent(BaseApplication.getInstance(),"_custom_theme_click",map);

    }
    /**
     * 领取大额礼包
     */
    public static void onGetBigGiftClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_get_big_gift_click");
    }

    /**
     * 点击下载游戏  _game_download_click
     */
    public static void onGameDownloadClick(String from,String gameId) {
        // Sends the source screen and game id together as two attributes of one event.
        Map<String, String> map = new HashMap<>();
        map.put("from",from);
        map.put("gameId",gameId);
        Log.e("AddMobClickUtill", "下载来源: "+from);
        Log.e("AddMobClickUtill", "gameId: "+gameId);
        // The same values are written to logcat three times, once separately and once combined.
        Log.e("AddMobClickUtill", "下载游戏埋点信息："+from+"  "+gameId);
        MobclickAgent.onEvent(BaseApplication.getInstance(),"_game_download_click",map);

    }

    /**
     *  _fenlei_game_download_click 分类下载游戏 上传游戏信息
     */
    public static void onFenleiGameDownloadClick(String from,String gameId) {
        // Same attribute shape as onGameDownloadClick but under a separate event id, so
        // category-page downloads are counted apart.
        Map<String, String> map = new HashMap<>();
        map.put("from",from);
        map.put("gameId",gameId);
        Log.e("AddMobClickUtill", "分类下载游戏埋点信息："+from+"  "+gameId);
        Log.e("AddMobClickUtill", "下载来源: "+from);
        Log.e("AddMobClickUtill", "gameId: "+gameId);
        MobclickAgent.onEvent(BaseApplication.getInstance(),"_fenlei_game_download_click",map);
    }

}
