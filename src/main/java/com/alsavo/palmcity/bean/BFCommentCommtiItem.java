/*
 * Holds the id, text and score of one breakfast comment, all as strings that stay null until set.
 */
package com.alsavo.palmcity.bean;

public class BFCommentCommtiItem {
    private String bre_id;
    private String content;
    /**
     * Nothing here checks the value. The score stays whatever string was set, so a numeric reader
     * must parse it.
     */
    private String score;

    public String getBre_id() {
        return bre_id;
    }

    public void setBre_id(String bre_id) {
        this.bre_id = bre_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
