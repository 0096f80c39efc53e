package com.valrira.dhjy.bean;

import java.util.List;

/**
 * How the user's videos of a period spread over the subjects: watched and unwatched videos,
 * minutes, and the share of students the user watched more than.
 */
public class VideoLearnInfoBean {
    private int watched;
    private int not_watched;
    private int timelen;
    private int beat;
    private List<ModulesBean> modules;

    public int getWatched() {
        return watched;
    }

    public int getNot_watched() {
        return not_watched;
    }

    public int getTimelen() {
        return timelen;
    }

    public int getBeat() {
        return beat;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public static class ModulesBean {
        private String name;
        private int watched;
        private int not_watched;
        private int timelen;

        public String getName() {
            return name;
        }

        public int getWatched() {
            return watched;
        }

        public int getNot_watched() {
            return not_watched;
        }

        public int getTimelen() {
            return timelen;
        }
    }
}
