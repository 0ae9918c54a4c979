package app.util

import java.util.regex.Pattern

/**
 * 验证助手工具类
 * 提供常用的验证功能，包括正则表达式验证、电话号码验证、密码验证等
 */
object ValidationHelper {
    /**
     * 验证字符串是否匹配正则表达式
     * @param regex 正则表达式
     * @param input 要验证的字符串
     * @return 是否匹配
     */
    fun matchesRegex(regex: String, input: CharSequence): Boolean {
        // Pattern.matches requires the whole input to match and compiles the regex on every call.
        return Pattern.matches(regex, input)
    }

    /**
     * 验证是否为手机号码
     * @param input 要验证的字符串
     * @return 是否为手机号码
     */
    fun isPhoneNumber(input: CharSequence): Boolean {
        // Exactly 11 digits with a leading 1; spaces or a plus prefix fail.
        val pattern = "^[1]\\d{10}$"
        return matchesRegex(pattern, input)
    }

    /**
     * 验证密码格式
     * 规则：8-15位字母或数字，不能全为数字
     * @param password 要验证的密码
     * @return 是否为有效密码
     */
    fun isValidPassword(password: CharSequence): Boolean {
        // The lookahead rejects all-digit input, while letters alone, such as "abcdefgh", pass.
        val pattern = "^(?![0-9]+\$)[0-9A-Za-z]{8,15}\$"
        return matchesRegex(pattern, password)
    }

    /**
     * 移除字符串末尾的0和小数点
     * @param str 要处理的字符串
     * @return 处理后的字符串
     */
    fun trimTrailingZeros(str: String): String {
        var result = str
        // Only a dot after the first character triggers trimming: "1.500" becomes "1.5", "2.00"
        // becomes "2", "100" stays.
        if (str.indexOf(".") > 0) {
            // 去掉多余的0
            result = str.replace("0+?$".toRegex(), "")
            // 如最后一位是. 则去掉
            result = result.replace("[.]$".toRegex(), "")
        }
        return result
    }
}
