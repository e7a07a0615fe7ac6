/*
 * Supplies the footer row that ends the feedback list and shows the text from a NoMoreDataBean.
 * The ViewHolder binds its views through ButterKnife. An optional height set beforehand makes the
 * footer's container a fixed height with a white background.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

public class FeedbackEndProvider extends ItemViewProvider<NoMoreDataBean, FeedbackEndProvider.ViewHolder> {
    /**
     * Zero, the default, keeps the height from the layout.
     */
    private int height;

    /**
     * The value is read only when a holder is created, so it must be set before the footer is
     * first built; footers that already exist keep their old size.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.feedback_end_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The height and the white background are applied only when a non-zero height has been
        // set.
        if (height != 0) {
            ViewGroup.LayoutParams params = viewHolder.rl_container.getLayoutParams();
            // If there are no layout params yet, new ones are created with the parent's full width
            // and the set height; otherwise only the height is replaced.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
            } else {
                params.height = height;
            }
            viewHolder.rl_container.setLayoutParams(params);
            viewHolder.rl_container.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }

        return viewHolder;
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean noMoreDataBean) {
        // The text is set on each bind, because one holder can show different beans.
        holder.tv_no_more_data.setText(noMoreDataBean.getText());
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_more_data)
        TextView tv_no_more_data;
        @BindView(com.wangle.dongyoudi.R.id.rl_container)
        RelativeLayout rl_container;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills both annotated fields through the binding class above; a missing view throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
