package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Contract images of a customer (DIANZIHT): the image addresses to show.
 */
public class DianZiHT implements Serializable {

    private List<String> img_list;

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }
}
