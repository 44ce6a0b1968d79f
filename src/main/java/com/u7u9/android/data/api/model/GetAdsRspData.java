/*
 * Payload for the ad call: a list of AdItem entries, each with an enable flag, a position string
 * and an ad id.
 */
package com.u7u9.android.data.api.model;

import java.util.ArrayList;
import java.util.List;

public class GetAdsRspData {

    private List<AdItem> ads;

    public void setAds(List<AdItem> ads) {
        this.ads = ads;
    }

    /**
     * Keeps the given list reference as is, so null stays null and later changes to the caller's
     * list show here.
     */
    public GetAdsRspData(List<AdItem> ads) {
        this.ads = ads;
    }

    /**
     * Starts with an empty ArrayList, so getAds returns an empty list rather than null unless
     * setAds later stores null.
     */
    public GetAdsRspData() {
        ads=new ArrayList<AdItem>();
    }

    public List<AdItem> getAds() {
        return ads;
    }

    public static class AdItem {
        /**
         * Defaults to false for an AdItem built by the no-arg constructor.
         */
        private boolean enable;
        private String pos;
        private String adid;

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public AdItem(boolean enable, String pos, String adid) {
            this.enable = enable;
            this.pos = pos;
            this.adid = adid;
        }

        public AdItem() {
        }

        public boolean isEnable() {
            return enable;
        }

        public String getPos() {
            return pos;
        }

        public String getAdid() {
            return adid;
        }
    }
}
