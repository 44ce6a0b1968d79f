/*
 * Payload for a tag or type listing: PagedData plus a tag or type header, the games, a swiper,
 * recommended games and a menu list. TagInfo and TypeInfo, nested here, each pair an int id with a
 * name and are also reused by GetGameDetailRspData.
 */
package com.u7u9.android.data.api.model;

import com.u7u9.android.data.api.core.PagedData;

import java.util.List;

/**
 * Extends PagedData, so paging fields come from that parent; nothing in this class reads or sets
 * them.
 */
public class GetTagTypeRspData extends PagedData {
   /**
    * taginfo and typeinfo are separate fields; nothing here requires exactly one to be set, so
    * both or neither may be null.
    */
   private TagInfo taginfo;
   private TypeInfo typeinfo;
   /**
    * games is the main list; recommendgame and swiper are separate lists held next to it.
    */
   private List<GameItem> games;
   private List<GameTagTypeDetailItem> swiper;
   private List<GameItem> recommendgame;
   private List<GameTagTypeDetailItem> menulist;

    public void setGames(List<GameItem> games) {
        this.games = games;
    }

    public void setMenulist(List<GameTagTypeDetailItem> menulist) {
        this.menulist = menulist;
    }

    public void setRecommendgame(List<GameItem> recommendgame) {
        this.recommendgame = recommendgame;
    }

    public void setSwiper(List<GameTagTypeDetailItem> swiper) {
        this.swiper = swiper;
    }

    public void setTaginfo(TagInfo taginfo) {
        this.taginfo = taginfo;
    }

    public void setTypeinfo(TypeInfo typeinfo) {
        this.typeinfo = typeinfo;
    }

    /**
     * Passes nothing to PagedData, so the parent state is whatever its no-arg constructor sets.
     */
    public GetTagTypeRspData(TagInfo taginfo, TypeInfo typeinfo, List<GameItem> games, List<GameTagTypeDetailItem> swiper, List<GameItem> recommendgame, List<GameTagTypeDetailItem> menulist) {
        this.taginfo = taginfo;
        this.typeinfo = typeinfo;
        this.games = games;
        this.swiper = swiper;
        this.recommendgame = recommendgame;
        this.menulist = menulist;
    }

    public GetTagTypeRspData(){}

    public TagInfo getTaginfo() {
        return taginfo;
    }

    public TypeInfo getTypeinfo() {
        return typeinfo;
    }

    public List<GameItem> getGames() {
        return games;
    }

    public List<GameTagTypeDetailItem> getSwiper() {
        return swiper;
    }

    public List<GameItem> getRecommendgame() {
        return recommendgame;
    }

    public List<GameTagTypeDetailItem> getMenulist() {
        return menulist;
    }

    /**
     * Tag header: an int id and tag_name, stored as given, with setters and a no-arg constructor
     * for field-by-field filling.
     */
    public static class TagInfo{
        private int id;
        private String tag_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public TagInfo(int id, String tag_name) {
            this.id = id;
            this.tag_name = tag_name;
        }

        public TagInfo() {

        }

        public int getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
    /**
     * Same shape as TagInfo but with type_name; the two are not related by inheritance, so one
     * cannot stand in for the other.
     */
    public static class TypeInfo{
        private int id;
        private String type_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public TypeInfo(int id, String type_name) {
            this.id = id;
            this.type_name = type_name;
        }

        public TypeInfo() {
        }

        public int getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
