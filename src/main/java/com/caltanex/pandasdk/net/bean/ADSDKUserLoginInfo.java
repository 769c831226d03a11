/*
 * Serializable ad record holding text, image, download, mini-program, in-app jump, beacon and
 * video fields, all public strings except the two beacon lists and the play count. Accessors read
 * and write the fields directly, and only the two SDK mode getters replace null with an empty
 * string. Equality depends on aid alone, and hashCode is a fixed constant, so hashed collections
 * stay consistent with that equality. toString prints aid plus the fields from title to psid.
 */
package com.caltanex.pandasdk.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * String fields start as empty strings, so a fresh instance reads as blank rather than null; a
 * setter given null can still replace that default.
 */
public class ADSDKUserLoginInfo implements Serializable {

    public String aid = "";//资讯id
    public String uid = "";//用户id
    public String title = "";//标题
    public String icon = "";//图标的url地址
    public String showPic = "";//显示图片的url地址
    public String adMess = "";//广告简介
    public String adDes = "";//详情内容
    public String jumpUrl = "";//h5打开的内容
    public String size = "";//广告app大小
    public String behavin = "";//广告交互次数
    public String createTime = "";//创建时间
    public String lastTime = "";//最后一次更新时间
    public String type = "";//互动广告0 品牌广告1
    public String way = "";//下载app方式 0 http服务器下载，1 市场下载
    public String pname = "";//下载app包名
    public String psid = "";//软件id号
    public String qrCode = "";//二维码图片
    /**
     * Defaults to 1 and is the only numeric field; unlike the string fields it cannot be null.
     */
    public int showTimes = 1;//迭次播放的次数 不可见
    public String isDismiss = "";//是否允许关闭

    public String picon = "";//小图标
    public String wechat_id = "";//微信小程序ID
    public String wechat_path = "";//微信小程序路径

    /**
     * Both beacon lists have no initializer, so they stay null until set, and callers must check
     * before iterating.
     */
    public List<String> showbeacons;//曝光监控地址
    public List<String> beacons;//点击监控地址
    public String function_type = "";//app内部功能类型 0外链、1微信认证、2微信检测、3功能跳转
    public String app_name = "";//app内部名字
    public String app_path = "";//app内部路径
    public String app_key = "";
    public String app_parm = "";
    public String button_name = "";//按钮名字
    public String is_video = "";//是否视频
    public String video_url = "";//视频地址
    public String video_id = "";//视频id
    public String video_mid = "";//视频id
    public String sdk_id = "";//用来标识是否是微信SDK的广告，如果是，值为3，否则，不包含这个key
    public String adSdkMode = "";//广告SDK判断广告是demo还是gdt 广告 默认为demo
    public String newAdSdkMode = "";//广告SDK的广告模式
    public String taskId = "";//标识被下载的广告ID newAdSdkMode=gdt时为qq广点通广告ID newAdSdkMode = demo时为demo的广告ID

    /**
     * Leaves every field at its declared default.
     */
    public ADSDKUserLoginInfo() {
    }

    /**
     * Read on both sides by equals, so the aid value alone defines which records count as the
     * same.
     */
    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getShowPic() {
        return showPic;
    }

    public void setShowPic(String showPic) {
        this.showPic = showPic;
    }

    public String getAdMess() {
        return adMess;
    }

    public void setAdMess(String adMess) {
        this.adMess = adMess;
    }

    public String getAdDes() {
        return adDes;
    }

    public void setAdDes(String adDes) {
        this.adDes = adDes;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getBehavin() {
        return behavin;
    }

    public void setBehavin(String behavin) {
        this.behavin = behavin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPsid() {
        return psid;
    }

    public void setPsid(String psid) {
        this.psid = psid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getShowTimes() {
        return showTimes;
    }

    /**
     * No range check is made, so zero or negative counts are stored as given.
     */
    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public String getIsDismiss() {
        return isDismiss;
    }

    public void setIsDismiss(String isDismiss) {
        this.isDismiss = isDismiss;
    }

    public String getPicon() {
        return picon;
    }

    public void setPicon(String picon) {
        this.picon = picon;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getWechat_path() {
        return wechat_path;
    }

    public void setWechat_path(String wechat_path) {
        this.wechat_path = wechat_path;
    }

    public List<String> getShowbeacons() {
        return showbeacons;
    }

    public void setShowbeacons(List<String> showbeacons) {
        this.showbeacons = showbeacons;
    }

    public List<String> getBeacons() {
        return beacons;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getBeacons.
     */
    public void setBeacons(List<String> beacons) {
        this.beacons = beacons;
    }

    public String getFunction_type() {
        return function_type;
    }

    public void setFunction_type(String function_type) {
        this.function_type = function_type;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_path() {
        return app_path;
    }

    public void setApp_path(String app_path) {
        this.app_path = app_path;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_parm() {
        return app_parm;
    }

    public void setApp_parm(String app_parm) {
        this.app_parm = app_parm;
    }

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getIs_video() {
        return is_video;
    }

    public void setIs_video(String is_video) {
        this.is_video = is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_mid() {
        return video_mid;
    }

    public void setVideo_mid(String video_mid) {
        this.video_mid = video_mid;
    }

    public String getSdk_id() {
        return sdk_id;
    }

    public void setSdk_id(String sdk_id) {
        this.sdk_id = sdk_id;
    }

    /**
     * Null is reported as an empty string, so callers can compare the mode with equals without a
     * null check; for example, a mode set to null reads back as an empty string.
     */
    public String getAdSdkMode() {
        return adSdkMode != null ? adSdkMode : "";
    }

    /**
     * Stores the value as given, including null; the null guard sits in the getter.
     */
    public void setAdSdkMode(String adSdkMode) {
        this.adSdkMode = adSdkMode;
    }

    /**
     * Same null-to-empty mapping as getAdSdkMode, applied to the newer mode field.
     */
    public String getNewAdSdkMode() {
        return newAdSdkMode != null ? newAdSdkMode : "";
    }

    public void setNewAdSdkMode(String newAdSdkMode) {
        this.newAdSdkMode = newAdSdkMode;
    }

    /**
     * Unlike the two mode getters, this returns null if null was set.
     */
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Two records are equal when the argument is this type and its aid equals this one's aid;
     * every other field, such as title or uid, is ignored. The argument's aid is the receiver of
     * the equals call.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof ADSDKUserLoginInfo)
            return ((ADSDKUserLoginInfo) obj).getAid().equals(this.getAid());
        return false;
    }

    /**
     * Returns 31 for every instance, which never conflicts with the aid-only equals because equal
     * records always share a hash. In a HashSet or HashMap all records land in one bucket and are
     * told apart only by equals.
     */
    @Override
    public int hashCode() {
        return 31;
    }

    /**
     * Prints aid and the fields from title to psid; uid, showTimes and every field declared after
     * psid are left out.
     */
    @Override
    public String toString() {
        return "ADSDKUserLoginInfo{" +
                "aid='" + aid + '\'' +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", showPic='" + showPic + '\'' +
                ", adMess='" + adMess + '\'' +
                ", adDes='" + adDes + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", size='" + size + '\'' +
                ", behavin='" + behavin + '\'' +
                ", createTime='" + createTime + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", type='" + type + '\'' +
                ", way='" + way + '\'' +
                ", pname='" + pname + '\'' +
                ", psid='" + psid + '\'' +
                '}';
    }
}
