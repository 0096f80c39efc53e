package com.valrira.dhjy.bean;

import java.util.List;

/**
 * chapter/index: a subject's courses for the chosen textbook version and grade: the hot courses,
 * the courses by module, and the versions and grades to choose from.
 */
public class ChapterData {
    private List<FilterBean> versions;
    private List<FilterBean> grades;
    private List<SubjectData.HotsBean> hots;
    private List<SubjectData.ModulesBean> modules;

    public List<FilterBean> getVersions() {
        return versions;
    }

    public List<FilterBean> getGrades() {
        return grades;
    }

    public List<SubjectData.HotsBean> getHots() {
        return hots;
    }

    public List<SubjectData.ModulesBean> getModules() {
        return modules;
    }

    /**
     * A choice of a filter; id 0 means all.
     */
    public static class FilterBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
