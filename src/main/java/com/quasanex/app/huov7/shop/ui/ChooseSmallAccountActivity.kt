/*
 * Lists the small accounts of one game from deal/account/smallAccounts; the game id arrives as an
 * Intent extra from start and goes into the request body. Rows are MyAccountBean ListBean objects
 * drawn by ChooseSmallAccountListProvider, whose click handler is set here, and the list is
 * refilled in place the same way as the game list.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.shop.adapter.ChooseSmallAccountListProvider
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.shop.model.MyAccountBean
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

/**
 * Sell step 2: my small accounts of the chosen game that are not listed yet. A row posts
 * SelectLittleAccountEvent and closes this screen.
 */
class ChooseSmallAccountActivity : ImmerseActivity() {
    private val items = Items()
    private var adapter: MultiTypeAdapter? = null

    companion object {
        @JvmStatic
        fun start(context: Context, gameId: String) {
            val intent = Intent(context, ChooseSmallAccountActivity::class.java)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the game-choice layout, so the title, list and tv_empty ids are the same as on
        // that screen.
        setContentView(R.layout.activity_choose_sale_game)
        findViewById<TextView>(R.id.tv_titleName).text = "选择小号"
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        adapter = MultiTypeAdapter(items)
        val provider = ChooseSmallAccountListProvider(this)
        // The event carries mg_mem_id as a string, then nickname and charge, plus a new empty
        // string list; the sell form's subscriber takes it on the main thread, and this screen
        // closes right after posting.
        provider.setOnItemClickListener { item ->
            EventBus.getDefault().post(SelectLittleAccountEvent(item.mg_mem_id.toString(), item.nickname, item.charge, ArrayList<String>()))
            finish()
        }
        adapter!!.register(MyAccountBean.DataBean.ListBean::class.java, provider)
        recyclerView.adapter = adapter
        load(intent.getStringExtra("gameId") ?: "")
    }

    private fun load(gameId: String) {
        // The base bean becomes a JSON tree so gameId can sit beside its own fields without a
        // separate request class.
        val json = GsonUtil.getGson().toJsonTree(CommPageRequstBean()).asJsonObject
        json.addProperty("gameId", gameId)
        val paramsBuild = HttpParamsBuild(json.toString())
        val callback = object : HttpCallbackDecode<MyAccountBean.DataBean>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: MyAccountBean.DataBean?) {
                // Cleared before refilling, so a null data or list leaves the screen empty with
                // tv_empty shown.
                items.clear()
                if (data?.list != null) {
                    items.addAll(data.list)
                }
                findViewById<TextView>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
                adapter!!.notifyDataSetChanged()
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("deal/account/smallAccounts"), paramsBuild.httpParams, callback)
    }
}
