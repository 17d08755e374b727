/*
 * Finds sensitive words in text from two sources loaded from a cached word list.
 * Regular-expression entries are checked first. Plain words are stored as a character trie keyed
 * by normalized code points. The shared instance from getInit fills its tables lazily on the first
 * getSensitiveWord call. That call normalizes each character, skips stop-word characters while
 * walking the trie, and collects the longest match starting at each position. clear empties all
 * tables and drops the shared instance.
 */
package com.brimevex.dese.wordfilter;

import android.content.Context;

import com.brimevex.dese.bean.SensitiveWordBean.WordBean;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤
 */
public class SensitiveWordFilter {
    /**
     * Created lazily by getInit and set back to null by clear.
     */
    public static SensitiveWordFilter sensitiveWordFilter;
    private static enum InitFilterWordState{SUCCESS,ERROR}
    /**
     * Static, unlike the tables it guards. It stays SUCCESS until clear runs, so init loads the
     * word lists at most once between clears.
     */
    private static InitFilterWordState initFilterWordState=InitFilterWordState.ERROR;
    //正则过滤
    private List<WordBean> regularFiltering =new ArrayList<>();
    //单次判断存在敏感词,优化性能需要用到的敏感字不存在即不用继续判断
    private Map<Integer,Integer> set = new HashMap<Integer, Integer>();
    //敏感词节点
    private Map<Integer, SensitiveWordNode> nodes = new HashMap<Integer, SensitiveWordNode>();
    //跳过敏感词过滤集合
    private Set<Integer> stopwdSet = new HashSet<>();

    /**
     * 获取对象
     */
    public static synchronized SensitiveWordFilter getInit() {
        // getInit is synchronized, so concurrent first calls create one instance; getSensitiveWord
        // is not synchronized.
        if (sensitiveWordFilter == null) {
            sensitiveWordFilter = new SensitiveWordFilter();
        }
        return sensitiveWordFilter;
    }


    /**
     * 加入敏感词和停用词
     */
    private  void init() {
        if (initFilterWordState == InitFilterWordState.ERROR) {
            long startTime = System.currentTimeMillis();
            // When nothing is cached, getWords returns null and addSensitiveWord returns early.
            // The state below still becomes SUCCESS, so words cached later are not loaded until
            // clear resets it.
            addSensitiveWord(SensitiveWordRequestUtils.getWords());
            addStopWord(SensitiveWordRequestUtils.getStopWord());
            long endTime = System.currentTimeMillis();
            LogUtil.d("敏感词:"+String.valueOf(SensitiveWordRequestUtils.getWords()));
            // nodes holds one root per distinct first character, so this counts first characters,
            // not words.
            LogUtil.d("敏感词数量:"+nodes.size());
            LogUtil.d("加载过滤库时间" + (endTime - startTime) + "ms");
            initFilterWordState=InitFilterWordState.SUCCESS;
        }
    }

    /**
     * 加入停用词
     */
    private void addStopWord(List<String> stopwdList) {
        if (stopwdSet != null) {
            // Each load replaces the earlier stop-character set.
            stopwdSet.clear();
        }

        if (stopwdList == null || stopwdList.size() <= 0)
            return;

        for (String stopword : stopwdList) {
            char[] chs = stopword.toCharArray();
            for (char c : chs) {
                // Each character of each stop word is normalized and stored on its own, so every
                // character of a multi-character entry is skipped separately; duplicates collapse
                // in the set.
                int ic = charConvert(c);
                stopwdSet.add(ic);
            }

        }
    }

    /**
     * 加入敏感词
     */
    private void addSensitiveWord(List<WordBean> keyWords) {
        // Returns before anything is cleared when the list is null or empty, so the existing
        // tables stay as they are.
        if (keyWords == null || keyWords.size() <= 0)
            return;
        if (set != null) {
            set.clear();
        }
        SensitiveWordNode firstNode = null;
        for (WordBean wordBean : keyWords) {
            // Entries flagged as regular expressions bypass the trie and are kept only for the
            // regex pass in getSensitiveWord.
            if (!wordBean.isReg()) {
                char[] chs = wordBean.getKeyWord().toCharArray();
                int wordLength = chs.length;
                if (wordLength == 0) {
                    continue;
                }

                int firstKey = charConvert(chs[0]);
                // set records which first characters already have a root in nodes; the two maps
                // are filled together.
                if (!this.set.containsKey(firstKey)) {
                    this.set.put(firstKey, firstKey);

                    //敏感词仅有一个字
                    firstNode = new SensitiveWordNode(firstKey, wordLength == 1);
                    nodes.put(firstKey, firstNode);
                } else {
                    firstNode = nodes.get(firstKey);

                    // A one-character word that arrives after longer words with the same first
                    // character also marks the existing root as a word end. For example, adding ab
                    // and then a makes a match on its own.
                    if (!firstNode.isLast() && wordLength == 1) {
                        firstNode.setLast(true);
                    }
                }

                SensitiveWordNode tmpNode = firstNode;
                int max = chs.length - 1;
                for (int i = 1; i < chs.length; i++) {
                    // Walks or extends the path one character at a time and passes true only for
                    // the final character, so only the end of a word is flagged.
                    tmpNode = tmpNode.addIfNoExist(charConvert(chs[i]), i == max);
                }
            } else {
                regularFiltering.add(wordBean);
            }
        }
    }

    /**
     * 文本的敏感词判断
     */
    public final Set<String> getSensitiveWord(String content) {
        //初始化
        init();
        Set<String> result = new HashSet<>();
        // Regex entries take precedence. The first one that matches returns a set holding only its
        // data type, and the dictionary scan is skipped.
        if (!regularFiltering.isEmpty()) {
            for (WordBean wordBean : regularFiltering) {
                if (wordBean == null) {
                    continue;
                }
                if (CommonUtil.regularJudge(content,wordBean.getKeyWord())) {
                    result.add(wordBean.getDataType());
                    return result;
                }
            }
        }

        // content must not be null, because it is converted to a char array here.
        char[] contentChars = content.toCharArray();
        int contentLength = contentChars.length;
        //内容从第一个字开始循环
        for (int i = 0; i < contentLength; i++) {
            //根据首字在敏感词组中判断是否存在，如不存在后面敏感词判断也不需要了
            int key = charConvert(contentChars[i]);
            // This is a quick check on the normalized first character before the trie is used.
            if (set.containsKey(key)) {
                SensitiveWordNode node = nodes.get(key);

                if (node != null) {

                    boolean wordFlag = false;
                    int wordLength = 0;

                    // A root flagged as a word end is itself a one-character match, with
                    // wordLength 0.
                    if (node.isLast()) {
                        wordFlag = true;
                    }

                    // Keeps descending while children exist, so the last word end reached wins and
                    // the match from i is the longest one. Stop characters are skipped without
                    // using up a trie level.
                    for (int j = i + 1; j < contentLength; j++) {
                        int nextKey = charConvert(contentChars[j]);
                        if (stopwdSet.contains(nextKey)) {
                            continue;
                        }

                        node = node.querySub(nextKey);
                        if (node == null) {
                            break;
                        }

                        if (node.isLast()) {
                            wordFlag = true;
                            // wordLength is a distance in the content, so it includes skipped stop
                            // characters.
                            wordLength = j - i;
                        }

                    }

                    //找到敏感词，取最长匹配并跳过已匹配部分
                    if (wordFlag) {
                        String sensitiveWord = "";
                        // Copies the original, unnormalized characters from i to i+wordLength,
                        // including stop characters. For example, with the word ab, the content
                        // A.b yields A.b.
                        for (int j = 0; j <= wordLength; j++) {
                            sensitiveWord += contentChars[j + i];

                        }
                        result.add(sensitiveWord);

                        // Jumps to the last character of the match, and the loop's i++ resumes
                        // right after it, so matches never overlap.
                        i = i + wordLength;

                    }
                }
            }
        }

        return result;
    }

    /**
     * Normalizes for matching: full-width becomes half-width, then ASCII A to Z becomes lowercase.
     * For example, 0xFF21 becomes 0x41 and then 0x61.
     */
    private static int charConvert(char srcChar) {
        int value = BCConvert.qj2bj(srcChar);

        return (value >= 'A' && value <= 'Z') ? value + 32 : value;
    }


    /**
     * 清除过滤库并重置初始化状态
     */
    public void clear() {
        if (set != null) {
            set.clear();
        }

        if (nodes != null) {
            nodes.clear();
        }
        if(stopwdSet != null){
            stopwdSet.clear();
        }
        if(regularFiltering != null){
            regularFiltering.clear();
        }
        // Resetting the static state makes the next init reload from the cache.
        initFilterWordState=InitFilterWordState.ERROR;
        if(sensitiveWordFilter != null){
            // After this, the next getInit builds a new instance.
            sensitiveWordFilter=null;
        }
    }

    /**
     * 是否启用过滤
     */
    public boolean IsEnabledFilter(Context context){
        // Reads the flag stored by getServerSensitiveWords; getSensitiveWord does not consult it.
        return SPUtil.getBoolean(context, "IS_ANTI_RUBBISH_OPEN");
    }
}
