package cn.pelnorio.beautyassistant.commonactivity;

/**
 * 第二层网页（明细、规则）：extras url（完整地址）与 tag，由 AdvertiseActivity 处理
 */
public class SecondWebActivity extends AdvertiseActivity {
}
