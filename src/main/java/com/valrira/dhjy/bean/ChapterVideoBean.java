/*
 * Holds one lesson record: strings cid, id, pl_id, title and lettering, an int have_buy, and a
 * list of HomeworkBean entries. Each field passes through its getter and setter unchanged, and
 * getHomework returns the stored list itself.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * 线上课-课时练习-视频定位课
 */
public class ChapterVideoBean {

    private String cid;
    /**
     * An int here, so it reads 0 until set, unlike have_buy in ChapterDetailBean, which is a
     * String and reads null.
     */
    private int have_buy;
    private String lettering;
    private String title;
    private String id;
    private String pl_id;
    /**
     * Null until setHomework is called; callers iterating it must allow for that.
     */
    private List<HomeworkBean> homework;

    public String getCid() {
        return cid;
    }

    public int getHave_buy() {
        return have_buy;
    }

    public String getLettering() {
        return lettering;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getPl_id() {
        return pl_id;
    }

    public List<HomeworkBean> getHomework() {
        return homework;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHave_buy(int have_buy) {
        this.have_buy = have_buy;
    }

    public void setLettering(String lettering) {
        this.lettering = lettering;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPl_id(String pl_id) {
        this.pl_id = pl_id;
    }

    public void setHomework(List<HomeworkBean> homework) {
        this.homework = homework;
    }

    /**
     * One entry of the homework list; all four fields, ai_points included, are text, so numeric
     * use of ai_points needs parsing.
     */
    public static class HomeworkBean {

        private String ai_points;
        private String id;
        private String pic_url;
        private String create_time;

        public String getAi_points() {
            return ai_points;
        }

        public String getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setAi_points(String ai_points) {
            this.ai_points = ai_points;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
