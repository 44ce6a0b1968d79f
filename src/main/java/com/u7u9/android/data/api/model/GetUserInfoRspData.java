/*
 * User profile payload: a numeric id, nickname, openid, unionid, imgurl, int codes for type, sex,
 * is_adult, status, loginstatus and iscanplay, plus idname and idcard strings. Each value is
 * stored and returned unchanged by plain accessors, with no checks.
 */
package com.u7u9.android.data.api.model;

public class GetUserInfoRspData {

    /**
     * id is a long, unlike the int ids in GameItem and the tag classes, so it holds values beyond
     * the int range.
     */
    private long id;
    private String nickname;
    private String openid;
    private int type;
    private String imgurl;
    /**
     * sex, is_adult, status, loginstatus and iscanplay are ints, not booleans or enums; this class
     * accepts any value and attaches no meaning to them.
     */
    private int sex;
    private String unionid;
    private int is_adult;
    private String idname;
    /**
     * idname and idcard are kept as plain Strings with no masking or format check.
     */
    private String idcard;
    private int status;
    private int loginstatus;
    private int iscanplay;

    public void setId(long id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdname(String idname) {
        this.idname = idname;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIs_adult(int is_adult) {
        this.is_adult = is_adult;
    }

    public void setIscanplay(int iscanplay) {
        this.iscanplay = iscanplay;
    }

    public void setLoginstatus(int loginstatus) {
        this.loginstatus = loginstatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Thirteen parameters assigned in declaration order; adjacent ints such as status, loginstatus
     * and iscanplay can be swapped without a compile error.
     */
    public GetUserInfoRspData(long id, String nickname, String openid, int type, String imgurl, int sex, String unionid, int is_adult, String idname, String idcard, int status, int loginstatus, int iscanplay) {
        this.id = id;
        this.nickname = nickname;
        this.openid = openid;
        this.type = type;
        this.imgurl = imgurl;
        this.sex = sex;
        this.unionid = unionid;
        this.is_adult = is_adult;
        this.idname = idname;
        this.idcard = idcard;
        this.status = status;
        this.loginstatus = loginstatus;
        this.iscanplay = iscanplay;
    }

    /**
     * The long and ints start at 0 and Strings at null until setters run.
     */
    public GetUserInfoRspData(){

    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }

    public String getImgurl() {
        return imgurl;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }

    public int getIs_adult() {
        return is_adult;
    }

    public String getIdname() {
        return idname;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getStatus() {
        return status;
    }

    public int getLoginstatus() {
        return loginstatus;
    }

    public int getIscanplay() {
        return iscanplay;
    }
}
