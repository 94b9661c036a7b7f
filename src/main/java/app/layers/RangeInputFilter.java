/*
 * Accepts an edit only if the whole resulting text is empty or an integer from 0 to 255; otherwise
 * the edit is blocked.
 */
package app.layers;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // 构建当前输入后的可能结果
            String input = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());

            if (input.isEmpty()) {
                return null; // 允许清空
            }

            // Letters and values beyond int range fail here; typing 6 after 25 gives 256 and is
            // rejected, while "-0" parses to 0 and passes.
            int value = Integer.parseInt(input);
            if (value >= 0 && value <= 255) {
                return null; // 在合法范围内
            }
        } catch (NumberFormatException e) {
            // 忽略非数字输入
        }
        return ""; // 非法输入返回空字符串（禁止此次输入）
    }
}
