// Stand-in for SimplifySpan's SpecialTextUnit: a piece of text to style (color, bold, size, click).
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

public class SpecialTextUnit {
    private final String text;
    private Integer textColor;
    private boolean bold;
    private float textSize;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text) {
        this.text = text;
    }

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    /** Shows the text bold. */
    public SpecialTextUnit useTextBold() {
        bold = true;
        return this;
    }

    /** Sets the text size in dp. */
    public SpecialTextUnit setTextSize(float size) {
        textSize = size;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    /** Styles the first occurrence of the text at or after from; returns where the next search starts. */
    public int apply(Spannable spannable, int from) {
        int start = spannable.toString().indexOf(text, from);
        if (text.isEmpty() || start < 0) return from;
        int end = start + text.length();
        int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != null) spannable.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        if (bold) spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        if (textSize > 0) spannable.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, flags);
        if (clickableUnit != null) {
            spannable.setSpan(new ClickableSpan() {
                @Override public void onClick(View widget) {
                    clickableUnit.listener.onClick(clickableUnit.textView, text);
                }

                @Override public void updateDrawState(TextPaint paint) {
                    if (textColor != null) paint.setColor(textColor);
                }
            }, start, end, flags);
        }
        return end;
    }
}
