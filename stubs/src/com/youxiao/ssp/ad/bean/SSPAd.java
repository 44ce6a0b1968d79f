// Stand-in for the youxiao SSP ad SDK's SSPAd (com.youxiao.ssp.ad, not served on Maven Central):
// the loaded ad handed to AdLoadAdapter.onAdLoad.
package com.youxiao.ssp.ad.bean;

/**
 * A loaded ad, known by its ad id.
 */
public class SSPAd {

    private final String mId;

    public SSPAd(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
