/*
 * Groups two JSON shapes under an outer class that has no fields of its own. HotsBean is a single
 * course entry with prices, video counts and purchase flags. ModulesBean is a titled group whose
 * chapters list holds lighter course entries. Every field is private with a getter and no setter,
 * so Gson-style parsing fills them by field name, and renaming a field breaks that mapping.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class SubjectData {

    public static class HotsBean {
        private String id;
        private String sid;
        /**
         * "7" marks a sync course.
         */
        private String mid;
        private String title;
        private String img;
        private String pic_url;
        private String pl_id;
        /**
         * A JSON boolean; when the key is absent the field keeps its default of false.
         */
        private boolean free;
        private String islearning;
        private String buyers;
        /**
         * Both prices stay strings exactly as received; nothing here parses them, so callers must
         * parse before doing any arithmetic.
         */
        private String price;
        private String yprice;
        /**
         * Numeric string.
         */
        private String videos;
        /**
         * Numeric string.
         */
        private String total_videos;
        /**
         * An int unlike the string flags around it; an absent key leaves it at 0.
         */
        private int have_buy;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPl_id() {
            return pl_id;
        }

        public boolean isFree() {
            return free;
        }

        public String getIslearning() {
            return islearning;
        }

        public String getBuyers() {
            return buyers;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public int getHave_buy() {
            return have_buy;
        }
    }

    public static class ModulesBean {
        private String title;
        /**
         * Null when the key is absent, since nothing initialises the list, so check it before
         * iterating.
         */
        private List<ChaptersBean> chapters;

        public String getTitle() {
            return title;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        /**
         * Carries only the identity, title, image and price of a course, with no counts or
         * purchase state, so those must come from elsewhere.
         */
        public static class ChaptersBean {
            private String id;
            private String sid;
            /**
             * "7" marks a sync course.
             */
            private String mid;
            private String title;
            private String img;
            private String price;

            public String getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public String getMid() {
                return mid;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
