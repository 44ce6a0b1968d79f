/*
 * Generic entry used by the swiper, category, hotlist and menulist lists: a string type, numeric
 * id, image URL, text and a divider flag. Values are stored and returned unchanged.
 */
package com.u7u9.android.data.api.model;

public class GameTagTypeDetailItem {
    private String type;
    private int id;
    private String imgurl;
    private String text;
    private boolean isDivider;

    /**
     * The setter is setDivider and the getter isDivider while the field is isDivider; an entry
     * built by the no-arg constructor reads false until set.
     */
    public void setDivider(boolean divider) {
        isDivider = divider;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public GameTagTypeDetailItem(String type, int id, String imgurl, String text, boolean isDivider) {
        this.type = type;
        this.id = id;
        this.imgurl = imgurl;
        this.text = text;
        this.isDivider = isDivider;
    }

    public GameTagTypeDetailItem() {

    }

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getText() {
        return text;
    }

    public boolean isDivider() {
        return isDivider;
    }
}
