/*
 * Models the ask-the-expert feed. The response holds one content object whose two lists give the
 * expert switch-over entries and the groups of answered questions, each group holding a list of
 * questions. Its mapper fills content directly, the parent response reads it through getContent,
 * and serialize turns the content back into JSON text.
 */
package com.telrozo.core.data.response;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.List;

/**
 * Ask-the-expert feed: the expert switch-over schedule and the answered question groups under
 * "c". The sync service stores the content as one JSON row.
 */
public class AskTheExpertResponse extends BaseResponse<AskTheExpertResponse.AskTheExpertFeedContent> {

    /**
     * Public so the response mapper can set it directly for the "c" key; null when that key is
     * absent or not an object.
     */
    public AskTheExpertFeedContent content;

    /**
     * Gives the parent class its content through the generic accessor; the field itself is
     * returned, not a copy.
     */
    @Override
    public AskTheExpertFeedContent getContent() {
        return content;
    }

    public static class AskTheExpertFeedContent {

        /**
         * The content mapper creates instances through this no-argument constructor before filling
         * the lists.
         */
        public AskTheExpertFeedContent() {
        }

        /**
         * Null when the feed omits the key or sends a non-array; elements can be null for
         * non-object entries.
         */
        List<ExpertSwitch> expertSwitches;

        List<QuestionGroup> questionGroups;

        public List<ExpertSwitch> getExpertSwitches() {
            return expertSwitches;
        }

        public void setExpertSwitches(List<ExpertSwitch> expertSwitches) {
            this.expertSwitches = expertSwitches;
        }

        public List<QuestionGroup> getQuestionGroups() {
            return questionGroups;
        }

        public void setQuestionGroups(List<QuestionGroup> questionGroups) {
            this.questionGroups = questionGroups;
        }

        /**
         * This content written back as JSON text.
         */
        public String serialize() throws IOException {
            // Runs the content mapper, so null lists and null elements are left out of the text;
            // mapper I/O failures surface as IOException.
            return LoganSquare.serialize(this);
        }
    }

    /**
     * From switchOverDate on, the expert with expertID answers.
     */
    public static class ExpertSwitch {

        public ExpertSwitch() {
        }

        String expertHeading;

        /**
         * Boxed, so it can hold null rather than a number.
         */
        Integer expertID;

        String expertName;

        /**
         * Kept as the feed's text; nothing here parses it into a date.
         */
        String switchOverDate;

        public String getExpertHeading() {
            return expertHeading;
        }

        public void setExpertHeading(String expertHeading) {
            this.expertHeading = expertHeading;
        }

        public Integer getExpertID() {
            return expertID;
        }

        public void setExpertID(Integer expertID) {
            this.expertID = expertID;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getSwitchOverDate() {
            return switchOverDate;
        }

        public void setSwitchOverDate(String switchOverDate) {
            this.switchOverDate = switchOverDate;
        }
    }

    public static class Question {

        public Question() {
        }

        String question;

        String answer;

        String author;

        String location;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    public static class QuestionGroup {

        public QuestionGroup() {
        }

        /**
         * Boxed like ExpertSwitch.expertID, so it can be null.
         */
        Integer expertId;

        String title;

        List<Question> questions;

        public Integer getExpertId() {
            return expertId;
        }

        public void setExpertId(Integer expertId) {
            this.expertId = expertId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public void setQuestions(List<Question> questions) {
            this.questions = questions;
        }
    }
}
