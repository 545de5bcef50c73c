package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the evaluation-type menu: data.evaluation_icon_list holds one icon per evaluation kind.
 */
public class ManagerPJForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<EvaluationIconListBean> evaluation_icon_list;

        public List<EvaluationIconListBean> getEvaluation_icon_list() {
            return evaluation_icon_list;
        }

        public void setEvaluation_icon_list(List<EvaluationIconListBean> evaluation_icon_list) {
            this.evaluation_icon_list = evaluation_icon_list;
        }

        /**
         * Same fields as an Icon: icon_title, icon_img_url, icon_act_url, page_name.
         */
        public static class EvaluationIconListBean extends Icon {
        }
    }
}
