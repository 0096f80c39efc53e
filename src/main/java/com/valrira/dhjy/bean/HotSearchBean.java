package com.valrira.dhjy.bean;

import java.util.List;

/**
 * mobile/index/hot_search: the hot search words.
 */
public class HotSearchBean {
    private List<String> words;

    public List<String> getWords() {
        return words;
    }
}
