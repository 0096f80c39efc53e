/*
 * Drives one search box through four screen states, and show makes exactly one of them visible:
 * the idle panel with saved and hot words, the suggestion list, the grouped results, or the blank
 * page. Typing calls search for suggestions. searchTyped is reached from the search key, a hot
 * word or a saved word; it fills the box under the settingText guard, moves the word to the front
 * of the saved list and calls search for results. searchCount numbers the requests so that only
 * the latest answer reaches the screen, and open picks the detail screen for a tapped find.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvHotSearchAdapter;
import com.valrira.dhjy.adapter.RvSearchSuggestAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.HotSearchBean;
import com.valrira.dhjy.bean.KeywordSearchBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewItemClickListener;
import com.valrira.dhjy.utils.cache.CacheUtils;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.MyGridView;
import com.valrira.dhjy.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Course search: the words searched before (kept on the device, newest first) and the hot words;
 * while typing, the matching courses and videos as suggestions; on search (the keyboard's search
 * key, a hot word or a word searched before), the results grouped into courses and videos.
 * A suggestion or a result opens that course (or video).
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.view_search)
    public View viewSearch;
    @BindView(R.id.edit_course)
    public EditText editCourse;
    @BindView(R.id.image_clear)
    public ImageView imageClear;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.icon_delete)
    public IconTextView iconDelete;
    @BindView(R.id.grid_search_history)
    public MyListView gridSearchHistory;
    @BindView(R.id.layout_history)
    public LinearLayout layoutHistory;
    @BindView(R.id.grid_search_hot)
    public MyGridView gridSearchHot;
    @BindView(R.id.layout_unsearch)
    public LinearLayout layoutUnsearch;
    @BindView(R.id.layout_chapter)
    public RelativeLayout layoutChapter;
    @BindView(R.id.listview_chapter)
    public MyListView listviewChapter;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.listview_video)
    public MyListView listviewVideo;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.icon_course)
    public IconTextView iconCourse;
    @BindView(R.id.rv_hot_search)
    public RecyclerView rvHotSearch;
    @BindView(R.id.rv_suggest)
    public RecyclerView rvSuggest;
    @BindView(R.id.layout_blank)
    public RelativeLayout layoutBlank;
    @BindView(R.id.RelativeLayout1)
    public RelativeLayout RelativeLayout1;

    /**
     * Hot words fill a three-column grid, and tapping one runs a full search for it.
     */
    private RvHotSearchAdapter hotSearchAdapter;
    /**
     * Holds the suggestion finds as search adds them, courses first and then videos.
     */
    private RvSearchSuggestAdapter suggestAdapter;
    /** true while the box is filled by the screen itself, not typed. */
    private boolean settingText;
    /** Counts the searches sent; only the answer to the last one is shown. */
    private int searchCount;
    /** The words searched on this device, newest first. */
    private ArrayList<String> history;

    /**
     * One course or video found: its title, course id, video id (null for a course) and module.
     */
    public static class BindData {
        private final String title;
        private final String cid;
        /**
         * A null value marks a course find; open uses it to pick the screen and to decide whether
         * to pass a vid.
         */
        private final String vid;
        private final String mid;

        public BindData(String title, String cid, String vid, String mid) {
            this.title = title;
            this.cid = cid;
            this.vid = vid;
            this.mid = mid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * ArrayAdapter shows each item through toString, so the result lists show the title.
         */
        @Override
        public String toString() {
            return title;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // The adapters start empty and get their data later from initData and search.
        hotSearchAdapter = new RvHotSearchAdapter(mContext, new ArrayList<String>());
        rvHotSearch.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvHotSearch.setAdapter(hotSearchAdapter);
        suggestAdapter = new RvSearchSuggestAdapter(mContext, new ArrayList<BindData>());
        rvSuggest.setLayoutManager(new LinearLayoutManager(mContext));
        rvSuggest.setAdapter(suggestAdapter);
        // The stored list is cast as it is. When nothing is stored, a new empty list is used, and
        // showHistory writes it back, so history is never null afterwards.
        history = (ArrayList<String>) CacheUtils.getObject(mContext, "SEARCH_HISTORY");
        showHistory(history == null ? new ArrayList<String>() : history);
        show(layoutUnsearch);
    }

    @Override
    public void initData() {
        mAPIService.getHotSearchData(0).enqueue(new HttpCallback<BaseResponse<HotSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HotSearchBean>> call, BaseResponse<HotSearchBean> response) {
                // A response with no data leaves the grid empty, and an error shows no message
                // either.
                if (response.getData() != null) hotSearchAdapter.upData(response.getData().getWords());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void bindListener() {
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        itvBack.setOnClickListener(close);
        tvBack.setOnClickListener(close);
        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCourse.setText("");
            }
        });
        editCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by searchTyped is skipped here, because searchTyped starts its own
                // result search; without the guard a second, suggestion request would be sent and
                // then dropped by the counter.
                if (settingText) return;
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    // Clearing the box bumps the counter, so any answer still on its way is
                    // dropped and cannot replace the idle panel.
                    searchCount++;
                    show(layoutUnsearch);
                } else {
                    // Each change sends a request; after typing "a" and then "ab", the answer for
                    // "a" is dropped once "ab" has been sent.
                    search(keyword, false);
                }
            }
        });
        editCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchTyped(editCourse.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        rvHotSearch.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvHotSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Hot words go through searchTyped, so they also land in the box and in the saved
                // list.
                searchTyped(hotSearchAdapter.getData().get(vh.getAdapterPosition()));
            }
        });
        rvSuggest.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvSuggest) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A suggestion opens its course or video directly, without adding anything to the
                // saved list.
                open(suggestAdapter.getData().get(vh.getAdapterPosition()));
            }
        });
        AdapterView.OnItemClickListener openResult = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both result lists hold BindData, so the same listener serves courses and videos.
                open((BindData) parent.getItemAtPosition(position));
            }
        };
        listviewChapter.setOnItemClickListener(openResult);
        listviewVideo.setOnItemClickListener(openResult);
        gridSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes history, which is the same list the adapter shows;
                // searchTyped then moves that word to the front.
                searchTyped(history.get(position));
            }
        });
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list replaces the saved words both in memory and on the device, and
                // hides the section.
                showHistory(new ArrayList<String>());
            }
        });
    }

    /** Keeps the words on the device and shows them; the section hides when there are none. */
    private void showHistory(ArrayList<String> words) {
        // The field takes the same list object; searchTyped edits it in place and then calls back
        // here to store and redraw it.
        history = words;
        CacheUtils.putObject(mContext, "SEARCH_HISTORY", words);
        // A new adapter is set each time, which redraws the whole list.
        gridSearchHistory.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, words));
        layoutHistory.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Puts the keyword in the box and shows its results. */
    private void searchTyped(String keyword) {
        // An empty keyword only shows a toast; nothing is sent or saved.
        if (keyword.isEmpty()) {
            Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The guard is set around setText because the text watcher runs inside that call.
        settingText = true;
        editCourse.setText(keyword);
        // Moves the cursor after the last character.
        editCourse.setSelection(keyword.length());
        settingText = false;
        // Removing the word first keeps each word only once: searching "math" when the list is
        // [art, math] gives [math, art].
        history.remove(keyword);
        history.add(0, keyword);
        showHistory(history);
        search(keyword, true);
    }

    /**
     * Searches; shows the finds as suggestions, or as results. The answer to an older search is
     * dropped.
     */
    private void search(String keyword, final boolean results) {
        // The counter is bumped before sending, and the callback keeps its own copy to compare
        // against.
        final int count = ++searchCount;
        mAPIService.getKeywordSearchData(4, keyword).enqueue(new HttpCallback<BaseResponse<KeywordSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<KeywordSearchBean>> call, BaseResponse<KeywordSearchBean> response) {
                // Only the newest request gets through; if another search or a clear came after
                // this one, the answer is ignored.
                if (count != searchCount) return;
                List<BindData> chapters = new ArrayList<>();
                List<BindData> videos = new ArrayList<>();
                KeywordSearchBean data = response.getData();
                // Missing data or a missing list gives an empty group rather than an error.
                if (data != null && data.getChapters() != null) {
                    for (KeywordSearchBean.ChapterBean c : data.getChapters()) {
                        // Chapter finds keep a null vid, which is what open later checks.
                        chapters.add(new BindData(c.getTitle(), c.getId(), null, c.getMid()));
                    }
                }
                if (data != null && data.getVideos() != null) {
                    for (KeywordSearchBean.VideoBean v : data.getVideos()) {
                        videos.add(new BindData(v.getTitle(), v.getCid(), v.getId(), v.getMid()));
                    }
                }
                if (results) {
                    showResults(chapters, videos);
                } else {
                    // Suggestions show as one list: the chapters come first, with the videos
                    // appended.
                    chapters.addAll(videos);
                    suggestAdapter.upData(chapters);
                    show(rvSuggest);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showResults(List<BindData> chapters, List<BindData> videos) {
        // With no finds at all, the blank state is shown instead of two empty groups.
        if (chapters.isEmpty() && videos.isEmpty()) {
            show(layoutBlank);
        } else {
            listviewChapter.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, chapters));
            listviewVideo.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, videos));
            // A group with no finds has its section hidden.
            layoutChapter.setVisibility(chapters.isEmpty() ? View.GONE : View.VISIBLE);
            layoutVideo.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
            show(scrollView);
        }
    }

    /** Shows one of the screen's states: hot words, suggestions, results or nothing found. */
    private void show(View state) {
        // Exactly one of the four state views ends up visible; passing a view outside this set
        // hides them all.
        for (View v : new View[]{layoutUnsearch, rvSuggest, scrollView, layoutBlank}) {
            v.setVisibility(v == state ? View.VISIBLE : View.GONE);
        }
    }

    private void open(BindData item) {
        // Example: a course with mid "7" and no vid opens SyncCourseDetailActivity; a course with
        // any other mid, or any video, opens VideoDetailActivity.
        Intent intent = new Intent(mContext, "7".equals(item.mid) && item.vid == null
                ? SyncCourseDetailActivity.class : VideoDetailActivity.class);
        intent.putExtra("cid", item.cid);
        // vid is added only for video finds, so course finds send cid alone.
        if (item.vid != null) intent.putExtra("vid", item.vid);
        startActivity(intent);
    }
}
