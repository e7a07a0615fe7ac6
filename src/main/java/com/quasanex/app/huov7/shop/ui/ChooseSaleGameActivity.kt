/*
 * Lists the games from deal/account/myGames, loaded once when the screen is created, with
 * ChooseSaleGameListProvider drawing each ListBean row. The activity owns the items list, which
 * the adapter reads directly, so the response callback clears and refills it in place and then
 * notifies the adapter; tv_empty shows when nothing came back.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.shop.adapter.ChooseSaleGameListProvider
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.MyGameBean
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Sell step 1: the games I hold small accounts in. A row posts SelectGameEvent and closes this screen.
 */
class ChooseSaleGameActivity : ImmerseActivity() {
    /**
     * The adapter keeps this instance, so it is changed in place and never replaced.
     */
    private val items = Items()
    private var adapter: MultiTypeAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseSaleGameActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_sale_game)
        findViewById<TextView>(R.id.tv_titleName).text = "选择游戏"
        findViewById<android.view.View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        adapter = MultiTypeAdapter(items)
        adapter!!.register(MyGameBean.DataBean.ListBean::class.java, ChooseSaleGameListProvider(this))
        recyclerView.adapter = adapter
        loadGames()
    }

    private fun loadGames() {
        // The body is an empty CommPageRequstBean as JSON; the callback gets the authkey of this
        // same HttpParamsBuild, so params and key are built as a pair for each request.
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(CommPageRequstBean()))
        val callback = object : HttpCallbackDecode<MyGameBean.DataBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: MyGameBean.DataBean?) {
                // Clearing first makes a repeated load replace the rows instead of appending to
                // them.
                items.clear()
                if (data?.list != null) {
                    items.addAll(data.list)
                }
                // Visibility follows the refilled list, so a null data or null list also shows the
                // empty text.
                findViewById<TextView>(R.id.tv_empty).visibility = if (items.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                adapter!!.notifyDataSetChanged()
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/myGames"), paramsBuild.httpParams, callback)
    }
}
