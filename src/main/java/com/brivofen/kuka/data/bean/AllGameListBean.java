/*
 * Read-only record of one game, filled from the server's JSON by field name. Here haiMaGameType is
 * a String, unlike the int in GameBaseVoListDTO. The record reuses that class's AppLibraryDTO for
 * the promotion type.
 */
package com.brivofen.kuka.data.bean;

/** A game as the search, the all-games list and the detail screens show it. */
public class AllGameListBean {
    private String id;
    private String appType;
    private String promotionType;
    private String packageName;
    private String haiMaGameType;
    private String gameName;
    private String icon;
    private String description;
    private String downloadUrl;
    /**
     * Nested object of the same type as in the home list; it holds only promotionType.
     */
    private HomeGameListBean.GameBaseVoListDTO.AppLibraryDTO appLibrary;

    public String getId() {
        return id;
    }

    public String getAppType() {
        return appType;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getHaiMaGameType() {
        return haiMaGameType;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public HomeGameListBean.GameBaseVoListDTO.AppLibraryDTO getAppLibrary() {
        return appLibrary;
    }
}
