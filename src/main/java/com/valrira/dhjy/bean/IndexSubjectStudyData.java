/*
 * List of subjects under the subject key; each SubjectBean carries an id, the subject name in a
 * field also called subject, and two icon strings, all read-only.
 */
package com.valrira.dhjy.bean;

import java.util.List;

public class IndexSubjectStudyData {
    private List<SubjectBean> subject;

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public static class SubjectBean {
        private String id;
        private String subject;
        private String icon2x;
        private String icon3x;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public String getIcon3x() {
            return icon3x;
        }
    }
}
