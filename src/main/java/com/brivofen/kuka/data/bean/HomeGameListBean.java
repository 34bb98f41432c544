/*
 * Section record of the api/game/center answer: a title plus a list of games. Each game carries a
 * nested AppLibraryDTO holding its promotion type. Only GameBaseVoListDTO has setters, and only
 * for id, appType and appLibrary, so those three can be rewritten after parsing.
 */
package com.brivofen.kuka.data.bean;

import java.util.List;

/** One section of the game-centre home: its title and its games. */
public class HomeGameListBean {
    private String furnishName;
    private List<GameBaseVoListDTO> gameBaseVoList;

    public String getFurnishName() {
        return furnishName;
    }

    /**
     * Null when the JSON has no such key, so callers must check before iterating.
     */
    public List<GameBaseVoListDTO> getGameBaseVoList() {
        return gameBaseVoList;
    }

    public static class GameBaseVoListDTO {
        private String id;
        private String appType;
        private String packageName;
        private int haiMaGameType;
        private String gameName;
        private String icon;
        private AppLibraryDTO appLibrary;

        public String getId() {
            return id;
        }

        /**
         * Setters exist only for id, appType and appLibrary; the other fields keep their parsed
         * values.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getHaiMaGameType() {
            return haiMaGameType;
        }

        public String getGameName() {
            return gameName;
        }

        public String getIcon() {
            return icon;
        }

        public AppLibraryDTO getAppLibrary() {
            return appLibrary;
        }

        public void setAppLibrary(AppLibraryDTO appLibrary) {
            this.appLibrary = appLibrary;
        }

        /**
         * Also used as the type of AllGameListBean's appLibrary.
         */
        public static class AppLibraryDTO {
            private int promotionType;

            public int getPromotionType() {
                return promotionType;
            }
        }
    }
}
