/*
 * Builds CustomBlurBgDialog instances through one lazily created shared factory, filling each
 * dialog's title, message and buttons through its binding. The error dialog hides every button,
 * and the two-button dialog wires both side buttons through button. The link dialog starts from
 * the two-button dialog and then swaps the message for a spannable with a clickable part.
 */
package com.pelmenex.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;

import com.pelmenex.lib_common.databinding.CommonCurstomBlurDialogBinding;

/**
 * Builds the blurred-background dialogs: an error message, a question with two buttons, and a
 * notice whose text holds a link (the privacy statement). A button with no listener closes the
 * dialog; one with a listener leaves closing to it.
 */
public class CustomBlurBgDialogFactory {
    /**
     * Created on the first getInstance call; synchronized so all threads share one instance.
     */
    private static CustomBlurBgDialogFactory instance;

    public static synchronized CustomBlurBgDialogFactory getInstance() {
        if (instance == null) {
            instance = new CustomBlurBgDialogFactory();
        }
        return instance;
    }

    /** An error message alone, no buttons (the caller closes it). */
    public CustomBlurBgDialog createErrorDialog(Context context, Bitmap blurBackground, String text) {
        // Each call builds a new dialog; the factory keeps none of them.
        CustomBlurBgDialog dialog = new CustomBlurBgDialog(context, blurBackground);
        CommonCurstomBlurDialogBinding b = dialog.getBinding();
        b.tvTitle.setVisibility(View.GONE);
        b.tvStatus.setText(text);
        b.btnLeft.setVisibility(View.GONE);
        b.btnRight.setVisibility(View.GONE);
        b.btnSingle.setVisibility(View.GONE);
        return dialog;
    }

    public CustomBlurBgDialog createTwoButtonDialog(Context context, Bitmap blurBackground, String title, String text,
                                                    String leftText, String rightText,
                                                    View.OnClickListener onLeft, View.OnClickListener onRight) {
        CustomBlurBgDialog dialog = new CustomBlurBgDialog(context, blurBackground);
        CommonCurstomBlurDialogBinding b = dialog.getBinding();
        b.tvTitle.setText(title);
        b.tvStatus.setText(text);
        // Only the left and right buttons are used here; the single button stays hidden.
        b.btnSingle.setVisibility(View.GONE);
        button(dialog, b.btnLeft, leftText, onLeft);
        button(dialog, b.btnRight, rightText, onRight);
        return dialog;
    }

    /** Two buttons, and the part linkText of text opens onLink when tapped. */
    public CustomBlurBgDialog createLinkDialog(Context context, Bitmap blurBackground, String title, String text,
                                               String linkText, String leftText, String rightText,
                                               final View.OnClickListener onLink, View.OnClickListener onLeft,
                                               View.OnClickListener onRight) {
        // The plain text set there is overwritten below by the spannable.
        CustomBlurBgDialog dialog = createTwoButtonDialog(context, blurBackground, title, text, leftText, rightText,
                onLeft, onRight);
        SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is made clickable. For example, text "Read the privacy
        // statement" with linkText "privacy statement" gives start 9 and end 26.
        int start = text.indexOf(linkText);
        // If linkText is not found or onLink is null, the message shows as plain text.
        if (start >= 0 && onLink != null) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onLink.onClick(widget);
                }
            }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        dialog.getBinding().tvStatus.setText(spannable);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        dialog.getBinding().tvStatus.setMovementMethod(LinkMovementMethod.getInstance());
        // The back button cannot close this dialog, so one of its buttons must.
        dialog.setCancelable(false);
        return dialog;
    }

    private static void button(final CustomBlurBgDialog dialog, Button button, String text,
                               final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener replaces the default close, so it must dismiss the dialog itself if
                // closing is wanted.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
