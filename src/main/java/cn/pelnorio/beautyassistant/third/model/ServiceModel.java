/*
 * Maps the pending-service response to a list of orders whose fields, time, price and expiry
 * included, are all strings as sent.
 */
package cn.pelnorio.beautyassistant.third.model;

import java.util.List;

/**
 * app/informat/pend/wait/service 的返回：待服务的订单。
 */
public class ServiceModel {

    /**
     * Null, not empty, when the response has no order key.
     */
    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    public static class OrderBean {
        private String _id;
        private String ctime;
        private String uname;
        private String price;
        private String img;
        /**
         * "" 无优惠，"0" 免费，其他为优惠内容
         */
        private String coupon;
        private String expireat;

        public String get_id() {
            return _id;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUname() {
            return uname;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getExpireat() {
            return expireat;
        }
    }
}
