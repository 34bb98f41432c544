/*
 * Read-only banner record filled from the server's JSON by field name and read only through
 * getters. Alongside the image it carries several target references: an app id, name, package and
 * type, internal and external links, and a message id and type.
 */
package com.brivofen.kuka.data.bean;

/** A home banner and what a tap on it opens. */
public class BannerBean {
    private String imageUrl;
    private String relatedAppId;
    /**
     * These int codes are set by the server and are not interpreted here; they must arrive as JSON
     * numbers.
     */
    private int relatedAppType;
    private int relatedType;
    private int promotionType;
    private String internalLink;
    private String externalLink;
    private String relatedMessageId;
    private int relatedMessageType;
    private String relatedApplicationName;
    private String gameSlogan;
    private String packageName;
    /**
     * haiMaGameType is a String here but an int in GamesZjBean and GameBaseVoListDTO.
     */
    private String haiMaGameType;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRelatedAppId() {
        return relatedAppId;
    }

    public int getRelatedAppType() {
        return relatedAppType;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getInternalLink() {
        return internalLink;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public int getRelatedMessageType() {
        return relatedMessageType;
    }

    public String getRelatedApplicationName() {
        return relatedApplicationName;
    }

    public String getGameSlogan() {
        return gameSlogan;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getHaiMaGameType() {
        return haiMaGameType;
    }
}
