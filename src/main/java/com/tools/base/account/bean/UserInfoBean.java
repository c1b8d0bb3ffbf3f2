/*
 * Plain mutable bean of the signed-in account, with a getter and setter per field and no checks,
 * so any value, null included, is stored as given.
 */
package com.tools.base.account.bean;

/** The signed-in user as the app keeps it (saved as JSON by UserLoginHelper). */
public class UserInfoBean {
    /**
     * False until set, while each String field starts as null.
     */
    private boolean bindWeixinFlag;
    private String userId;
    private String weixinName;
    private String headImgUrl;
    private String wxAccessToken;

    /**
     * Named isBindWeixinFlag, the bean-style getter for a boolean property.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }
}
