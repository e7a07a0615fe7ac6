/*
 * Shows a horizontally scrolling strip of new-game info inside a single row of a multitype list.
 * The ViewHolder configures the inner RecyclerView once: a horizontal layout manager, a spacing
 * decoration and a scroll listener. Each bind then builds a NewGameInfoAdapter over the bean's
 * dataList and attaches it through getInfoRecycler, replacing whatever a recycled row showed
 * before.
 */
package com.quasanex.app.huov7.provider

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.NewGameInfoAdapter
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.model.NewGameInfoProviderBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.ItemViewProvider

class NewGameInfoProvider : ItemViewProvider<NewGameInfoProviderBean, NewGameInfoProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewGameInfoProvider.ViewHolder {
        val view = inflater.inflate(R.layout.item_newgame_infomation_provider, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: NewGameInfoProviderBean) {
        // A fresh adapter is made per bind, so the strip shows only the current bean's dataList.
        val adapter = NewGameInfoAdapter(bean.dataList)

        holder.getInfoRecycler().setAdapter(adapter)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val infoRecycler: RecyclerView = itemView.findViewById(R.id.rcl_newgame_info)
        init {
            var itemlayoutManager = MyLinearLayoutManager(itemView.context)
            itemlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            infoRecycler.layoutManager = itemlayoutManager
            // Spacing is 13dp converted to pixels. The first item gets that margin on both sides,
            // and every later item only on its right. With three items the strip reads 13, item,
            // 13, item, 13, item, 13: equal gaps between items and equal space at both ends.
            infoRecycler.addItemDecoration(object : RecyclerView.ItemDecoration(){
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val margins = BaseAppUtil.dpToPx(view.context, 13f)
                    // Layout position 0 is the first item, the only one that also needs a left
                    // margin.
                    if (parent.getChildLayoutPosition(view) == 0){
                        outRect.right = margins
                        outRect.left = margins
                    }else{
                        outRect.right = margins
                    }

                }
            })
            infoRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                }
            })

        }

        fun getInfoRecycler(): RecyclerView {
            return infoRecycler
        }
    }

}
