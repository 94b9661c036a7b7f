/*
 * Blocks an inserted chunk unless that chunk on its own fully matches the pattern field.
 */
package app.layers;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class RegexInputFilter implements InputFilter {
    public String pattern;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the inserted source is tested, not the resulting text, and the pattern is compiled
        // again on every call, so it must be set before the filter runs.
        if (!Pattern.compile(this.pattern).matcher(source.toString()).matches()) {
            return "";
        }
        return null;
    }
}
