/*
 * Binds a TjAdText to an ADTextView in a list row. onBindViewHolder collects each AdImage's name
 * in order, then hands the names to the view together with a callback that styles each text and
 * sets its tap action. A tap opens a web page, a game detail screen or a gift detail screen,
 * depending on the entry's type. Any failure in the view calls is logged instead of being thrown.
 */
package com.quasanex.app.huov7.provider;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brioal.adtextviewlib.view.ADTextView;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.game.sdk.log.L;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 推荐广告文字跑马灯
 */
public class TjAdTextViewProvider extends ItemViewProvider<TjAdText,TjAdTextViewProvider.ViewHolder>{
    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_recommand_ad_text, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdText tjAdText) {

        // Names are added in the same order as adTextList, so the index the callback receives also
        // picks the matching AdImage when the text is tapped.
        List<String> stringList = new ArrayList<>();
        final List<AdImage> adTextList = tjAdText.getAdTextList();
        for (int i=0;i<adTextList.size();i++){
            stringList.add(adTextList.get(i).getName());
        }
        // With no entries, the view is left untouched and no click handlers are set.
        if (stringList.size()>0){
            try {
                holder.adTextview.a(5000);
                // The callback runs with each text view and its index. In setTextSize(1, 12), unit
                // 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 12dp.
                holder.adTextview.a(
                        stringList,
                        (textView, index) -> {
                            //设置文字大小
                            textView.setTextSize(1,12);
                            //设置单行 或者多行
                            textView.setSingleLine(true);
                            //设置文本截取方式
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            //设置文字颜色
                            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_yellor_f77e2f));
                            //设置点击事件
                            textView.setOnClickListener(v -> {
                                // The entry is looked up from the list captured at this bind,
                                // using the callback's index rather than the row's adapter
                                // position.
                                AdImage adImage = adTextList.get(index);
                                // A type other than "1", "2" or "3", or a null type, makes the tap
                                // do nothing.
                                if ("1".equals(adImage.getType())){   //网页
                                    WebViewActivity.start(holder.itemView.getContext(),"",adImage.getUrl());
                                }else if ("2".equals(adImage.getType())){  //游戏详情
                                    // The target is turned into a String with +"" before it is
                                    // passed to the detail screen.
                                    GameDetailActivity.start(holder.itemView.getContext(), adImage.getTarget()+"");
                                }else if ("3".equals(adImage.getType())){  //3礼包
                                    GiftDetailActivity.start(holder.itemView.getContext(),adImage.getTarget()+"", "");
                                }

                            });
                        }
                );

            } catch (Exception e) {
                // Exceptions from the ADTextView calls are logged with an empty tag and swallowed,
                // so a failed bind leaves the row as it was instead of ending the list's binding.
                L.e("", e.toString());
            }
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_textview)
        ADTextView adTextview;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
