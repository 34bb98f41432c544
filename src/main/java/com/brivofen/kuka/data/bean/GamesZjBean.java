/*
 * Read-only record for each entry of the api/game/recent list. Here the game's title field is
 * appName and haiMaGameType is an int.
 */
package com.brivofen.kuka.data.bean;

/** A game the user played lately. */
public class GamesZjBean {
    private String id;
    private String packageName;
    private int haiMaGameType;
    private String appName;
    private String icon;

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getHaiMaGameType() {
        return haiMaGameType;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }
}
