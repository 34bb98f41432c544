package com.brivofen.kuka.data.bean;

/** One benefit text of a membership level. */
public class VipListitemBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
