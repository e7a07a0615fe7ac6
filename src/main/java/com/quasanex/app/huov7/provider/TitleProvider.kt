/*
 * Supplies the header row for TitleBean items in a MultiType list. It inflates item_title_provider
 * and copies the bean's title into one TextView.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.TitleBean
import me.drakeet.multitype.ItemViewProvider

/**
 * 标题item模板
 */
class TitleProvider: ItemViewProvider<TitleBean, TitleProvider.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_title_provider,parent,false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: TitleBean) {
        holder.titleView.text = bean.title
    }

    /**
     * findViewById is called on the inherited itemView property, which holds the same view that
     * was passed in as itemVIew.
     */
    class ViewHolder(itemVIew: View): RecyclerView.ViewHolder(itemVIew){
        val titleView: TextView  = itemView.findViewById(R.id.tv_title_name)
    }
}
