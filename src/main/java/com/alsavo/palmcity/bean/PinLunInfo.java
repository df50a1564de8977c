/*
 * Holds one comment: author nickname and head_pic, text, time, score, reply flag and reply text,
 * goods name, and a list of PicInfo. Each getter returns its field as stored, except
 * getComment_pic, which never returns null.
 */
package com.alsavo.palmcity.bean;

import java.util.ArrayList;
import java.util.List;

public class PinLunInfo {
    private String nickname;
    private String head_pic;
    private String content;
    private String create_time;
    private String score;
    /**
     * is_reply is a string flag. Nothing here checks it against reply_content.
     */
    private String is_reply;
    private String reply_content;
    private String goods_name;
    private List<PicInfo> comment_pic;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(String is_reply) {
        this.is_reply = is_reply;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public List<PicInfo> getComment_pic() {
        // Stores a new empty list when none was set, so callers can loop over it or add to it
        // without a null check. Later calls return that same list.
        return comment_pic == null ? (comment_pic = new ArrayList<>()) : comment_pic;
    }

    public void setComment_pic(List<PicInfo> comment_pic) {
        // Setting null is allowed. The next get then replaces it with a fresh empty list.
        this.comment_pic = comment_pic;
    }
}
