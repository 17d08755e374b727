package com.brimevex.dese.wordfilter;

import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词树节点: one converted char, its following chars, and whether a word ends here.
 */
public class SensitiveWordNode {
    private final int value;
    private boolean last;
    private Map<Integer, SensitiveWordNode> subNodes;

    public SensitiveWordNode(int value, boolean last) {
        this.value = value;
        this.last = last;
    }

    /**
     * Returns the child for the char, creating it when absent. An existing child becomes a word end
     * when isLast is true, so a shorter word added after a longer one is still found.
     */
    public SensitiveWordNode addIfNoExist(int value, boolean isLast) {
        if (subNodes == null) {
            subNodes = new HashMap<>();
        }
        SensitiveWordNode node = subNodes.get(value);
        if (node == null) {
            node = new SensitiveWordNode(value, isLast);
            subNodes.put(value, node);
        } else if (isLast) {
            node.last = true;
        }
        return node;
    }

    public SensitiveWordNode querySub(int value) {
        return subNodes == null ? null : subNodes.get(value);
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
