package com.ixbero.shihua.bean;

/**
 * A training category: its id and name (one tab each).
 */
public class PeiXunTitleForm {

    private String training_id;
    private String training_name;

    public String getTraining_id() {
        return training_id;
    }

    public String getTraining_name() {
        return training_name;
    }
}
