/*
 * Pairs a seal number and its text with an image reference, a path and a checked flag, and can
 * copy itself with clone().
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class QianFengBean implements Serializable,Cloneable{
    /**
     * The fields have package access, so classes in this package can change them without going
     * through the setters. imagePath must be serializable or null for the bean to serialize.
     */
    ImagePath imagePath;
    int seal_no; //封签号
    String seal_content; //封签内容
    String path;//图片路径
    boolean isChecked;

    public QianFengBean(int seal_no, String seal_content) {
        this.seal_no = seal_no;
        this.seal_content = seal_content;
    }
    public ImagePath getImagePath() {
        return imagePath;
    }

    public void setImagePath(ImagePath imagePath) {
        this.imagePath = imagePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSeal_no() {
        return seal_no;
    }

    public void setSeal_no(int seal_no) {
        this.seal_no = seal_no;
    }

    public String getSeal_content() {
        return seal_content;
    }

    public void setSeal_content(String seal_content) {
        this.seal_content = seal_content;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public QianFengBean clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not expected
        }

        return (QianFengBean) object;
    }
}
