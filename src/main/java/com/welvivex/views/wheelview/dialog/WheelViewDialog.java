package com.welvivex.views.wheelview.dialog;

import android.app.Dialog;

/**
 * Dialog that holds the wheels. The type classes' button listeners dismiss it.
 */
public class WheelViewDialog extends Dialog {
	protected WheelViewDialog() {
		super(null);
	}

	public static class Builder {


	}

}
