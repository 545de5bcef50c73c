package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Address and height (dp) of the web block on the home page.
 */
public class H5LinkAndHeightForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String link;
        private String height;

        public String getLink() {
            return link;
        }

        public String getHeight() {
            return height;
        }
    }
}
