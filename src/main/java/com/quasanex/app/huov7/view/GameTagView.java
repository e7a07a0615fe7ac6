/*
 * Shows up to five comma-separated game type labels as colored tags in a flow layout whose height
 * is fixed to one tag's measured height. initView inflates the flow layout, measures a sample tag
 * and sizes the layout to it. setGameType splits the string, keeps the first five parts and
 * installs an adapter that inflates one tag per part, colored by its position. Touches are refused
 * for the whole view.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GameTagView extends FrameLayout {
    private TagFlowLayout tagLayout;
    private LayoutInflater inflater;
    /**
     * One color per tag position. The five-part cap in setGameType keeps every position inside
     * this array.
     */
    private int[] colorIds = new int[]{R.color.class_color1, R.color.class_color2, R.color.class_color3, R.color.class_color4, R.color.class_color5};

    public GameTagView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GameTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setGameType(String gameTypes) {
        String[] arrays;
        // Null or empty input removes the existing tags and then installs an adapter with no
        // items.
        if (TextUtils.isEmpty(gameTypes)) {
            tagLayout.removeAllViews();
            arrays = new String[0];
        } else {
            // split drops trailing empty strings. Example: "RPG,Card,," gives two tags.
            arrays = gameTypes.split(",");
            if (arrays == null) {
                arrays = new String[0];
            }
        }
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            // Parts after the fifth are dropped. Example: seven parts give five tags.
            if (i < 5) {
                colors.add(arrays[i]);
            }
        }


        tagLayout.setAdapter(new TagAdapter<String>(colors) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_game_tag_child, tagLayout, false);
                tv.setText(str);
                tv.setBackgroundColor(getResources().getColor(colorIds[position]));
                return tv;
            }
        });
    }

    private void initView() {
        inflater = LayoutInflater.from(getContext());

        tagLayout = (TagFlowLayout) inflater.inflate(R.layout.item_game_tag_view, this, false);

        View view = inflater.inflate(R.layout.item_game_tag_child, tagLayout, false);
        // Measure specs of 0 are UNSPECIFIED, so the sample tag reports its natural height. The
        // flow layout's height is then set to that one tag's height.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        tagLayout.getLayoutParams().height = height;
        Log.e("hongliang", "measuredHeight=" + height);
        addView(tagLayout);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super means no touch reaches this view or its tags, and
        // the event goes back to the parent.
        return false;
    }
}
