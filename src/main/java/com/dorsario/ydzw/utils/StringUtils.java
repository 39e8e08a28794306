/*
 * Static string helpers for the app, building on the framework StringUtils it extends and using
 * that class's parseUrl and isEmpty. It formats timestamps relative to today and parses date
 * strings into epoch milliseconds. It prefixes bare image ids with a server base URL and converts
 * user ids between the "u<companyId>_<id>" form and the plain server id. It also picks contact
 * group letters and checks numbers, URLs and phone numbers. Parse and format failures give "" or 0
 * rather than exceptions, so callers test for those values.
 */
package com.dorsario.ydzw.utils;

import android.text.TextUtils;

import com.dorsario.ydzw.app.context.ApiConstant;
import com.dorsario.ydzw.app.entity.UserEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Callers go through this class and get both these helpers and the inherited ones.
 */
public class StringUtils extends com.bralaren.framework.utils.StringUtils {
	
	// 联系人用户的首字符分组--其他字符为'#'
	private static String[] contactGroupKeys = new String[] {
		"↑","☆", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", 
		"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", 
		"X", "Y", "Z"
	};
	
	// 公司非管员用户分组
	public static final String GROUP_TODO = "↑";
	
	// 公司管理员用户分组
	public static final String GROUP_ADMIN = "☆";
	
	/**
	 * 添加HTTP请求参数
	 * @param url
	 * @return String
	 */
	public static String appendHttpParam(String url) {
		// The version is appended with "&", so the url is expected to have a query already; null
		// or empty urls come back unchanged, and a url that already has a "v" parameter is not
		// appended to twice.
		if(!TextUtils.isEmpty(url) && !parseUrl(url).containsKey("v"))
			url += "&v=1.3.0";
		
		return url;
	}
	
	/**
	 * 时间戳
	 * @param timestamp
	 * @return String
	 */
	public static String formatDateStamp(long timestamp) {
		// A zero timestamp, or any exception while formatting, leaves this empty string as the
		// result.
		String str = "";
		
		try {
			if(timestamp != 0) {
				// These steps move the calendar to local midnight at the start of tomorrow, the
				// first boundary that the branches below step back from.
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				calendar.add(Calendar.DAY_OF_MONTH, 1);
				
				// Times at or after tomorrow's midnight get the full year-month-day form, just
				// like times before this year.
				if(timestamp >= calendar.getTimeInMillis()) {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					str = format.format(timestamp);
				} else {
					// The calendar now holds today's midnight, so a time later today becomes "今天
					// HH:mm".
					calendar.add(Calendar.DAY_OF_MONTH, -1);
					
					if(timestamp >= calendar.getTimeInMillis()) {
						SimpleDateFormat format = new SimpleDateFormat("HH:mm");
						str = "今天  " + format.format(timestamp);						
					} else {
						// One more step back gives yesterday's midnight; for example a time at
						// 09:30 yesterday yields "昨天  09:30".
						calendar.add(Calendar.DAY_OF_MONTH, -1);
						
						if(timestamp >= calendar.getTimeInMillis()) {
							SimpleDateFormat format = new SimpleDateFormat("HH:mm");
							str = "昨天  " + format.format(timestamp);							
						} else {
							// Day 1 of the calendar's current year, which is yesterday's year, so
							// on the first of January the boundary falls in the previous year.
							calendar.set(Calendar.DAY_OF_YEAR, 1);
							
							if(timestamp >= calendar.getTimeInMillis()) {
								SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
								str = format.format(timestamp);
							} else {
								SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
								str = format.format(timestamp);
							}
						}
					}
				}
			}
		} catch(Exception e) {
			
		}
		
		return str;
	}
	
	public static String formatDateString(String dateStr) {
		// parseTimeStamp gives 0 when neither pattern parses, so an unparseable string comes back
		// as "".
		return formatDateStamp(parseTimeStamp(dateStr));
	}
	
	/**
	 * Formats the time of day only, with no date; zero gives "".
	 */
	public static String formatTimeStamp(long timestamp) {
		String str = "";
		
		if(timestamp != 0) {
			try {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				str = format.format(timestamp);
			} catch(Exception e) {
				
			}
		}
		
		return str;
	}
	
	public static String formatWeekStamp(long timestamp) {
		String str = "";
		
		if(timestamp != 0) {
			try {
				// "E" gives the abbreviated weekday name in the default locale, then the time is
				// appended, for example "Mon 14:05" in an English locale.
				SimpleDateFormat format = new SimpleDateFormat("E");
				str = format.format(timestamp);
				
				format = new SimpleDateFormat("HH:mm");
				str += " " + format.format(timestamp);
			} catch(Exception e) {
				
			}
		}
		
		return str;
	}

	/**
	 * 根据出生日期算出年龄
	 * 
	 * @param birthdayDate  出生日期
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String getAge(String birthdayDate) {
		String age;
		try {
			// Date.getYear counts years since 1900, so this is only the difference in calendar
			// years; the month and day of birth are not compared. A null or unparseable string
			// gives "".
			age = String.valueOf(new Date().getYear() - new SimpleDateFormat("yyyy-MM-dd").parse(birthdayDate).getYear());
		} catch (Exception e) {
			e.printStackTrace();
			age = "";
		}
		
		return age;
	}
	
	/**
	 * 联系人分组首字符
	 * @param str
	 * @return String
	 */
	public static String getAlpha(String str) {
		String alpha = "#";
		
		if(str == null) {
			return alpha;
		} else if(str.trim().length() == 0) {
			return alpha;
		}
		
		// Only the first character after trimming counts; ASCII letters become upper case, and
		// anything else, such as digits or Chinese characters, falls into "#". For example "  bob"
		// gives "B" and "张三" gives "#".
		char c = str.trim().substring(0, 1).charAt(0);
		
		if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
			alpha = String.valueOf(c).toUpperCase();
		}
		
		return alpha;
	}
	
	public static String getBirthDay(long birthdayDate) {
		if (birthdayDate <= 0) {
			return "";
		}
		// The millisecond value is formatted as yyyy-MM-dd in the default time zone; zero or
		// negative values give "".
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(birthdayDate));
	}
	
	/**
	 * 获取联系人分组键
	 * 
	 * @return
	 */
	public static String[] getContactGroupKeys() {
		// Returns the shared array itself, so any change a caller makes is seen by every later
		// caller.
		return contactGroupKeys;
	}
	
	/**
	 * 外部用户ID转换
	 * @param userId
	 * @return String
	 */
	public static String getExternalUserId(String userId) {
		// Uses the company of the current UserEntity; for example company 1 and user 3 give
		// "u1_3", which getInternalUserId turns back into "3".
		return "u" + UserEntity.get().getCompanyId() + "_" + userId;
	}
	
	public static String getGenderDesc(String gender) {
		// Same codes as GenderPicker: "1" is female, "0" is male, and any other value, null
		// included, gives "".
		return "1".equals(gender) ? "女" : "0".equals(gender) ? "男" : "";
	}
	
	/**
	 * 根据图片ID获取url
	 * @param profileImage
	 * @return String
	 */
	public static String getImage(String profileImage) {
		// Values starting with "http" (https included) pass through as full URLs, and only bare
		// ids get the base prefix; null or empty pass through unchanged.
		if(!TextUtils.isEmpty(profileImage) && !profileImage.startsWith("http")) {
			return ApiConstant.API_BASE_IMAGE + profileImage;
		}
		
		return profileImage;
	}
	
	/**
	 * 获取公告图片路径
	 * @param announceImage
	 * @return String
	 */
	public static String getImageAnnounce(String announceImage) {
		// Same rule as getImage, with the announcement image base.
		if(!TextUtils.isEmpty(announceImage) && !announceImage.startsWith("http")) {
			return ApiConstant.API_ANNOUNCE_IMAGE + announceImage;
		}
		
		return announceImage;
	}
	
	/**
	 * 获取动态相关图片地址
	 * @param dynamicImage
	 * @return String
	 */
	public static String getImageDynamic(String dynamicImage) {
		// Same rule again, with the dynamic image base.
		if(!TextUtils.isEmpty(dynamicImage) && !dynamicImage.startsWith("http")) {
			return ApiConstant.API_DYNAMIC_IMAGE + dynamicImage;
		}
		
		return dynamicImage;
	}
	
	/**
	 * IM中的用户ID对应到服务器侧用户ID
	 * @param userId
	 * @return String
	 */
	public static String getInternalUserId(String userId) {
		// Cuts at the first underscore only when it is past index 0, so "u1_3" gives "3", while
		// "_3" or "3" is returned unchanged.
		if(userId.indexOf("_") > 0) {
			userId = userId.substring(userId.indexOf("_") + 1);
		}
		
		return userId;
	}
	
	public static boolean isDouble(String str) {
		boolean b = false;
		
		try {
			// Accepts anything Double.parseDouble accepts, including forms such as "1e3" and
			// "NaN".
			Double.parseDouble(str);
			b = true;
		} catch(NumberFormatException e) {
			b = false;
		}
		
		return b;
	}
	
	/**
	 * 外部用户ID:u1_3
	 * @param userId
	 * @param companyId
	 * @return boolean
	 */
	public static boolean isExternalUserIdBelongToCompany(String userId, String companyId) {
		// The trailing "_" keeps one company id from matching as the prefix of another: with
		// companyId "1", "u12_3" is rejected and "u1_3" is accepted.
		return !isEmpty(userId) && userId.startsWith("u" + companyId + "_");
	}
	
    /**
     * 验证一个URL是否合法
     * @param url 验证的URL
     * @return 是否是URL
     */
    public static boolean isHttpUrl(String url) {
    	// matches() requires the whole string to fit: an http, https or ftp scheme, then a host
    	// with at least one dot, then an optional path.
    	return Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?").matcher(url).matches();
	}
	
	public static boolean isInteger(String str) {
		boolean b = false;
		
		try {
			// Only values in int range pass, so "2147483648" returns false.
			Integer.parseInt(str);
			b = true;
		} catch(NumberFormatException e) {
			b = false;
		}
		
		return b;
	}
	
	/**
	 * 手机号码判断
	 * @param mobile
	 * @return boolean
	 */
	public static boolean isMobileNO(String mobile) {
        // Exactly 11 digits that begin with 13, 18 or 15; a third digit of 4 is rejected after 15.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }
	
    public static boolean isTeleNO(String mobile) {
        // Accepts 11 bare digits, 7 or 8 digits, or a 3 or 4 digit area code plus a dash and 7 or
        // 8 digits, each with an optional dash and an extension of 1 to 4 digits.
        Pattern p = Pattern.compile("((\\d{11})|^((\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})|(\\d{4}|\\d{3})-(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1})|(\\d{7,8})-(\\d{4}|\\d{3}|\\d{2}|\\d{1}))$)");
        Matcher m = p.matcher(mobile);
        return m.matches();
    }
	
	public static long parseTimeStamp(String dateStr) {
		// Dash-separated dates are tried first; a result of 0 or less means failure and falls back
		// to slash-separated dates.
		long timestamp = parseTimeStamp(dateStr, "yyyy-MM-dd HH:mm:ss");
		
		if(timestamp <= 0) {
			timestamp = parseTimeStamp(dateStr, "yyyy/MM/dd HH:mm:ss");
		}
		
		return timestamp;
	}
	
	public static long parseTimeStamp(String dateStr, String pattern) {
		long timestamp = 0;
		
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// SimpleDateFormat.parse reads from the start of the string and may ignore trailing
			// text; any failure, null included, leaves 0.
			timestamp = format.parse(dateStr).getTime();
		} catch(Exception e) {
			
		}
		
		return timestamp;
	}
	
	/**
	 * 包装html代码
	 * @param html
	 * @return string
	 */
	public static String wrapHTML(String html) {
		StringBuilder builder = new StringBuilder();
		builder.append("<html><head></head><body>");
		// StringBuilder appends a null fragment as the text "null".
		builder.append(html);
		builder.append("</body></html>");
		return builder.toString();
	}
}
