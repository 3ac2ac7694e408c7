/*
 * Turns Chinese text into toneless lowercase pinyin so names can be matched by letters, and tells
 * whether a string holds any Chinese character. Both methods share one pattern that matches a
 * single character in the Chinese-character range: getPingYin tests each char alone against it,
 * while isHaveChina searches the whole string for any match.
 */
package com.dw.bossreport.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.regex.Pattern;

/**
 * Pinyin for searching names.
 */
public class PinYinUtil {

    /**
     * Matches exactly one character, so matches() on a one-char string tests that char, and find()
     * on a longer string tests whether any char qualifies.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * 汉字转全拼（小写，不带声调），其他字符原样保留，如 "门店A1" → "mendianA1"
     */
    public static String getPingYin(String src) {
        // null gives an empty string rather than throwing.
        if (src == null) {
            return "";
        }
        // WITH_V writes ü as v, so the result needs no special letter for it.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : src.toCharArray()) {
            String[] pinyins = null;
            if (CHINESE.matcher(String.valueOf(c)).matches()) {
                try {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A character with several readings keeps only the first one. A null or empty result,
            // or a char outside the pattern, is appended unchanged.
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 是否包含汉字
     */
    public static boolean isHaveChina(String str) {
        return str != null && CHINESE.matcher(str).find();
    }
}
