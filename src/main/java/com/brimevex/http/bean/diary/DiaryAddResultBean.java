package com.brimevex.http.bean.diary;

/**
 * <pre>
 * desc   : 发布旅记 - 购买规则实体类
 * </pre>
 */
public class DiaryAddResultBean {

    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_NO_AUTH = 1;
    public static final int TYPE_NO_MEAL = 2;
    public static final int TYPE_NO_COUNT = 3;

    /** 发布规则 */
    private String todoCode;
    /** 发布需要的金额 */
    private int price;
    /** 是否有打折活动 */
    private int hasDiscount;

    /**
     * A null code or any unrecognized code, including "addSuccess", yields TYPE_SUCCESS; for
     * example "buyTimes" yields TYPE_NO_COUNT, which is 3.
     */
    public int getResultType() {
        if (todoCode == null) {
            return TYPE_SUCCESS;
        }
        switch (todoCode) {
            case "toBuyPage":
                return TYPE_NO_MEAL;
            case "buyTimes":
                return TYPE_NO_COUNT;
            case "auth":
                return TYPE_NO_AUTH;
            default:
            case "addSuccess":
                return TYPE_SUCCESS;
        }
    }

    public int getPrice() {
        return price;
    }
}
