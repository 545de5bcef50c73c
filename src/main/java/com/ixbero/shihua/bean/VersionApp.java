/*
 * Holds the version answer: a status, plus data on the newest version, whether it is new or
 * forced, the minimum version still allowed, the download URL and a description. Every flag is
 * kept as text, so a caller compares strings such as "1" rather than reading booleans. A missing
 * field is null, not "0".
 */
package com.ixbero.shihua.bean;

/**
 * 升级中心返回的版本信息
 */
public class VersionApp {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String is_new_version;/*有新版本： 1-有，0-没有*/
        private String is_forced_update;/*是否强制更新：1-强制更 0-可忽略*/
        private String limit_use_version;/*最小启用版本*/
        private String download_url;
        private String description;
        private String hot_fix_flag;/*热修复标志*/

        public String getVersion() {
            return version;
        }

        public String getIs_new_version() {
            return is_new_version;
        }

        public String getIs_forced_update() {
            return is_forced_update;
        }

        public String getLimit_use_version() {
            return limit_use_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getDescription() {
            return description;
        }

        public String getHot_fix_flag() {
            return hot_fix_flag;
        }
    }
}
