/*
 * Single-method callback that hands one int value to its implementer.
 */
package cn.pelnorio.beautyassistant.utils;

/**
 * 列表项点击回调，参数为点击位置的类别
 */
public interface CallBackListener {
    void callbackListener(int count);
}
