/*
 * A dialog that shows game types as four-column chips and reports the user's pick. showDialog
 * builds and shows the dialog first, then fills it when the game/gametype reply arrives, marking
 * the chip whose typeid equals the passed typeId. A chip tap posts LuckyBuyGameTypeFilterEvent,
 * which LuckyBuyActivity's onGameTypeFilter handles, and dismisses the dialog through the stored
 * field.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.databinding.LayoutGametypeFilterDialogBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.luckybuy.adapter.GameTypeFilterProvider
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyGameTypeFilterEvent
import com.quasanex.app.huov7.model.GameClassifyListModel
import com.quasanex.app.huov7.util.RxVolleyUtil
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

/**
 * The lucky-buy list's game-type filter: the types of game/gametype as chips, the chosen one marked; a pick
 * tells the list (LuckyBuyGameTypeFilterEvent) and closes the dialog.
 */
class GameTypeFilterDialogUtil {
    /**
     * Stored in a field because the click listener is created before the dialog exists and reads
     * this field only when tapped.
     */
    private var dialog: Dialog? = null

    fun showDialog(context: Context, typeId: String) {
        val binding = LayoutGametypeFilterDialogBinding.inflate(LayoutInflater.from(context))
        val items = Items()
        val adapter = MultiTypeAdapter(items)
        val provider = GameTypeFilterProvider(context)
        provider.onItemClickListener = object : GameTypeFilterProvider.OnItemClickListener {
            override fun onItemClick(item: GameClassifyListModel.GameClassify) {
                EventBus.getDefault().post(LuckyBuyGameTypeFilterEvent(item.typeid, item.typename))
                dialog?.dismiss()
            }
        }
        adapter.register(GameClassifyListModel.GameClassify::class.java, provider)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        // Assigned before show, so any tap finds the dialog to dismiss. Each call replaces the
        // previous dialog reference.
        dialog = Dialog(context, R.style.dialog_bg_style)
        dialog!!.setContentView(binding.root)
        dialog!!.show()
        RxVolleyUtil.requestWithDialog(AppApi.getUrl("game/gametype"), AppApi.buildParams("game/gametype"),
            object : HttpJsonCallBackDialog<GameClassifyListModel>() {
                override fun onDataSuccess(data: GameClassifyListModel?) {
                    // A null reply leaves the dialog with no chips. Otherwise only the type equal
                    // to the current typeId is marked selected.
                    val types = (data ?: return).data.list
                    types.forEach { it.isSelected = it.typeid == typeId }
                    items.addAll(types)
                    adapter.notifyDataSetChanged()
                }
            })
    }
}
