/*
 * Paging state for list responses: the current page number and whether another page follows.
 */
package com.u7u9.android.data.api.core;

public class PagedData {

    public void setHavenextpage(boolean havenextpage) {
        this.havenextpage = havenextpage;
    }

    public void setNowpage(int nowpage) {
        this.nowpage = nowpage;
    }

    public PagedData(int nowpage, boolean havenextpage) {
        this.nowpage = nowpage;
        this.havenextpage = havenextpage;
    }

    /**
     * Leaves nowpage at 0 and havenextpage false until the setters or deserialization assign them.
     */
    public PagedData() {
    }

    private int nowpage;

    private boolean havenextpage;

    public int getNowpage() {
        return nowpage;
    }

    public boolean isHavenextpage() {
        return havenextpage;
    }
}
