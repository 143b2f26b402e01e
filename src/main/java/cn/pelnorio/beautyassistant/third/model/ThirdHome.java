/*
 * Maps the personal home response into paging counters, one top banner and an order list, each in
 * its own read-only nested class. ptotal and pagenum are ints and read 0 when missing; the other
 * fields are strings and read null.
 */
package cn.pelnorio.beautyassistant.third.model;

import java.util.List;

/**
 * app/informat/personal/home 的返回：分页信息、顶部 banner 和订单列表。
 */
public class ThirdHome {

    private PagerBean pager;
    private BannerBean banner;
    private List<OrderBean> order;

    public PagerBean getPager() {
        return pager;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public static class PagerBean {
        private int ptotal;
        private int pagenum;

        public int getPtotal() {
            return ptotal;
        }

        public int getPagenum() {
            return pagenum;
        }
    }

    public static class BannerBean {
        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Has the same names as ServiceModel.OrderBean minus ctime and coupon, but it is a separate
     * type.
     */
    public static class OrderBean {
        private String _id;
        private String uname;
        private String expireat;
        private String price;
        private String img;

        public String get_id() {
            return _id;
        }

        public String getUname() {
            return uname;
        }

        public String getExpireat() {
            return expireat;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
