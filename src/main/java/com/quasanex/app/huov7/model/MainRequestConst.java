/*
 * Names int request codes for the sections of the main page, numbered 1 through 17 with no gaps or
 * repeats.
 */
package com.quasanex.app.huov7.model;

/**
 * Constants in an interface are implicitly public static final, so a class implementing it can use
 * the names unqualified, and since each code is distinct it can serve as a switch label or map
 * key.
 */
public interface MainRequestConst {
  // 首页Banner数据
  public static final int BANNER_REQUEST = 1;
  // 返利动态
  public static final int REBATEMSG_REQUEST = 2;
  // 热门游戏推荐
  public static final int FINEGAME_REQUEST = 3;
  // 假期达人礼遇计划公告
  public static final int HOLIDAY_NOTICE_REQUEST = 4;
  // 周排行
  public static final int WEEKRANK_REQUEST = 5;
  // 新游预约/新游开测
  public static final int NEWGAME_TRAILER_REQUEST = 6;
  // 全部游戏推荐
  public static final int HOTRECOMMEND_REQUEST = 7;
  // 新开服推荐
  public static final int FUTURE_OPENSERVER_REQUEST = 8;
  // 编辑推荐
  public static final int EDITOR_RECOMMEND_REQUEST = 9;
  // 热门视频
  public static final int RECOMMEND_VIDEO_REQUEST = 10;
  // 分类游戏
  public static final int CLASSIFYGAME_REQUEST = 11;
  // 热门标签推荐
  public static final int HOTCLASSIFY_REQUEST = 12;
  // 专场列表
  public static final int SPECIAL_REQUEST = 13;
  // 编辑推荐--GREET_GIFT
  public static final int GREET_GIFT = 14;
  // 运营位游戏
  public static final int KINGKKONG_ICON = 15;
  // 特色网格列表
  public static final int SPECIAL_GIRD_REQUEST = 16;
  // 福利专场
  public static final int SPECIAL_ACTIVITES_REQUEST = 17;
}
