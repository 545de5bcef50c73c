/*
 * Mutable message entry. With Gson, fields bind by name, so renaming any field except contentAll
 * breaks reading of its key.
 */
package com.ixbero.shihua.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Msg1 implements Serializable {
    private String content;
    private String create_time;
    private String title;
    /**
     * Null when the reply has no image list.
     */
    private List<String> imgs;
    /**
     * An int that is 0 when the key is absent.
     */
    private int approve_precent;
    private String display_type;
    /**
     * Maps the JSON key "content_all" to contentAll, so the Java name can change freely while the
     * key stays fixed.
     */
    @SerializedName("content_all")
    private String contentAll;
    private String msg_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getApprove_precent() {
        return approve_precent;
    }

    public void setApprove_precent(int approve_precent) {
        this.approve_precent = approve_precent;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getContentAll() {
        return contentAll;
    }

    public void setContentAll(String contentAll) {
        this.contentAll = contentAll;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
