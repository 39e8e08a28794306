/*
 * Turns Chinese text into plain pinyin, using one output format held by a lazily created
 * singleton. The format gives lowercase syllables without tone marks.
 */
package com.dorsario.ydzw.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音，用于联系人、部门、群组的排序和分组
 */
public class PinYinUtils {
	private static final byte[] mLock = new byte[0];
	private static PinYinUtils mInstance = null;

	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinYinUtils() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// A syllable with ü is written with v, so nü comes out as nv.
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static final PinYinUtils get() {
		synchronized (mLock) {
			if (mInstance == null) {
				mInstance = new PinYinUtils();
			}
			return mInstance;
		}
	}

	/**
	 * 每个汉字换成它的第一个读音，其他字符原样保留，例如"张三a"得到"zhangsana"
	 */
	public String cn2py(String text) {
		StringBuilder builder = new StringBuilder();
		for (char c : text.toCharArray()) {
			// A character without a reading, such as a Latin letter or a digit, yields null and is
			// copied as it is.
			String[] pinyins = null;
			try {
				pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// On a format error the stack trace is printed and the character is kept.
				e.printStackTrace();
			}
			if (pinyins != null && pinyins.length > 0) {
				// A character with several readings keeps only the first one the library lists.
				builder.append(pinyins[0]);
			} else {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
