/*
 * Holds one page of the user's feedback: total as an int and, in list, the entries of this page,
 * each with its content, images, reply and creation time as strings.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * A page of the user's feedback, with the replies.
 */
public class FeedbackBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String images;
        private String reply;
        private String create_time;

        public String getContent() {
            return content;
        }

        /**
         * images is a single string, not a list.
         */
        public String getImages() {
            return images;
        }

        public String getReply() {
            return reply;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
