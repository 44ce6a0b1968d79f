/*
 * Payload for one game's detail view: the game itself, its tags and type, recommended games and a
 * menu list. It reuses TagInfo and TypeInfo from GetTagTypeRspData, and GameItem for both the main
 * game and the recommendations.
 */
package com.u7u9.android.data.api.model;

import java.util.List;

public class GetGameDetailRspData {

   /**
    * tags is a list while type is a single TypeInfo, so one game carries many tags but one type in
    * this shape.
    */
   private List<GetTagTypeRspData.TagInfo> tags;
   private GetTagTypeRspData.TypeInfo type;
   private GameItem game;
   private List<GameItem> recommendgame;
   private List<GameTagTypeDetailItem> menulist;

    public void setGame(GameItem game) {
        this.game = game;
    }

    public void setMenulist(List<GameTagTypeDetailItem> menulist) {
        this.menulist = menulist;
    }

    public void setRecommendgame(List<GameItem> recommendgame) {
        this.recommendgame = recommendgame;
    }

    public void setTags(List<GetTagTypeRspData.TagInfo> tags) {
        this.tags = tags;
    }

    public void setType(GetTagTypeRspData.TypeInfo type) {
        this.type = type;
    }

    /**
     * Stores each argument by reference in parameter order; no list is copied or checked for null.
     */
    public GetGameDetailRspData(List<GetTagTypeRspData.TagInfo> tags, GetTagTypeRspData.TypeInfo type, GameItem game, List<GameItem> recommendgame, List<GameTagTypeDetailItem> menulist) {
        this.tags = tags;
        this.type = type;
        this.game = game;
        this.recommendgame = recommendgame;
        this.menulist = menulist;
    }

    /**
     * All five fields stay null here, so each getter can return null until its setter runs.
     */
    public GetGameDetailRspData() {

    }

    public List<GetTagTypeRspData.TagInfo> getTags() {
        return tags;
    }

    public GetTagTypeRspData.TypeInfo getType() {
        return type;
    }

    public GameItem getGame() {
        return game;
    }

    public List<GameItem> getRecommendgame() {
        return recommendgame;
    }

    public List<GameTagTypeDetailItem> getMenulist() {
        return menulist;
    }
}
