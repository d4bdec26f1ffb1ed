package com.syraren.photomanager.model;

import java.io.Serializable;

/**
 * A photo on the server, in a small and a big size.
 */
public class RemotePhoto implements Serializable {

    private String minPic;
    private String bigPic;

    public String getMinPic() {
        return minPic;
    }

    public void setMinPic(String minPic) {
        this.minPic = minPic;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }
}
