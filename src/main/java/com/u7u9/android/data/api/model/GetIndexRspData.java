/*
 * Payload for the home screen: six lists, four of GameTagTypeDetailItem entries (swiper, category,
 * hotlist, menulist) and two of GameItem (recommendgame, newgames). Lists are stored by reference
 * and returned unchanged.
 */
package com.u7u9.android.data.api.model;

import java.util.List;

public class GetIndexRspData {
   /**
    * swiper, category, hotlist and menulist all use GameTagTypeDetailItem, so the list an entry
    * sits in is what separates them here, not its class.
    */
   private List<GameTagTypeDetailItem> swiper;
   private List<GameTagTypeDetailItem> category;
   private List<GameItem> recommendgame;
   private List<GameItem> newgames;
   private List<GameTagTypeDetailItem> hotlist;
   private List<GameTagTypeDetailItem> menulist;

    public void setCategory(List<GameTagTypeDetailItem> category) {
        this.category = category;
    }

    public void setHotlist(List<GameTagTypeDetailItem> hotlist) {
        this.hotlist = hotlist;
    }

    public void setMenulist(List<GameTagTypeDetailItem> menulist) {
        this.menulist = menulist;
    }

    public void setNewgames(List<GameItem> newgames) {
        this.newgames = newgames;
    }

    public void setRecommendgame(List<GameItem> recommendgame) {
        this.recommendgame = recommendgame;
    }

    public void setSwiper(List<GameTagTypeDetailItem> swiper) {
        this.swiper = swiper;
    }

    /**
     * Parameter order differs from setter order: swiper, category, recommendgame, newgames,
     * hotlist, menulist; swapping two same-typed lists compiles without error.
     */
    public GetIndexRspData(List<GameTagTypeDetailItem> swiper, List<GameTagTypeDetailItem> category, List<GameItem> recommendgame, List<GameItem> newgames, List<GameTagTypeDetailItem> hotlist, List<GameTagTypeDetailItem> menulist) {
        this.swiper = swiper;
        this.category = category;
        this.recommendgame = recommendgame;
        this.newgames = newgames;
        this.hotlist = hotlist;
        this.menulist = menulist;
    }

    /**
     * Leaves every list null; unlike GetAdsRspData, no empty list is made.
     */
    public GetIndexRspData(){}

    public List<GameTagTypeDetailItem> getSwiper() {
        return swiper;
    }

    public List<GameTagTypeDetailItem> getCategory() {
        return category;
    }

    public List<GameItem> getRecommendgame() {
        return recommendgame;
    }

    public List<GameItem> getNewgames() {
        return newgames;
    }

    public List<GameTagTypeDetailItem> getHotlist() {
        return hotlist;
    }

    public List<GameTagTypeDetailItem> getMenulist() {
        return menulist;
    }
}
