/*
 * Plain data holder for one banner entry; CycleViewPager hands the entry for the tapped page to
 * its click listener.
 */
package cn.pelnorio.beautyassistant.utils.myViewPager;

/**
 * 轮播图的一项：图片地址和点击后打开的链接。
 */
public class ADInfo {

    private String url;
    private String targeturl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargeturl() {
        return targeturl;
    }

    public void setTargeturl(String targeturl) {
        this.targeturl = targeturl;
    }
}
