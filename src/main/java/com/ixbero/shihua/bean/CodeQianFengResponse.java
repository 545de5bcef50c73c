/*
 * Holds a reply made of a message, a numeric code, a data record and a status block. Unlike
 * ChaXunPJ, it does not implement Serializable. Its nested DataBean and StatusBean are different
 * types from ChaXunPJ's classes of the same names. Several members are typed Object, so whoever
 * fills them decides their runtime type, and callers must check that type before casting.
 */
package com.ixbero.shihua.bean;

public class CodeQianFengResponse {

    /**
     * msg : 签封信息
     * code : 200
     * data : {"blNo":"签封id","pkno":47,"imageNum":"票据数量","bdOrderIds":"补单id","securityCode":"签封号","sealLotNo":"签封批号","updateTime":"修改时间","sealState":"状态 1：未封扣 0: 已封车","createBy":"上传id","createTime":"上传时间","updateBy":"修改者id","takeStoreId":"提货站id","processType":"修改内容（1：封扣、0：解封）","isDel":"是否删除 0:否 1:是"}
     * status : {"code":"200","message":"xxx","new_token":null}
     */

    private String msg;
    /**
     * The top-level code is an int, while status.code is a String, so the two are tested
     * differently. Use getCode() == 200 here but "200".equals(getStatus().getCode()) for the
     * status. An unset int stays 0, so a missing value and a real 0 look alike.
     */
    private int code;
    private DataBean data;
    private StatusBean status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * blNo : 签封id
         * pkno : 47
         * imageNum : 票据数量
         * bdOrderIds : 补单id
         * securityCode : 签封号
         * sealLotNo : 签封批号
         * updateTime : 修改时间
         * sealState : 状态 1：未封扣 0: 已封车
         * createBy : 上传id
         * createTime : 上传时间
         * updateBy : 修改者id
         * takeStoreId : 提货站id
         * processType : 修改内容（1：封扣、0：解封）
         * isDel : 是否删除 0:否 1:是
         */

        private String blNo;
        /**
         * The only numeric member of DataBean (47 in the sample). If never set, it reads 0, which
         * cannot be told apart from a real 0.
         */
        private int pkno;
        /**
         * imageNum, bdOrderIds and processType are typed Object even though the sample shows text
         * for them. A caller needing a number must check the runtime type and convert: a String
         * "3" needs Integer.parseInt, while a Number needs intValue().
         */
        private Object imageNum;
        private Object bdOrderIds;
        private String securityCode;
        private String sealLotNo;
        private String updateTime;
        /**
         * sealState is kept as a String, so tests must compare it against "1" or "0" as text;
         * comparing it to an int does not compile.
         */
        private String sealState;
        private String createBy;
        private String createTime;
        private String updateBy;
        private String takeStoreId;
        private Object processType;
        private String isDel;
        /**
         * These three members are not in the sample above and are typed Object; each stays null
         * until its setter runs.
         */
        private Object createByName;
        private Object updateByName;
        private Object takeStoreName;

        public Object getCreateByName() {
            return createByName;
        }

        public void setCreateByName(Object createByName) {
            this.createByName = createByName;
        }

        public Object getUpdateByName() {
            return updateByName;
        }

        public void setUpdateByName(Object updateByName) {
            this.updateByName = updateByName;
        }

        public Object getTakeStoreName() {
            return takeStoreName;
        }

        public void setTakeStoreName(Object takeStoreName) {
            this.takeStoreName = takeStoreName;
        }

        public String getBlNo() {
            return blNo;
        }

        public void setBlNo(String blNo) {
            this.blNo = blNo;
        }

        public int getPkno() {
            return pkno;
        }

        public void setPkno(int pkno) {
            this.pkno = pkno;
        }

        public Object getImageNum() {
            return imageNum;
        }

        public void setImageNum(Object imageNum) {
            this.imageNum = imageNum;
        }

        public Object getBdOrderIds() {
            return bdOrderIds;
        }

        public void setBdOrderIds(Object bdOrderIds) {
            this.bdOrderIds = bdOrderIds;
        }

        public String getSecurityCode() {
            return securityCode;
        }

        public void setSecurityCode(String securityCode) {
            this.securityCode = securityCode;
        }

        public String getSealLotNo() {
            return sealLotNo;
        }

        public void setSealLotNo(String sealLotNo) {
            this.sealLotNo = sealLotNo;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSealState() {
            return sealState;
        }

        public void setSealState(String sealState) {
            this.sealState = sealState;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getTakeStoreId() {
            return takeStoreId;
        }

        public void setTakeStoreId(String takeStoreId) {
            this.takeStoreId = takeStoreId;
        }

        public Object getProcessType() {
            return processType;
        }

        public void setProcessType(Object processType) {
            this.processType = processType;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }
    }

    public static class StatusBean {
        /**
         * code : 200
         * message : xxx
         * new_token : null
         */

        private String code;
        private String message;
        /**
         * new_token is typed Object here, matching the null in the sample, while ChaXunPJ types
         * the same key as String. Moving the value from here to there needs a cast or
         * String.valueOf, and String.valueOf on a null Object gives "null".
         */
        private Object new_token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getNew_token() {
            return new_token;
        }

        public void setNew_token(Object new_token) {
            this.new_token = new_token;
        }
    }
}
