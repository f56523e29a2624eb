/*
 * Builds a two-button confirmation dialog from view_dialog. The Builder collects the message,
 * button texts, colors and listeners, and create applies them to a new MyDialog. A null or empty
 * value keeps what the layout already shows, and a color of 0 keeps the layout's color. A negative
 * text equal to GONE hides the cancel button and its divider instead of labelling it.
 */
package com.lansano.app.android.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.lansano.app.android.huijiahealth.R

class MyDialog(context: Context) : Dialog(context, R.style.view_dialog) {

    class Builder(private val context: Context) {
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        /**
         * 0 means no override, so a fully transparent color int, which is also 0, cannot be
         * applied through these setters.
         */
        private var positiveButtonTextColor: Int = 0
        private var negativeButtonTextColor: Int = 0

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(message: Int): Builder {
            this.message = context.getText(message) as String
            return this
        }

        fun setPositiveButton(positiveButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = context.getText(positiveButtonText) as String
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            // The String overloads delegate with color 0, so they set the text and listener but
            // clear any color set earlier by the three-argument form.
            return setPositiveButton(positiveButtonText, 0, listener)
        }

        /**
         * Replaces only the listener; any text and color set before it remain.
         */
        fun setPositiveButton(listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(positiveButtonText: String, positiveButtonTextColor: Int, listener: DialogInterface.OnClickListener): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            this.positiveButtonTextColor = positiveButtonTextColor
            return this
        }

        fun setNegativeButton(negativeButtonText: Int, listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = context.getText(negativeButtonText) as String
            this.negativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(negativeButtonText: String, listener: DialogInterface.OnClickListener): Builder {
            return setNegativeButton(negativeButtonText, 0, listener)
        }

        fun setNegativeButton(listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonClickListener = listener
            return this
        }

        /**
         * Passing GONE as negativeButtonText makes create hide the button rather than show that
         * word.
         */
        fun setNegativeButton(negativeButtonText: String, negativeButtonTextColor: Int, listener: DialogInterface.OnClickListener): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
            this.negativeButtonTextColor = negativeButtonTextColor
            return this
        }

        fun create(): MyDialog {
            val builder = MyDialog(context)
            builder.setContentView(R.layout.view_dialog)
            // Taps outside the dialog do not cancel it.
            builder.setCanceledOnTouchOutside(false)
            if (!TextUtils.isEmpty(message)) {
                val messageText = builder.findViewById<TextView>(R.id.dialogTextContent)
                messageText.text = message
            }

            // The positive view is fetched even when there is no text, so a listener can still be
            // attached to the layout's default label.
            val positiveButton = builder.findViewById<TextView>(R.id.dialogTextDetermine)
            if (!TextUtils.isEmpty(positiveButtonText)) {
                positiveButton.text = positiveButtonText
                if (positiveButtonTextColor != 0) {
                    positiveButton.setTextColor(positiveButtonTextColor)
                }
            }

            if (positiveButtonClickListener != null) {
                // The listener receives the dialog and BUTTON_POSITIVE. create adds no dismiss
                // call, so the listener must close the dialog itself when that is wanted.
                positiveButton.setOnClickListener { positiveButtonClickListener!!.onClick(builder, DialogInterface.BUTTON_POSITIVE) }
            }

            val negativeButton = builder.findViewById<TextView>(R.id.dialogTextCancel)
            if (!TextUtils.isEmpty(negativeButtonText)) {
                // 传入 GONE 时隐藏取消按钮及分隔线
                if (TextUtils.equals(GONE, negativeButtonText)) {
                    negativeButton.visibility = View.GONE
                    builder.findViewById<View>(R.id.common_dialog_divider).visibility = View.GONE
                } else {
                    negativeButton.text = negativeButtonText
                    if (negativeButtonTextColor != 0) {
                        negativeButton.setTextColor(negativeButtonTextColor)
                    }
                }
            }

            if (negativeButtonClickListener != null) {
                // Works like the positive button but with BUTTON_NEGATIVE; a hidden negative
                // button still gets the listener but cannot be tapped.
                negativeButton.setOnClickListener { negativeButtonClickListener!!.onClick(builder, DialogInterface.BUTTON_NEGATIVE) }
            }
            return builder
        }
    }

    companion object {

        /**
         * Sentinel value that callers pass as the negative button text; create checks it against
         * the whole string.
         */
        const val GONE = "gone"
    }

}
