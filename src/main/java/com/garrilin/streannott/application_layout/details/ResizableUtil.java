/*
 * Collapses a TextView's text to a few lines that end in a clickable expand label, and expands it
 * again with a collapse label. makeTextViewResizable keeps the full text in the view's tag and
 * waits for one layout pass so line positions are known. It then builds the cut or full text plus
 * a label, turns newlines into <br /> and parses the result as HTML.
 * addClickablePartTextViewResizable puts a span on the label, and clicking it restores the tagged
 * text and calls makeTextViewResizable again.
 */
package com.garrilin.streannott.application_layout.details;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class ResizableUtil {

    /**
     * Shortens the text of a TextView to the given number of lines and appends a clickable
     * label that expands or collapses it.
     *
     * @param tv            TextView to resize
     * @param maxLine       number of lines to show, -1 to show all
     * @param expandText    label that expands the text
     * @param simplifyText  label that collapses the text
     * @param isFirstDraw   skip resizing when the text has three lines or fewer
     * @param resizeColor   color of the label
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine,
                                             final String expandText, final String simplifyText, final boolean isFirstDraw, final String resizeColor) {

        // The tag holds the original full text and is set only once, so later calls made on cut
        // text never overwrite it; a view reused for new text needs its tag cleared first.
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }

        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // Removing the listener makes it run once per call, and each click adds a fresh
                // one.
                obs.removeGlobalOnLayoutListener(this);
                if (isFirstDraw) {
                    if (tv == null || tv.getLayout() == null
                            || tv.getLayout().getLineCount() <= 3) {
                        return;
                    }
                }
                // Keeps only the first line and frees room for the label. If line one ends at
                // index 40 and the label is "more", 37 characters are kept before " more";
                // Math.max stops the end index from going negative.
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + " " + expandText;
                    // Newlines become <br /> because Html.fromHtml treats raw newlines as plain
                    // whitespace.
                    text = text.replaceAll("(\r\n|\n)", "<br />");

                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString().replaceAll("(\r\n|\n)", "<br />")), tv, maxLine,
                                    expandText, simplifyText, resizeColor), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() > maxLine) {
                    try {
                        int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                        String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() - 1) + " " + expandText;
                        text = text.replaceAll("(\r\n|\n)", "<br />");

                        tv.setText(text);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(
                                addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString().replaceAll("(\r\n|\n)", "<br />")), tv, maxLine,
                                        expandText, simplifyText, resizeColor), TextView.BufferType.SPANNABLE);
                    } catch (Exception e) {
                    }
                } else {
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + simplifyText;
                    text = text.replaceAll("(\r\n|\n)", "<br />");

                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString().replaceAll("(\r\n|\n)", "<br />")), tv, lineEndIndex,
                                    expandText, simplifyText, resizeColor), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableMoreText, final String spanableLessText, final String resizeColor) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        String str = strSpanned.toString();

        // Each label is found by its first occurrence, and the expand label is checked first, so a
        // label word that also appears earlier in the body puts the span there.
        if (str.contains(spanableMoreText)) {
            ssb.setSpan(new CustomizableSpan(false, resizeColor) {
                @Override
                public void onClick(View widget) {

                    // Expanding restores the tagged text and lays it out with no line limit, which
                    // takes the branch that appends the collapse label; isFirstDraw is false, so
                    // the three-line check is skipped.
                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    makeTextViewResizable(tv, -1, spanableMoreText, spanableLessText, false, resizeColor);

                }
            }, str.indexOf(spanableMoreText), str.indexOf(spanableMoreText) + spanableMoreText.length(), 0);

        } else if (str.contains(spanableLessText)) {
            ssb.setSpan(new CustomizableSpan(false, resizeColor) {
                @Override
                public void onClick(View widget) {

                    tv.setLayoutParams(tv.getLayoutParams());
                    tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                    tv.invalidate();
                    // Collapsing always returns to three lines, whatever maxLine the first call
                    // used.
                    makeTextViewResizable(tv, 3, spanableMoreText, spanableLessText, false, resizeColor);

                }
            }, str.indexOf(spanableLessText), str.indexOf(spanableLessText) + spanableLessText.length(), 0);

        }
        return ssb;

    }

}
