/*
 * Holds the topic choices offered when publishing: the most topics that may be picked, a tip text
 * and the topic list.
 */
package com.brimevex.http.bean.product;

import java.util.ArrayList;
import java.util.List;

public class ProductReleaseTopicBean {

    /**
     * talkShow : 1
     * talkMax : 2
     * talkTips : 投稿至少选择一个话题，最多选择2个，投稿选择相关话题，运营会优先推荐到热门
     * talkList : [{"talkCode":"choshen","talkName":"丑闻","talkContent":"长得丑心却可以好看，长的好看心未必好"},{"talkCode":"tianxin","talkName":"甜蜜","talkContent":"在这里训练你的塑料花芬芳"},{"talkCode":"shenxiao","talkName":"神效","talkContent":"神为你加持，改变你的命运"},{"talkCode":"qianglao","talkName":"强劳","talkContent":"一切皆是波动，一切皆是幻象"},{"talkCode":"huangwu","talkName":"荒芜","talkContent":"执着不代表可以一辈子无情"},{"talkCode":"baimao","talkName":"白猫","talkContent":"消消乐"}]
     */

    private int talkMax;
    private String talkTips;
    private List<ProductTopicBean> talkList;

    /**
     * Returns talkMax unchanged; nothing here checks a selection against it.
     */
    public int getCanSelectCount() {
        return talkMax;
    }

    public String getTips() {
        return talkTips;
    }

    /**
     * A null list is replaced with an empty one stored on the bean, so getFirstTopicName and
     * callers need no null check.
     */
    public List<ProductTopicBean> getTopicList() {
        if (talkList == null) {
            talkList = new ArrayList<>(0);
        }
        return talkList;
    }

    public String getFirstTopicName() {
        // An empty list gives an empty string; otherwise it returns the first topic's name, which
        // may itself be null.
        if (getTopicList().size() == 0) return "";
        return getTopicList().get(0).getTopicName();
    }
}
