/*
 * Plain record of one game: identifiers, display text, image references, navigation settings,
 * counters, source details and timestamps. Every field has a setter and a getter that store and
 * return the value unchanged, with no validation or conversion. It is built either with the
 * all-fields constructor or with the no-arg constructor followed by setters. Field names keep
 * their underscore spelling and the accessors repeat it, e.g. getHead_img.
 */
package com.u7u9.android.data.api.model;

public class GameItem {
    /**
     * Numeric id; 0 when the object came from the no-arg constructor and setId was never called.
     */
    private int id;
    private String name;
    private int type;
    /**
     * Held as a single String rather than a List; this class does not parse it.
     */
    private String tags;
    private String cover;
    private String head_img;
    /**
     * slider_images is likewise one String, not a collection; no parsing happens here.
     */
    private String slider_images;
    /**
     * path_type, load_type and jump_type are bare ints with no named constants or range checks in
     * this class; any value is accepted and returned unchanged.
     */
    private int path_type;
    private int load_type;
    private int jump_type;
    private String jump_url;
    private String filepath;
    private String content;
    private String howtoplay;
    /**
     * The four num_ counters are ints defaulting to 0 with no lower-bound check, so negative
     * values pass through.
     */
    private int num_like;
    private int num_read;
    private int num_collect;
    private int num_comment;
    /**
     * source_type is an int code like the other _type fields; source_url, source_id and
     * source_final_url are separate strings with no link enforced between them.
     */
    private int source_type;
    private String source_url;
    private String source_id;
    private String source_final_url;
    /**
     * size and game_date are Strings, not numbers or dates; no unit or format is checked.
     */
    private String size;
    private String game_date;
    /**
     * sort, status and deleted are plain ints; deleted is an int rather than a boolean, and
     * nothing here filters on it.
     */
    private int sort;
    private int status;
    private int deleted;
    /**
     * create_at is kept as text and is not parsed into a date type.
     */
    private String create_at;
    /**
     * playurl and howtoplayurl are the last two fields and also the last two constructor
     * parameters.
     */
    private String playurl;
    private String howtoplayurl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setGame_date(String game_date) {
        this.game_date = game_date;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHowtoplay(String howtoplay) {
        this.howtoplay = howtoplay;
    }

    public void setHowtoplayurl(String howtoplayurl) {
        this.howtoplayurl = howtoplayurl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public void setLoad_type(int load_type) {
        this.load_type = load_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_collect(int num_collect) {
        this.num_collect = num_collect;
    }

    public void setNum_comment(int num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public void setNum_read(int num_read) {
        this.num_read = num_read;
    }

    public void setPath_type(int path_type) {
        this.path_type = path_type;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSlider_images(String slider_images) {
        this.slider_images = slider_images;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSource_final_url(String source_final_url) {
        this.source_final_url = source_final_url;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Assigns all thirty parameters to the same-named fields in declaration order. Many parameters
     * share a type, so swapped arguments compile silently; e.g. passing num_read in the num_like
     * slot is not caught.
     */
    public GameItem(int id, String name, int type, String tags, String cover, String head_img, String slider_images, int path_type, int load_type, int jump_type, String jump_url, String filepath, String content, String howtoplay, int num_like, int num_read, int num_collect, int num_comment, int source_type, String source_url, String source_id, String source_final_url, String size, String game_date, int sort, int status, int deleted, String create_at, String playurl, String howtoplayurl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.tags = tags;
        this.cover = cover;
        this.head_img = head_img;
        this.slider_images = slider_images;
        this.path_type = path_type;
        this.load_type = load_type;
        this.jump_type = jump_type;
        this.jump_url = jump_url;
        this.filepath = filepath;
        this.content = content;
        this.howtoplay = howtoplay;
        this.num_like = num_like;
        this.num_read = num_read;
        this.num_collect = num_collect;
        this.num_comment = num_comment;
        this.source_type = source_type;
        this.source_url = source_url;
        this.source_id = source_id;
        this.source_final_url = source_final_url;
        this.size = size;
        this.game_date = game_date;
        this.sort = sort;
        this.status = status;
        this.deleted = deleted;
        this.create_at = create_at;
        this.playurl = playurl;
        this.howtoplayurl = howtoplayurl;
    }

    /**
     * Leaves ints at 0 and Strings null, for filling through the setters.
     */
    public GameItem() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getTags() {
        return tags;
    }

    public String getCover() {
        return cover;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getSlider_images() {
        return slider_images;
    }

    public int getPath_type() {
        return path_type;
    }

    public int getLoad_type() {
        return load_type;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getContent() {
        return content;
    }

    public String getHowtoplay() {
        return howtoplay;
    }

    public int getNum_like() {
        return num_like;
    }

    public int getNum_read() {
        return num_read;
    }

    public int getNum_collect() {
        return num_collect;
    }

    public int getNum_comment() {
        return num_comment;
    }

    public int getSource_type() {
        return source_type;
    }

    public String getSource_url() {
        return source_url;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getSource_final_url() {
        return source_final_url;
    }

    public String getSize() {
        return size;
    }

    public String getGame_date() {
        return game_date;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getPlayurl() {
        return playurl;
    }

    public String getHowtoplayurl() {
        return howtoplayurl;
    }
}
