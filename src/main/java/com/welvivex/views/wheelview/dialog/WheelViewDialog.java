/*
 * Plain Dialog built from a Context, with an empty nested Builder.
 */
package com.welvivex.views.wheelview.dialog;

import android.app.Dialog;
import android.content.Context;

public class WheelViewDialog extends Dialog {
	public WheelViewDialog(Context context) {
		super(context);
	}

	public static class Builder {


	}

}
