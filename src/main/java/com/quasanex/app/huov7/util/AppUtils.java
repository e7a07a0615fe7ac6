/*
 * Small UI helpers: converting dp to pixels and stopping single spaces or newlines from being
 * typed into an EditText.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

public class AppUtils {
    public static int dpToPx(Context context, float dp) {

        try {
            float density = context.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
            return (int) (dp * density + 0.5f);
        }catch (Exception e){
            // If reading the density fails, dp is returned unchanged, as if density were 1.
            return (int) dp;
        }

    }

    // 过滤输入的空格和换行
    public static final void setNoSpaceFilter(EditText editText) {
		// Blanks a change only when the whole inserted text is exactly one space or one newline;
		// pasted "a b" passes unchanged. Returning null keeps the input, and setFilters replaces
		// any filters set earlier.
		editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> source.toString().contentEquals(" ") || source.toString().contentEquals("\n") ? "" : null});
	}

}
