/*
 * Groups four home-page sections, each a list of its own nested type: ads, frees, temais and hots.
 * Only AdsBean can be changed after parsing, through setResId, which lets a locally built
 * placeholder banner show a bundled drawable instead of loading img. Each list is null when its
 * key is absent, so callers check before iterating.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * Home page data of mobile/index/data.
 */
public class HostDataBean {
    private List<AdsBean> ads;
    private List<FreesBean> frees;
    private List<TemaisBean> temais;
    private List<HotsBean> hots;

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }

    public List<HotsBean> getHots() {
        return hots;
    }

    /**
     * One banner. The defaults sit in field initializers, so a banner made with new AdsBean()
     * starts with type "" and resId -1; calling setResId with a drawable id turns it into the
     * placeholder, which shows that drawable and opens nothing.
     */
    public static class AdsBean {
        private String id;
        /**
         * "package", "chapter" or "webpage"; "" for the local placeholder, which opens nothing.
         */
        private String type = "";
        private String img;
        /**
         * Target used by the types that open something; a locally built placeholder leaves it
         * null.
         */
        private String url;
        /**
         * A local drawable shown instead of img; -1, also for parsed ads, means load img.
         */
        private int resId = -1;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    public static class FreesBean {
        private String id;
        private String pl_id;
        private String title;
        private String img;

        public String getId() {
            return id;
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
    }

    /**
     * Prices and buyer counts arrive as strings; parse them before any arithmetic such as
     * comparing price with yprice.
     */
    public static class TemaisBean {
        private String id;
        private String mid;
        private String title;
        private String pic_url;
        private String price;
        private String yprice;
        private String buyers;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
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

        public String getBuyers() {
            return buyers;
        }
    }

    /**
     * One hot course; test mid with "7".equals(mid), because == on strings compares references and
     * mid may be null.
     */
    public static class HotsBean {
        private String id;
        /**
         * "7" marks a sync course.
         */
        private String mid;
        private String title;
        private String pic_url;
        private String price;
        private String buyers;
        /**
         * Numeric string.
         */
        private String videos;
        /**
         * Numeric string.
         */
        private String total_videos;
        private String q_num;

        public String getId() {
            return id;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPrice() {
            return price;
        }

        public String getBuyers() {
            return buyers;
        }

        /**
         * Returns the raw text; callers parse it, e.g. Integer.parseInt("12"), which throws
         * NumberFormatException on null or non-digit text.
         */
        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getQ_num() {
            return q_num;
        }
    }
}
