/*
 * Read-only announcement record filled from JSON. It is Serializable, so it can be put whole into
 * an Intent or Bundle.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;

/** An announcement (message) of the app. */
public class AnnouncementSendModel implements Serializable {
    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
