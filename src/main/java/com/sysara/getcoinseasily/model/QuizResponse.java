/*
 * Reply holding a status and the list of quiz questions. Each Datum carries a question, four
 * option texts and the text of the right option. Grading is a text comparison, so the answer must
 * match one option string exactly.
 */
package com.sysara.getcoinseasily.model;

import java.util.List;

/**
 * Reply with the quiz questions. Read with Gson; the fields are named for its JSON keys.
 */
public class QuizResponse {
    private Status status;
    /**
     * Null if the data key is absent. An empty array gives an empty list with no questions.
     */
    private List<Datum> data;

    public Status getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Status {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * One question; its id is sent back with the answer.
     */
    public static class Datum {
        /**
         * Public unlike the other fields, so it is read directly rather than through a getter;
         * Gson fills it the same way.
         */
        public String id;
        private String question;
        /**
         * The four options are separate fields, not a list, so a question always has at most four
         * options.
         */
        private String option1;
        private String option2;
        private String option3;
        private String option4;
        /** The text of the right option; the screen compares the chosen option with it. */
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
