/*
 * Holds one stored feedback as strings: an id, the text and a date, each shown by FeedbackAdapter
 * in its own view of the row.
 */
package com.application.automotive.model;

public class Feedback {
    private String id;
    private String feedback;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
