/*
 * Models a cart as a uid plus a ContentsBean that holds two lists, chapters and packages, whose
 * entries share the ChaptersBean type. Entries can be built in code through the single
 * fourteen-argument constructor or filled from parsed data. The getters return the stored list
 * itself, not a copy, so a caller who adds or removes entries changes this object's contents.
 * Nothing here computes totals, checks quantities or removes duplicate entries. A list is null,
 * not empty, until it is set.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class ShoppingCartBean {

    private ContentsBean contents;
    private String uid;

    public ContentsBean getContents() {
        return contents;
    }

    public String getUid() {
        return uid;
    }

    public void setContents(ContentsBean contents) {
        this.contents = contents;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static class ContentsBean {
        /**
         * The same element type serves both lists, and nothing checks that an entry's is_package
         * value agrees with the list that holds it.
         */
        private List<ChaptersBean> chapters;
        private List<ChaptersBean> packages;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public List<ChaptersBean> getPackages() {
            return packages;
        }

        public void setChapters(List<ChaptersBean> chapters) {
            this.chapters = chapters;
        }

        public void setPackages(List<ChaptersBean> packages) {
            this.packages = packages;
        }

        /**
         * Has no no-argument constructor. If Gson builds an instance, it allocates the object
         * without running any constructor, so fields missing from the data stay null or 0.
         */
        public static class ChaptersBean {

            private String cids;
            private int count;
            private int expire_day;
            private String id;
            private String img;
            private int is_package;
            private String name;
            /**
             * price is text while yprice is an int, so comparing them means parsing price first,
             * for example Double.parseDouble("9.90") gives 9.9 to set against an int yprice of 15.
             */
            private String price;
            private int q_num;
            private int qty;
            private String sname;
            private String total_videos;
            private int videos;
            private int yprice;

            /**
             * The seven String and seven int parameters come in an order that differs from the
             * field order, starting with total_videos, sname, id and qty. Swapping two ints or two
             * strings still compiles and quietly stores values in the wrong fields; for example,
             * passing count where qty belongs sets qty to the count. Each argument is stored as
             * given, with no null or range check.
             */
            public ChaptersBean(String total_videos, String sname, String id, int qty, String price, String img, String name, int is_package, int yprice, String cids, int count, int videos, int q_num, int expire_day) {
                this.total_videos = total_videos;
                this.sname = sname;
                this.id = id;
                this.qty = qty;
                this.price = price;
                this.img = img;
                this.name = name;
                this.is_package = is_package;
                this.yprice = yprice;
                this.cids = cids;
                this.count = count;
                this.videos = videos;
                this.q_num = q_num;
                this.expire_day = expire_day;
            }

            public String getCids() {
                return cids;
            }

            public int getCount() {
                return count;
            }

            public int getExpire_day() {
                return expire_day;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getIs_package() {
                return is_package;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getQ_num() {
                return q_num;
            }

            public int getQty() {
                return qty;
            }

            public String getSname() {
                return sname;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public int getVideos() {
                return videos;
            }

            public int getYprice() {
                return yprice;
            }

            public void setCids(String cids) {
                this.cids = cids;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setExpire_day(int expire_day) {
                this.expire_day = expire_day;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIs_package(int is_package) {
                this.is_package = is_package;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQ_num(int q_num) {
                this.q_num = q_num;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            public void setSname(String sname) {
                this.sname = sname;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }

            public void setVideos(int videos) {
                this.videos = videos;
            }

            public void setYprice(int yprice) {
                this.yprice = yprice;
            }
        }
    }
}
