// Stand-in for SimplifySpan's SimplifySpanBuild: a text whose special units are styled in order of appearance.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class SimplifySpanBuild {
    private final SpannableStringBuilder builder;
    private int from;

    public SimplifySpanBuild(String text) {
        builder = new SpannableStringBuilder(text);
    }

    /** Styles the unit's text where it next occurs after the units styled before it. */
    public SimplifySpanBuild append(SpecialTextUnit unit) {
        from = unit.apply(builder, from);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
