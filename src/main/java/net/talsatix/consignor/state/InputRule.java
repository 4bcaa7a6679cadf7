/*
 * Each constant bundles a length range, a regex and two toast messages for one kind of input.
 * isValid checks emptiness, then length, then the regex; at the first failure it shows the
 * matching toast and returns false.
 */
package net.talsatix.consignor.state;

import java.util.regex.Pattern;

import net.talsatix.consignor.utils.ToastUtils;

public enum InputRule {
    // 手机号
    PHONE_NUM(0, 11, "^[1]([3456789][0-9]{1}|59|58|88|89)[0-9]{8}$", "手机号码未输入!", "手机号码输入不规范!"),

    SINGE_NUM(0, 1, "[0-9]", "", ""),

    // 验证码
    VERIFY_CODE(0, 4, "[0-9]{4}$", "短信验证码未输入!", "验证码输入错误!"),

    // 密码
    LOGIN_PASSWORD(6, 16, "^.+$", "请输入密码", "密码要求为6-16位字符"),

    // 公司名称
    LTD_NAME(4, 40, "^[\\u4E00-\\u9FA5\\uF900-\\uFA2Da-zA-Z\\s]+$", "公司名称未输入!", "公司名称输入不规范!"),

    // 法人名称
    CORPORATE_NAME(2, 20, "^[\\u4E00-\\u9FA5\\uF900-\\uFA2Da-zA-Z\\s]+$", "法人姓名未输入!", "法人姓名输入不规范!"),

    // 联系人姓名
    CONTACT_NAME(2, 20, "^[\\u4E00-\\u9FA5\\uF900-\\uFA2Da-zA-Z\\s]+$", "联系人姓名未输入!", "联系人姓名输入不规范!"),

    // 联系人电话
    CONTACT_MOBILE(11, 11, "^[1]([3456789][0-9]{1}|59|58|88|89)[0-9]{8}$", "联系人电话未输入!", "联系人电话输入不规范!"),

    // 姓名
    REAL_NAME(2, 20, "^[\\u4E00-\\u9FA5\\uF900-\\uFA2Da-zA-Z_]+$", "姓名未输入!", "姓名输入不规范!");

    // 最小长度
    int minLength;
    // 最大长度
    int maxLength;
    // 输入规则
    String rule;
    // 输入空时提示内容
    String empty;
    // 输入内容不符合规则时提示内容
    String toast;

    InputRule(int minLength, int maxLength, String rule, String empty, String toast) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.rule = rule;
        this.empty = empty;
        this.toast = toast;
    }

    public boolean isValid(String string) {
        // Empty input shows the empty message rather than the length message, even for rules whose
        // minLength is above zero.
        if (null == string || string.isEmpty()) {
            ToastUtils.showShort(empty);
            return false;
        } else if (string.length() < minLength || string.length() > maxLength) {
            ToastUtils.showShort(toast);
            return false;
        } else {
            // Pattern.matches compiles the rule on each call and must match the whole string. For
            // PHONE_NUM, a ten-digit input passes the 0-11 length check but fails here, because
            // the regex needs 1 + 2 + 8 = 11 digits.
            boolean isMatched = Pattern.matches(this.rule, string);
            if (!isMatched) {
                ToastUtils.showShort(toast);
            }
            return isMatched;
        }
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public String getRule() {
        return rule;
    }

    public String getToast() {
        return toast;
    }
}
