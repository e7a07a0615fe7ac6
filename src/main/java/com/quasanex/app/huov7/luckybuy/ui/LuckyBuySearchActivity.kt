/*
 * Lets the user search games that have lucky-buy goods and pick one to filter the lucky-buy list.
 * It opens luckybuyhistory.db in onCreate and closes it in onDestroy. showHistory lists saved
 * names; tapping one fills the box and searches again. search fetches luckyBuy/searchGame into
 * games, which the inline adapter reads directly. pick saves the game's name to history, posts
 * SearchgameEvent and closes the screen.
 */
package com.quasanex.app.huov7.luckybuy.ui

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.model.SearchgameEvent
import com.game.sdk.domain.BaseRequestBean
import com.quasanex.app.huov7.util.LuckyBuyHistoryDBHelper
import com.quasanex.app.huov7.util.SearchLuckyBuyHistoryUtil
import com.welvivex.log.T
import org.greenrobot.eventbus.EventBus

/**
 * Lucky-buy search: finds the games that have lucky-buy accounts on sale; picking one keeps it in
 * the search history (luckybuyhistory.db) and tells the lucky-buy list to show only that game.
 */
class LuckyBuySearchActivity : ImmerseActivity() {
    /**
     * Writable handle opened in onCreate and closed in onDestroy; showHistory and pick rely on it
     * being open.
     */
    private lateinit var db: SQLiteDatabase
    private lateinit var etSearch: EditText
    private lateinit var historyLayout: LinearLayout
    /**
     * Backing list read directly by the inline adapter; it must be followed by
     * notifyDataSetChanged whenever it changes.
     */
    private val games = ArrayList<SearchGame>()

    /**
     * Subclassing BaseRequestBean lets Gson serialize the keyword together with the base request's
     * fields.
     */
    class SearchRequest(var keyword: String) : BaseRequestBean()
    class SearchGame(var gameId: Long = 0, var gameName: String = "", var count: Int = 0)
    class SearchResult(var list: ArrayList<SearchGame> = ArrayList())

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LuckyBuySearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_buy_search)
        db = LuckyBuyHistoryDBHelper(this, null, 1).writableDatabase
        etSearch = findViewById(R.id.et_search)
        historyLayout = findViewById(R.id.ll_history)
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_search).setOnClickListener { search(etSearch.text.toString().trim()) }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val text = TextView(parent.context)
                text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return object : RecyclerView.ViewHolder(text) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Each row reads like a game name followed by its account count, such as
                // "name（3个小号）", and tapping it picks that game.
                val game = games[position]
                (holder.itemView as TextView).text = game.gameName + "（" + game.count + "个小号）"
                holder.itemView.setOnClickListener { pick(game) }
            }

            override fun getItemCount(): Int = games.size
        }
        showHistory()
    }

    /** The last ten names searched; a tap searches again. */
    private fun showHistory() {
        historyLayout.removeAllViews()
        for (name in SearchLuckyBuyHistoryUtil.getLuckyBuyHistory(db)) {
            val item = TextView(this)
            item.text = name
            item.setOnClickListener {
                etSearch.setText(name)
                search(name)
            }
            historyLayout.addView(item)
        }
    }

    /**
     * A blank keyword is refused locally. Typed keywords are never saved; history records only the
     * names of picked games.
     */
    private fun search(keyword: String) {
        if (keyword.isEmpty()) {
            T.show(this, "请输入游戏名")
            return
        }
        val paramsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(SearchRequest(keyword)))
        val callback = object : HttpCallbackDecode<SearchResult>(this, paramsBuild.authkey) {
            override fun onDataSuccess(data: SearchResult?) {
                // Each search replaces the previous results entirely. A null reply leaves the list
                // empty and shows the not-found message.
                games.clear()
                data?.list?.let { games.addAll(it) }
                findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                if (games.isEmpty()) T.show(this@LuckyBuySearchActivity, "没有找到相关游戏")
            }
        }
        callback.isShowLoading = false
        RxVolley.a(AppApi.getUrl("luckyBuy/searchGame"), paramsBuild.httpParams, callback)
    }

    private fun pick(game: SearchGame) {
        SearchLuckyBuyHistoryUtil.addLuckyBuyHistory(db, game.gameName)
        // The id is sent as a string; LuckyBuyActivity parses it back with toLongOrNull.
        EventBus.getDefault().post(SearchgameEvent(game.gameId.toString(), game.gameName))
        finish()
    }

    override fun onDestroy() {
        db.close()
        super.onDestroy()
    }
}
