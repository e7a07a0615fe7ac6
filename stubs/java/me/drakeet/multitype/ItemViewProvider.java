/*
 * Stand-in for MultiType's ItemViewProvider, the older name of the row binder that the served
 * MultiType 3.5.0 (me.drakeet.multitype, built on androidx) calls ItemViewBinder. The served
 * library does the real work: MultiTypeAdapter dispatches each item to the binder registered for
 * its class; this class only gives that binder the name the app's providers extend.
 */
package me.drakeet.multitype;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
