// Stand-in for SimplifySpan's OnClickableSpanListener.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView textView, String clickText);
}
