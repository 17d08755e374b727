/*
 * Models one exam question with its options and the option index the user picked. The index starts
 * at -1 for none and is set from outside. isSelectRight checks it against the option list, where
 * an ifAnswer of 1 marks a correct option.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 主播考试题目
 *
 */
public class AnchorExamBean {

    private int type;
    private List<OptionBean> items;
    private String no;              //题目号
    private String title;
    private int selectIndex = -1;

    public boolean isInputQuestion() {
        // Only type code 3 gives true; any other code gives false.
        return type == 3;
    }

    /**
     * 获取完整的题目
     * @return
     */
    public String getExamTitle() {
        return no + "." +title;
    }

    /**
     * 获取选项数量
     * @return
     */
    public int getOptionSize() {
        return getOptionList().size();
    }

    /**
     * 获取所有选项
     * @return
     */
    public List<OptionBean> getOptionList() {
        // Replaces a missing list with an empty one stored in the field, so getOptionSize gives 0
        // instead of failing.
        if (items == null) {
            items = new ArrayList<>(0);
        }
        return items;
    }

    /**
     * 当前选项是否正确
     * @return 当前选项：true正确 || false错误
     */
    public boolean isSelectRight() {
        // An index outside 0..size-1, including the initial -1, counts as a wrong answer.
        if (selectIndex >= 0 && selectIndex < items.size()) {
            return items.get(selectIndex).isRightAnswer();
        }
        return false;
    }

    /**
     * @return 当前所选标题索引
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * 问题题目选项说明
     */
    public static class OptionBean {

        private String no;
        private String value;
        private int ifAnswer;   //是否是答案，0为否

        public boolean isRightAnswer() {
            return ifAnswer == 1;
        }

        public String getValue() {
            return value;
        }
    }
}
