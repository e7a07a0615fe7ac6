/*
 * Full-screen popup for typing a text reply and handing it to a listener. The constructor inflates
 * the layout, shows the popup at once at the bottom of the anchor's window, raised by the
 * navigation bar height, and passes the text field to onPopupShown. The commit button sends the
 * trimmed text to onCommit if it is non-empty and at most 100 characters, and tapping the fill
 * view dismisses the popup.
 */
package com.quasanex.app.huov7.video.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.game.sdk.log.T;

public class InputVideoReplyPop extends PopupWindow {

    private View anchorView;
    private ShowAndCommitListener listener;

    public InputVideoReplyPop(Context context, View anchorView, ShowAndCommitListener listener) {
        super(context);
        this.anchorView = anchorView;
        this.listener = listener;
        setupViews(context);
    }

    private void setupViews(final Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.input_comment_pop, null);
        setContentView(content);
        final View view_fill = content.findViewById(R.id.view_fill);
        // This id comes from a different package's R class than the other views.
        TextView tv_commit = (TextView) content.findViewById(com.wangle.dongyoudi.R.id.tv_commit);
        final EditText et_reply_content = (EditText) content.findViewById(R.id.et_reply_content);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // On older Android versions a PopupWindow needs a background before outside touches and
        // the back key will dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        int navigationHeight = PhoneUtil.getNavigationBarHeight(context);
        // Shown from the constructor, so building the popup also displays it above the navigation
        // bar.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, navigationHeight);
        if (this.listener != null) {
            this.listener.onPopupShown(et_reply_content);
        }
        view_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means a reply of only spaces counts as empty, and surrounding
                // spaces do not count toward the limit.
                String trim = et_reply_content.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    T.show(context, "请输入内容");
                    return;
                }
                // Example: exactly 100 characters passes, and 101 shows the toast and sends
                // nothing.
                if (trim.length() > 100) {
                    T.show(context, "回复的内容必须在100字以内哦");
                    return;
                }
                // The popup stays open after a commit; closing it is up to the listener or a tap
                // on the fill view.
                if (InputVideoReplyPop.this.listener != null) {
                    InputVideoReplyPop.this.listener.onCommit(trim);
                }
            }
        });
    }

    /**
     * Both callbacks are skipped when the constructor was given a null listener.
     */
    public interface ShowAndCommitListener {
        void onPopupShown(EditText et_reply_content);

        void onCommit(String reply);
    }
}
