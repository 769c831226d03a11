/*
 * Shortens large counts for display and colors an inclusive character range inside a string.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class CountFormatter {
	public static String formatCount(double count) {
		DecimalFormat format = new DecimalFormat("0.0");
		String defaultValue = "0";
		DecimalFormat format2 = new DecimalFormat("0");
		if (count < 10000) {//[0~10000]显示实际数字
			defaultValue = "" + (format2.format(count));
		} else if (count <= 99999999) { //[10000~99999999]以万为单位显示数字，小数点后保留1位
			// Example: 123456 / 10000 = 12.3456, shown as "12.3w"; 99999999 gives 9999.9999, which
			// rounds up to "10000.0w".
			defaultValue = format.format(count/10000) + "w";
		} else { //[100000000~~]以亿为单位显示数字，小数点后保留1位
			defaultValue = format.format(count/100000000) + "亿";
		}
		if (!TextUtils.isEmpty(defaultValue)) {
			return defaultValue;
		}
		return "0";
	}

	public static SpannableStringBuilder applyColorSpan(String content, int start, int end, int color) {
		SpannableStringBuilder style = new SpannableStringBuilder(content);
		// end is inclusive and end + 1 makes it the span's exclusive bound, so start 0 and end 2
		// color three characters.
		style.setSpan(new ForegroundColorSpan(color), start, end + 1,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return style;
	}
}
