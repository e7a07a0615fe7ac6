/*
 * Renders one question in a multitype list as a row. The row shows the question text, a preview of
 * at most its first two answers, its answer count and its date. The stored Context is used only
 * when the row is tapped, to open ConsultAnswerListActivity with the question id as a string.
 * Because rows are recycled, every path in onBindViewHolder sets the visibility of the answer
 * block, the no-answer placeholder and both answer slots.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.AnswerBean;
import com.quasanex.app.huov7.comment.model.ConsultQuestionResultBean;
import com.quasanex.app.huov7.comment.ui.ConsultAnswerListActivity;
import com.game.sdk.log.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 问题列表的数据提供者
 */
public class ConsultQuestionListProvider extends
    ItemViewProvider<ConsultQuestionResultBean.DataBean.Question, ConsultQuestionListProvider.ViewHolder> {

    /**
     * Used as the launch context for ConsultAnswerListActivity on row taps.
     */
    private Context context;

    public ConsultQuestionListProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_ques_and_answer_list,
            parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ConsultQuestionResultBean.DataBean.Question question) {
        //进入答案详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsultAnswerListActivity.start(context,String.valueOf(question.getId()));
            }
        });
        //问题内容
        holder.tv_question_content.setText(question.getContent());
        //回答列表
        List<AnswerBean> answerList = question.getAnswerList();
        // getAnswerList must return a list, not null. An empty list hides the answer block and
        // shows the no-answer placeholder instead.
        if(answerList.size() <= 0){
            holder.ll_answer_container.setVisibility(View.GONE);
            holder.ll_no_answer.setVisibility(View.VISIBLE);
        }else{
            holder.ll_answer_container.setVisibility(View.VISIBLE);
            holder.ll_no_answer.setVisibility(View.GONE);
            // One answer fills only the first slot. Two or more fill both slots with the first two
            // answers, so a list of five previews answers 0 and 1 only.
            if(answerList.size() == 1){
                holder.ll_answer_one_container.setVisibility(View.VISIBLE);
                holder.ll_answer_two_container.setVisibility(View.GONE);
                holder.tv_answer_content_one.setText(answerList.get(0).getContent());
            }else{
                holder.ll_answer_one_container.setVisibility(View.VISIBLE);
                holder.ll_answer_two_container.setVisibility(View.VISIBLE);
                holder.tv_answer_content_one.setText(answerList.get(0).getContent());
                holder.tv_answer_content_two.setText(answerList.get(1).getContent());
            }
        }
        //回答（答案）数目
        String answerCount = String.valueOf(question.getAnswer_num());
        // Writes the question id and answer count to the SDK log under a fixed tag.
        L.log("wb666666","questionId ==>  "+question.getId()+"    answer_num ==> "+answerCount);
        holder.tv_answer_count.setText(answerCount);
        //日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // create_time is read as seconds and scaled to milliseconds with long arithmetic, then
        // formatted as a date only, for example "2024-01-31".
        long timestamp = question.getCreate_time() * 1000L;
        String dateStr = sdf.format(new Date(timestamp));
        holder.tv_date.setText(dateStr);
    }
    
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;
        @BindView(R.id.ll_answer_container)
        View ll_answer_container;
        @BindView(R.id.ll_answer_one_container)
        View ll_answer_one_container;
        @BindView(R.id.tv_answer_content_one)
        TextView tv_answer_content_one;
        @BindView(R.id.ll_answer_two_container)
        View ll_answer_two_container;
        @BindView(R.id.tv_answer_content_two)
        TextView tv_answer_content_two;
        @BindView(R.id.tv_answer_count)
        TextView tv_answer_count;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_no_answer)
        View ll_no_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine annotated fields through the generated
            // ConsultQuestionListProvider$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
