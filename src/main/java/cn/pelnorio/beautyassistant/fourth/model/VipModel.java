package cn.pelnorio.beautyassistant.fourth.model;

/**
 * wx/order/pricing 的返回：会员等级（3 为 VIP）和三个套餐的价格，
 * v1 / v3 / v12 与下单时的 order_type 同名（1 个月、3 个月、12 个月）。
 */
public class VipModel {

    private String level;
    private String v1;
    private String v3;
    private String v12;

    public String getLevel() {
        return level;
    }

    public String getV1() {
        return v1;
    }

    public String getV3() {
        return v3;
    }

    public String getV12() {
        return v12;
    }
}
