/*
 * Carries today's daily exercise. Its status numbers are all ints: done, continue_count, count,
 * rank, credits and per_credits. The questions each come with an id, the content text, the option
 * list and the answer.
 */
package com.valrira.dhjy.bean;

import java.util.List;

/**
 * Today's daily exercise: its questions, whether it is done, the days practised and the rank by them.
 */
public class ExerciseOnceDayData {
    private int done;
    private int continue_count;
    private int count;
    private int rank;
    private int credits;
    private int per_credits;
    private List<QuestionBean> questions;

    /**
     * done is an int rather than a boolean, so test it against a number.
     */
    public int getDone() {
        return done;
    }

    public int getContinue_count() {
        return continue_count;
    }

    public int getCount() {
        return count;
    }

    public int getRank() {
        return rank;
    }

    public int getCredits() {
        return credits;
    }

    public int getPer_credits() {
        return per_credits;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    /**
     * Each question comes with its answer next to its options, both as strings.
     */
    public static class QuestionBean {
        private int id;
        private String content;
        private List<String> options;
        private String answer;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
