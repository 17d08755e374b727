/*
 * Maps one full-width character to its half-width code point and returns any other character's
 * code unchanged.
 */
package com.brimevex.dese.wordfilter;

/**
 * 全角半角转换
 */
public class BCConvert {
    // 全角空格为12288，半角空格为32
    // 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248

    public static int qj2bj(char src) {
        int dst = (int) src;
        if (dst >= 0xFF01 && dst <= 0xFF5E) {
            // Example: full-width A, 0xFF21, minus 0xFEE0 gives 0x41, which is plain A.
            dst -= 0xFEE0;
        } else if (dst == 0x3000) {
            dst = 0x20;
        }
        return dst;
    }
}
