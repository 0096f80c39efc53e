/*
 * Holds a course's header data, the user's progress and purchase state, an optional exercise set
 * and trial video, and the list of videos. Counts arrive as strings or ints depending on the
 * field, so code must parse the string ones before comparing them. All fields come from parsing by
 * field name, and the one Java keyword key is mapped by annotation. VideosBean is the only nested
 * type with setters, so a held video entry can be changed in place.
 */
package com.valrira.dhjy.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Course detail of chapter/video. Counts marked numeric are digit strings.
 */
public class VideoDetailBean {
    private String title;
    private String author;
    private String desc;
    private String pic_url;
    private String price;
    /**
     * Prices are strings as sent, with no numeric parsing here.
     */
    private String yprice;
    /**
     * Average rating, a decimal string.
     */
    private String star;
    /**
     * The user's own rating, 0 when none.
     */
    private int user_star;
    /**
     * A string, unlike the int progress counters below it.
     */
    private String buyer_num;
    /**
     * Numeric string.
     */
    private String video_num;
    /**
     * Numeric string.
     */
    private String total_video_num;
    /**
     * Numeric string.
     */
    private String question_num;
    /**
     * Counters of finished videos and questions; an absent key gives 0.
     */
    private int complete_video;
    private int complete_question;
    /**
     * An int flag; 0 when the key is absent.
     */
    private int is_buy;
    private int in_cart;
    /**
     * Index of the last studied video.
     */
    private int last_study;
    /**
     * Null when the key is absent, so check it before reading the exercise data.
     */
    private ExerciseBean exercise;
    private TryVideoBean try_video;
    /**
     * Null when the key is absent; its entries are the mutable VideosBean objects.
     */
    private List<VideosBean> videos;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public String getStar() {
        return star;
    }

    public int getUser_star() {
        return user_star;
    }

    public String getBuyer_num() {
        return buyer_num;
    }

    public String getVideo_num() {
        return video_num;
    }

    public String getTotal_video_num() {
        return total_video_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public int getComplete_video() {
        return complete_video;
    }

    public int getComplete_question() {
        return complete_question;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public int getLast_study() {
        return last_study;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public TryVideoBean getTry_video() {
        return try_video;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * All three values are digit strings; the done count sits with q_num, so parse both before
     * computing progress.
     */
    public static class ExerciseBean {
        /**
         * Numeric string.
         */
        private String id;
        /**
         * Numeric string.
         */
        private String q_num;
        /**
         * Questions done, numeric string.
         */
        @SerializedName("do")
        private String doX;

        public String getId() {
            return id;
        }

        public String getQ_num() {
            return q_num;
        }

        /**
         * Reads the JSON key do, which cannot be a Java field name, hence the X suffix plus the
         * annotation.
         */
        public String getDoX() {
            return doX;
        }
    }

    /**
     * Holds only a pl_id for the trial video; the whole object is null when the key is absent.
     */
    public static class TryVideoBean {
        private String pl_id;

        public String getPl_id() {
            return pl_id;
        }
    }

    public static class VideosBean {
        /**
         * Numeric string.
         */
        private String vid;
        /**
         * A string, alongside the numeric string vid.
         */
        private String pl_id;
        private String title;
        private String img;
        /**
         * "1" for a free video.
         */
        private String isfree;
        private String dateline;
        /**
         * Numeric string.
         */
        private String question_num;
        /**
         * An int, while question_num beside it is a string, so compare the two only after parsing.
         */
        private int complete_question;
        /**
         * Numeric string.
         */
        private String is_complete;
        /**
         * Seconds, numeric string or null.
         */
        private String last_position;
        /**
         * Like count, numeric string.
         */
        private String like;
        /**
         * 1 when the user liked the video.
         */
        private int liked;

        /**
         * Returns the digit string unparsed.
         */
        public String getVid() {
            return vid;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getDateline() {
            return dateline;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public int getComplete_question() {
            return complete_question;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public String getLast_position() {
            return last_position;
        }

        public String getLike() {
            return like;
        }

        public int getLiked() {
            return liked;
        }

        /**
         * Overwrites the parsed value on this instance only; nothing is sent back to the server.
         */
        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        /**
         * Takes a string, so a caller changing the count must format the new number as digits, for
         * example "12" becoming "13".
         */
        public void setLike(String like) {
            this.like = like;
        }

        /**
         * like and liked are separate fields, so a caller toggling a like must update both to keep
         * the count and the flag consistent.
         */
        public void setLiked(int liked) {
            this.liked = liked;
        }
    }
}
