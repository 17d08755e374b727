/*
 * Shows the signed-in user's contacts in an alphabetised list with sticky section headers, a side
 * letter bar that jumps to a section, and a search box that filters the list on every edit.
 * Contacts come from a per-user disk cache plus an incremental paged download. getCacheData seeds
 * tempList from the cache, and getUserList keeps requesting pages by lastAddTime until an empty
 * page arrives, then publishes tempList into the display lists and writes both the list and the
 * time back to the cache. contactLists is what the adapter shows and what click positions index
 * into, while searchContactLists keeps the full set that filtering rebuilds contactLists from. A
 * contacts-deleted event wipes the cache and the lists and repeats the whole load from time zero.
 */
package com.brimevex.dese.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.ContactBean;
import com.brimevex.dese.bean.ContactList;
import com.brimevex.dese.databinding.DeseActivityMsgContactsBinding;
import com.brimevex.dese.event.EventContactsDel;
import com.brimevex.dese.ui.me.adapter.ContactAdapter;
import com.brimevex.dese.ui.me.widget.QuickIndexBar;
import com.brimevex.dese.ui.me.widget.StickyHeaderDecoration;
import com.brimevex.dese.utils.ContactsUtils;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.dese.utils.cache.ACache;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsActivity extends BaseActivity<DeseActivityMsgContactsBinding> {

    private LinearLayoutManager manager;
    /**
     * Rows the adapter displays. Filtering clears and refills this same list rather than replacing
     * it, so click positions refer to the rows currently shown after filtering.
     */
    private ArrayList<ContactList> contactLists = new ArrayList<>();
    /**
     * Full contact set with pinyin data. filtDatas rebuilds contactLists from it and does nothing
     * while it is still empty.
     */
    private ArrayList<ContactList> searchContactLists = new ArrayList<>();
    private ContactAdapter contactAdapter;
    private PrivateChatHelper chatHelper;
    private StickyHeaderDecoration decoration;
    /**
     * Cache keys include the user id read when the activity is created, so each account keeps its
     * own contact list and sync time.
     */
    public String ContactsKey = "contact_key_b" + ZhAccount.getInstance().getUserId();
    public String ContactsKeyTime = "contact_key_time_b" + ZhAccount.getInstance().getUserId();

    /**
     * Holds cached contacts plus each downloaded page until the last page arrives. It is also the
     * list serialized back to the cache, so it must hold the complete set at that point.
     */
    private ArrayList<ContactList> tempList = new ArrayList<>();

    @Override
    public String getTitleText() {
        return getString(R.string.chat_text6);
    }

    @Override
    protected DeseActivityMsgContactsBinding setViewBinding(ViewGroup parent) {
        // Inflated with attachToParent set to true, so the layout is added to the supplied parent
        // directly.
        return DeseActivityMsgContactsBinding.inflate(getLayoutInflater(), parent,true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_msg_contacts;
    }

    @Override
    protected void initViews() {
        // Registration happens before loading starts, so a deletion event during the first
        // download is still delivered; onDestroy unregisters.
        EventBusUtil.getInstance().register(this);
        initUI();
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightDrawableId(R.mipmap.xx_icon_add);
        // The title's right icon opens SearchActivity, passing SEARCH_FROM as 0.
        titleView.setRightClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putInt("SEARCH_FROM",0);
            IntentUtil.gotoActivity(this,SearchActivity.class,bundle);
        });
        // Runs after initUI because the download callback calls notifyDataSetChanged on
        // contactAdapter, which must already exist.
        getCacheData();
    }

    private void initUI() {
        manager = new LinearLayoutManager(this);
        mBinding.RecyclerView.setLayoutManager(manager);
        mBinding.RecyclerView.setHasFixedSize(true);

        //注意只有设置过滤器和分割线的位置才可以 悬浮停靠效果
        contactAdapter = new ContactAdapter(this);
        // The adapter is handed contactLists, which loading and filtering later mutate before
        // calling notifyDataSetChanged.
        contactAdapter.setListData(contactLists);
        decoration = new StickyHeaderDecoration(contactAdapter);
        mBinding.RecyclerView.addItemDecoration(decoration);

        mBinding.RecyclerView.setAdapter(contactAdapter);

        onItemClick();

        //加入触摸右侧栏回调。滑动显示对应字母
        mBinding.QuickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onLetterChange(String letter) {
                //获取系统输入法管理者
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //关闭输入法
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                //根据当前触摸的字母，去集合找那个首字母对应的联系人，然后讲列表滚动到指定的联系人位置

                for (int i = 0; i < contactLists.size(); i++) {
                    // Finds the first contact whose pinyin initial equals the touched letter. If
                    // no contact has that letter, the loop ends without scrolling.
                    if (letter.equals("" + contactLists.get(i).getPinyinFirst())) {
                        //获取对应字母首次出现的位置
                        int position = contactAdapter.getPositionForSection(contactLists.get(i).getPinyinFirst().charAt(0));

                        // A result of -1 from the adapter means it has no section for that
                        // character, so the list stays where it is. Offset 0 puts the section's
                        // first row at the top.
                        if (position != -1) {
                            //讲对应的条目，移动到屏幕顶部
                            manager.scrollToPositionWithOffset(position, 0);
                        }
                        // Only the first contact with the letter is needed, because the adapter is
                        // asked for the section's start position anyway.
                        break;
                    }
                }
            }
        });

        mBinding.RecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取系统输入法管理者
                InputMethodManager imm = (InputMethodManager)
                        getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //关闭输入法
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // and handles clicks after the keyboard is hidden.
                return false;
            }
        });

        mBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, including deletion back to an empty box, which
                // restores the full list.
                filtDatas(s);
            }
        });

    }

    private void onItemClick() {
        contactAdapter.setContactClick(new ContactAdapter.OnContactClick() {
            @Override
            public void onItemClick(View v, int position) {
                //发起私聊
                ContactList contactList=contactLists.get(position);
                // A row with no user object cannot start a chat, so the click is ignored.
                if(contactList.getUser()==null){
                    return;
                }
                String userId=contactList.getUser().getUserId();
                String userNickName=contactList.getUser().getUserName();
               // The helper is created on the first chat request and reused for later ones.
               if(chatHelper==null){
                   chatHelper=new PrivateChatHelper(context);
               }
               chatHelper.start(userId,userNickName);
            }

            @Override
            public void onViewClick(View v, int position) {
                //查看用户资料
                if(contactLists==null||contactLists.get(position)==null
                ||contactLists.get(position).getUser()==null){
                    return;
                }
                jumpToPerson(contactLists.get(position).getUser().getUserId());
            }
        });
    }

    /**
     * Requests one page of contacts added after lastAddTime and recurses with that page's own
     * lastAddTime while pages are non-empty. For example, starting at 0, a page of 50 rows is
     * appended to tempList and the next request uses that page's time; a request that returns an
     * empty list ends the chain. A null response body stops the chain without updating anything.
     */
    private void getUserList(long lastAddTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("lastAddTime", lastAddTime);
        getHttpData("/ely/message/userList", params, new ResultCallback<ContactBean>() {
            @Override
            public void onError(String code, String msg) {
                // On error the chain stops. Pages already in tempList stay there, the display
                // lists are left as they were and no sync time is saved.
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ContactBean data) {
                if (data != null) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        tempList.addAll(data.getList());
                        getUserList(data.getLastAddTime());
                    } else {
                        // The final page's lastAddTime is stored, so the next load asks only for
                        // contacts added after it.
                        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(ContactsKeyTime, String.valueOf(data.getLastAddTime()));

                        LogUtil.v("save time:" + data.getLastAddTime());
                        if (data.getList() != null) {
                            tempList.addAll(data.getList());
                        }
                        // contactLists is appended to rather than replaced, so a reload relies on
                        // bindCache or clearContacts having emptied it first.
                        contactLists.addAll(tempList);
                        // Pinyin fields are filled before the copy into searchContactLists,
                        // because the letter bar and findDataByEN read them.
                        ContactsUtils.setPinyinData(contactLists);
                        searchContactLists.addAll(contactLists);
                        contactAdapter.notifyDataSetChanged();
                        // tempList now holds the cached rows plus every new page, so the next run
                        // can start from this stored list.
                        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(ContactsKey, JsonUtils.shareJsonUtils().parseObj2Json(tempList));
                    }

                }
            }
        });
    }


    /**
     * Chooses between a full download and an incremental one. tempList is emptied first so a
     * reload does not repeat rows from an earlier run.
     */
    private void getCacheData() {
        String cacheContacts = ACache.get(FileUtil.getSDSavePath("/.at/contacts")).getAsString(ContactsKey);
        if (tempList.size() > 0) {
            tempList.clear();
        }
        if (TextUtils.isEmpty(cacheContacts)) {
            // The stored time is still used here. After clearContacts it is gone and resolves to
            // 0, which requests the full list.
            getUserList(getCachedLastAddTime());
        } else {
            bindCache(cacheContacts);
        }
    }

    /**
     * Cached rows are reused only when a positive sync time exists. Otherwise they are dropped and
     * the request from time 0 downloads everything, so cache and server rows are not both added.
     */
    private void bindCache(String cacheContacts) {
        Type type = new TypeToken<List<ContactList>>() {
        }.getType();
        // The TypeToken carries the List<ContactList> element type that erasure would otherwise
        // lose during parsing.
        List<ContactList> cacheList = (List<ContactList>) JsonUtils.shareJsonUtils().parseJson2Obj(cacheContacts, type);
        contactLists.clear();
        searchContactLists.clear();
        long lastTime = getCachedLastAddTime();
        if (lastTime > 0 && cacheList != null) {
            tempList.addAll(cacheList);
        }
        getUserList(lastTime);
    }

    /**
     * Returns the saved sync time, or 0 when it is missing, blank or not a valid long. Surrounding
     * whitespace is trimmed before parsing.
     */
    private long getCachedLastAddTime() {
        String lastTime = ACache.get(FileUtil.getSDSavePath("/.at/contacts")).getAsString(ContactsKeyTime);
        if (TextUtils.isEmpty(lastTime)) {
            return 0;
        }
        try {
            return Long.parseLong(lastTime.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rebuilds contactLists from searchContactLists for the current keyword. Numeric text, text
     * containing Chinese characters and text with other symbols all use the remark-name substring
     * match; only purely alphabetic text uses findDataByEN.
     */
    private void filtDatas(Editable s) {
        if (searchContactLists.size() == 0) {
            return;
        }
        String keyword = s.toString();
        //根据输入框的内容对数据源进行过滤并且展示
        if (TextUtils.isEmpty(keyword)) {
            //内容为空恢复数据
            resetSearchData();
            // Match flags are reset before the full list is copied back, so no row keeps a flag
            // from the previous keyword.
            contactLists.clear();
            contactLists.addAll(searchContactLists);
            contactAdapter.notifyDataSetChanged();
        } else {
            contactLists.clear();
            resetSearchData();
            if (ContactsUtils.isNumeric(keyword)) {
                findDataByNumberOrCN(keyword);
            } else if (ContactsUtils.isContainChinese(keyword)) {
                findDataByNumberOrCN(keyword);
            } else if (ContactsUtils.isEnglishAlphabet(keyword)) {
                findDataByEN(keyword);
            } else {
                //查找如包含特殊符号的情况，直接进行常规匹配
                findDataByNumberOrCN(keyword);
            }
            contactAdapter.notifyDataSetChanged();

        }
    }


    /**
     * Sets every contact's matchType back to 0; the finders set 1 on the contacts they examine.
     */
    private void resetSearchData() {
        for (int i = 0; i < searchContactLists.size(); i++) {
            searchContactLists.get(i).setMatchType(0);
        }
    }

    /**
     * 查找数字和中文匹配情况
     */
    private void findDataByNumberOrCN(String keyword) {
        // Only the remark name is searched, as a case-sensitive substring. Contacts with an empty
        // remark name never match on this path.
        for (int i = 0; i < searchContactLists.size(); i++) {
            ContactList person = searchContactLists.get(i);
            if (!TextUtils.isEmpty(person.getRemarkName()) && person.getRemarkName().contains(keyword)) {
                person.setMatchType(1);
                contactLists.add(person);
            }
        }
    }

    /**
     * 查找英文字母等匹配情况
     */
    private void findDataByEN(String keyword) {
        // Tests run in order and stop at the first hit: getMatchPin() containing the keyword, then
        // one name entry starting with it, then a run of consecutive entries starting with it,
        // then, for names with more than two entries, mixes of whole entries followed by
        // characters of getMatchPin().
        String matchKeyword = ContactsUtils.transformPinYin(keyword);
        int keywordLenth = matchKeyword.length();
        String firstSearchWrod = matchKeyword.charAt(0) + "";
        for (int i = 0; i < searchContactLists.size(); i++) {
            ContactList person = searchContactLists.get(i);
            // Every contact examined is flagged with matchType 1 before the tests, whether or not
            // it is added.
            person.setMatchType(1);
            boolean isMatch = false;
            if (person.getMatchPin().contains(matchKeyword)) {
                contactLists.add(person);
            } else {
                //先匹配列表中昵称的单个字的首字符是否包含
                for (int index = 0; index < person.getNamePinyinList().size(); index++) {
                    String wordStart = person.getNamePinyinList().get(index);
                    if (!TextUtils.isEmpty(wordStart)) {
                        // Example: entries [ab, cd] and keyword 'c' match here because 'cd' starts
                        // with 'c'.
                        if (wordStart.startsWith(matchKeyword)) {
                            isMatch = true;
                            contactLists.add(person);
                            break;
                        }
                    }
                }
                if (!isMatch) {
                    //匹配昵称中超过两个字的反向匹配首字母和转换的英文字符串的组合匹配情况
                    if (!TextUtils.isEmpty(person.getNamePinYin()) && person.getNamePinYin().contains(matchKeyword)) {
                        for (int index = 0; index < person.getNamePinyinList().size(); index++) {
                            StringBuilder sortPy = new StringBuilder();
                            for (int restIndex = index; restIndex < person.getNamePinyinList().size(); restIndex++) {
                                sortPy.append(person.getNamePinyinList().get(restIndex));
                            }
                            if (sortPy.toString().startsWith(matchKeyword)) {
                                int end = 0;
                                for (int endIndex = index; endIndex < person.getNamePinyinList().size(); endIndex++) {
                                    end += person.getNamePinyinList().get(endIndex).length();
                                    if (end >= keywordLenth) {
                                        break;
                                    }
                                }

                                isMatch = true;
                                contactLists.add(person);
                                break;
                            }
                        }
                    }
                }

                //开始匹配连续的首字母组合的情况，即keyword为多个字母的情况下的情况
                if (!isMatch && person.getNamePinyinList().size() > 2) {
                    for (int fpsIndex = 0; fpsIndex < person.getNamePinyinList().size(); fpsIndex++) {
                        StringBuilder fps = new StringBuilder();
                        fps.append(person.getNamePinyinList().get(fpsIndex));
                        // Mixed forms are tried only when at least two entries follow fpsIndex, so
                        // the last two start positions skip the extension loops.
                        if (fpsIndex < person.getNamePinyinList().size() - 2) {
                            // Takes the whole entry at fpsIndex, then adds characters of
                            // getMatchPin() from position fpsIndex+1 one at a time, comparing
                            // after each. With entries [ab, cd, ef] and match string 'ace',
                            // fpsIndex 0 tries 'abc' and then 'abce'.
                            for (int index = fpsIndex + 1; index < person.getMatchPin().length(); index++) {
                                fps.append(person.getMatchPin().charAt(index));
                                if (fps.toString().equals(matchKeyword)) {
                                    isMatch = true;
                                    contactLists.add(person);
                                    break;
                                }
                            }
                        }
                        if (isMatch) {
                            break;
                        }

                        // Same approach, but the whole-entry part is every entry from the start
                        // through fpsIndex. With [ab, cd, ef, gh] and 'aceg', fpsIndex 1 tries
                        // 'abcde' and then 'abcdeg'.
                        StringBuilder matchPy = new StringBuilder();
                        for (int index = 0; index <= fpsIndex; index++) {
                            matchPy.append(person.getNamePinyinList().get(index));
                        }
                        if (fpsIndex < person.getNamePinyinList().size() - 2) {
                            for (int index = fpsIndex + 1; index < person.getMatchPin().length(); index++) {
                                matchPy.append(person.getMatchPin().charAt(index));
                                if (matchPy.toString().equals(matchKeyword)) {
                                    isMatch = true;
                                    contactLists.add(person);
                                    break;
                                }
                            }
                        }
                        if (isMatch) {
                            break;
                        }


                        if (fpsIndex < person.getNamePinyinList().size() - 2) {
                            // Starts at entry fpsIndex, grows the whole-entry run one entry at a
                            // time up to index, and follows it with getMatchPin() characters from
                            // index+1. With [ab, cd, ef, gh] and 'aceg', fpsIndex 0 and index 1
                            // try 'abcde' and then 'abcdeg'.
                            StringBuilder matchCN = new StringBuilder();
                            matchCN.append(person.getNamePinyinList().get(fpsIndex));

                            for (int index = fpsIndex + 1; index < person.getNamePinyinList().size(); index++) {
                                matchCN.append(person.getNamePinyinList().get(index));
                                StringBuilder matchCNPY = new StringBuilder();
                                matchCNPY.append(matchCN.toString());
                                if (fpsIndex < person.getNamePinyinList().size() - 2) {
                                    for (int matchIndex = index + 1; matchIndex < person.getMatchPin().length(); matchIndex++) {
                                        matchCNPY.append(person.getMatchPin().charAt(matchIndex));
                                        if (matchCNPY.toString().equals(matchKeyword)) {
                                            isMatch = true;
                                            contactLists.add(person);
                                            break;
                                        }
                                    }
                                }
                                if (isMatch) {
                                    break;
                                }
                            }
                        }

                        if (isMatch) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread because resetData mutates the adapter's lists and starts a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventContactsDel event) {
        if (event != null) {
            resetData();
        }
    }

    private void resetData() {
        clearContacts();
        getCacheData();
    }

    private void clearContacts() {
        // Both keys are overwritten and then removed. Afterwards getCacheData finds no list and
        // getCachedLastAddTime returns 0, which forces a full download.
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(ContactsKeyTime, 0);
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).remove(ContactsKeyTime);
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).put(ContactsKey, "");
        ACache.get(FileUtil.getSDSavePath("/.at/contacts")).remove(ContactsKey);
        // The lists are emptied before the reload because getUserList appends to contactLists and
        // searchContactLists.
        searchContactLists.clear();
        contactLists.clear();
        tempList.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so events stop reaching this activity once it is
        // destroyed.
        EventBusUtil.getInstance().unregister(this);
    }
}
