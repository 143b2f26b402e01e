/*
 * Data holder for a status code plus one nested OrderInfoBean of string fields. Every field is
 * reached through a plain getter and setter pair with no checks or conversion.
 */
package cn.pelnorio.beautyassistant.third.model;

public class FaceJudgeModel {

    /**
     * Starts at 0 until setStatus is called; the shown code gives no meaning to particular values.
     */
    private int status;

    /**
     * Null until setOrder_info is called, so readers must check it before calling its getters.
     */
    private OrderInfoBean order_info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }

    /**
     * Static, so it can be created without an enclosing FaceJudgeModel. All seven fields are
     * Strings that start as null and are returned exactly as stored.
     */
    public static class OrderInfoBean {
        private String headimgurl;
        private String beauty;
        private String remark;
        private String need_info;
        private String face_img;
        private String life_img;
        private String beauty_img;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getBeauty() {
            return beauty;
        }

        public void setBeauty(String beauty) {
            this.beauty = beauty;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getNeed_info() {
            return need_info;
        }

        public void setNeed_info(String need_info) {
            this.need_info = need_info;
        }

        public String getFace_img() {
            return face_img;
        }

        public void setFace_img(String face_img) {
            this.face_img = face_img;
        }

        public String getLife_img() {
            return life_img;
        }

        public void setLife_img(String life_img) {
            this.life_img = life_img;
        }

        public String getBeauty_img() {
            return beauty_img;
        }

        public void setBeauty_img(String beauty_img) {
            this.beauty_img = beauty_img;
        }
    }
}
