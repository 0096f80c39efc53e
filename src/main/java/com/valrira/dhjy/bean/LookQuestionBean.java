/*
 * Pairs one page of answered questions with the filter ranges and an overall count. total counts
 * every matching question, not just this page, so more pages remain while the number loaded is
 * below total; for example 20 loaded of 45 means more to fetch.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * One page of answered questions, with the chapter ranges to filter by.
 */
public class LookQuestionBean {
    private List<RangesBean> ranges;
    private int total;
    private List<ListBean> list;

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A filter choice; cid is an int here, unlike the string ids used by the other beans.
     */
    public static class RangesBean {
        private int cid;
        private String title;

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * answer is the user's reply and right_answer the correct one; istrue already records whether
     * they matched, so no string comparison is needed to mark it.
     */
    public static class ListBean {
        private String title;
        /**
         * HTML.
         */
        private String content;
        private List<String> options;
        private String answer;
        private String right_answer;
        /**
         * 1 when the answer was right.
         */
        private int istrue;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getRight_answer() {
            return right_answer;
        }

        public int getIstrue() {
            return istrue;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
