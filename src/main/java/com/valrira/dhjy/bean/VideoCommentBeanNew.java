/*
 * Holds one page of comments. data is the list of entries, and page carries a single int total.
 * Every field has a getter only, so JSON parsing fills them by name and an absent list stays null.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class VideoCommentBeanNew {
    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /** One comment, as the comment lists show it. */
    public static class DataBean {
        private String nick;
        private String avatar;
        private String content;
        /**
         * Kept as the raw string sent, with no date parsing done here.
         */
        private String create_time;
        /**
         * An int count; an absent key leaves it at 0.
         */
        private int like;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike() {
            return like;
        }
    }

    public static class PageBean {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
