/*
 * Models one item as a tree of plain data: top-level strings such as title, price, yprice and
 * have_buy, a list of OutlineBean entries, and a list of TextbookBean entries. Each OutlineBean
 * holds SectionsBean entries, and each SectionsBean holds VideosBean entries, so a video is
 * reached as outline, then section, then video. Every field is read and replaced through a
 * matching getter and setter with no checks. List getters hand back the stored list itself, so
 * edits to a returned list change this object.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class ChapterDetailBean {

    private String id;
    private String title;
    private String price;
    private String yprice;
    private String pic_url;
    private String desc;
    /**
     * have_buy is a String here, unlike the int field of the same name in ChapterVideoBean, so
     * code shared between the two must convert.
     */
    private String have_buy;
    private String description;
    /**
     * Null until set; outline order is kept exactly as the list holds it, and this class never
     * sorts or filters it.
     */
    private List<OutlineBean> outline;
    private List<TextbookBean> textbook;

    /**
     * Middle level of the tree: groups SectionsBean entries under one id and title.
     */
    public static class OutlineBean {

        private String id;
        private String title;
        private List<SectionsBean> sections;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        public static class SectionsBean {

            private String id;
            /**
             * unit_id is stored as its own value; nothing here checks it against the id of the
             * enclosing OutlineBean.
             */
            private String unit_id;
            private String title;
            private List<VideosBean> videos;

            public String getId() {
                return id;
            }

            public String getUnit_id() {
                return unit_id;
            }

            public String getTitle() {
                return title;
            }

            public List<VideosBean> getVideos() {
                return videos;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideos(List<VideosBean> videos) {
                this.videos = videos;
            }

            /**
             * Leaf level of the tree; all eight fields, including free and complete, are Strings,
             * so any flag test must compare text rather than numbers or booleans.
             */
            public static class VideosBean {

                private String id;
                private String vid;
                private String img;
                private String img2;
                /**
                 * section_id and unit_id are stored on the video itself; the nesting, not these
                 * fields, is what places a video under its section in this object.
                 */
                private String section_id;
                private String unit_id;
                private String free;
                private String complete;

                public String getId() {
                    return id;
                }

                public String getVid() {
                    return vid;
                }

                public String getImg() {
                    return img;
                }

                public String getImg2() {
                    return img2;
                }

                public String getSection_id() {
                    return section_id;
                }

                public String getUnit_id() {
                    return unit_id;
                }

                public String getFree() {
                    return free;
                }

                public String getComplete() {
                    return complete;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setVid(String vid) {
                    this.vid = vid;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setImg2(String img2) {
                    this.img2 = img2;
                }

                public void setSection_id(String section_id) {
                    this.section_id = section_id;
                }

                public void setUnit_id(String unit_id) {
                    this.unit_id = unit_id;
                }

                public void setFree(String free) {
                    this.free = free;
                }

                public void setComplete(String complete) {
                    this.complete = complete;
                }
            }
        }
    }

    /**
     * Sibling list to outline at the top level, independent of the outline tree.
     */
    public static class TextbookBean {

        private String id;
        private String title;
        /**
         * price and sales are text, so totals or sorting by them need parsing first.
         */
        private String price;
        private String cover;
        private String sales;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCover() {
            return cover;
        }

        public String getSales() {
            return sales;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }
    }

    /**
     * Accessors for desc_img sit before the field they use; Java resolves the field regardless of
     * declaration order.
     */
    public String getDesc_img() {
        return desc_img;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    /**
     * Declared among the accessors rather than with the other fields; its position changes nothing
     * in how it is stored or read.
     */
    private  String desc_img;
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getHave_buy() {
        return have_buy;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the same list reference held by the bean, or null if setOutline was never called.
     */
    public List<OutlineBean> getOutline() {
        return outline;
    }

    public List<TextbookBean> getTextbook() {
        return textbook;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setYprice(String yprice) {
        this.yprice = yprice;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHave_buy(String have_buy) {
        this.have_buy = have_buy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replaces the reference only; later changes to the passed list are visible through
     * getOutline.
     */
    public void setOutline(List<OutlineBean> outline) {
        this.outline = outline;
    }

    public void setTextbook(List<TextbookBean> textbook) {
        this.textbook = textbook;
    }
}
