package com.brimevex.dese.bean;

/**
 * Of the parsed menu fields, only jumpUrl has a getter, so the others cannot be read from outside.
 */
public class MenuTypeBean {

    /**
     * 	主页显示导航：1、"发现" 2、"推荐" 3、"附近" 4、"新人" 4、"直播" 5、"教程" 6、"商城"7、自定义
     * 	1、在页面的Tab上展示文字和图标
     * 	2、2格3格通用
     * 	3、2格展示卡片式图标 + 名称
     * 	4、3格展示图标 + 名称
     * */

    private String menuCode;
    private String menuName;
    private String menuIcon;
    private String menuCheckedIcon;
    private String fontColor;
    private String fontCheckedColor;
    private String menuType;
    private String jumpType;
    private String params;
    private String jumpUrl;

    public String getJumpUrl(){
        return jumpUrl;
    }
}
