/*
 * Shows the winning rules as a single row inside a list. onCreateViewLazy sets the layout, binds
 * the two views with ButterKnife and disables pull-to-refresh, since the content never changes. It
 * then gives the RecyclerView an adapter holding one WinningRule, drawn by WinningRuleProvider.
 */
package com.quasanex.app.huov7.snatchtreasure.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.AutoLazyFragment
import com.quasanex.app.huov7.snatchtreasure.adapter.WinningRuleProvider
import com.quasanex.app.huov7.snatchtreasure.model.WinningRule
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The winning rules tab of a treasure's detail: one rules row.
 */
class WinningRuleFragment : AutoLazyFragment() {
    @BindView(R.id.swrefresh)
    lateinit var swrefresh: SwipeRefreshLayout

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    companion object {
        @JvmStatic
        fun newInstance(): WinningRuleFragment {
            return WinningRuleFragment()
        }
    }

    override fun onCreateViewLazy(savedInstanceState: Bundle?) {
        super.onCreateViewLazy(savedInstanceState)
        setContentView(R.layout.fragment_winning_rule)
        // Binding must come after setContentView so the views exist; the lateinit fields are unset
        // before it and throw if read.
        ButterKnife.bind(this, view!!)
        swrefresh.isEnabled = false
        recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        val items = Items()
        // The row is a default WinningRule with nothing filled in before the provider draws it.
        items.add(WinningRule())
        val adapter = MultiTypeAdapter(items)
        adapter.register(WinningRule::class.java, WinningRuleProvider())
        recyclerView.adapter = adapter
    }
}
