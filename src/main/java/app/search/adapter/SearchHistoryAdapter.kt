/*
 * Shows past search strings, one per row, with no limit on the count. Tapping a row passes the
 * view and its string to the optional listener; with no listener set, taps do nothing. Assigning
 * historyList redraws every row.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedor.facefancy.R

class SearchHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var historyList: List<String> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: HistoryClickListener? = null

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHistory: TextView = view.findViewById(R.id.tvSearchHistory)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_history, viewGroup, false)

        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates HistoryViewHolder.
        val holder = viewHolder as HistoryViewHolder
        val history = historyList[position]
        holder.tvHistory.text = history
        // The listener is looked up at tap time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener { onItemClicked(this, history, it) }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    private fun onItemClicked(adapter: SearchHistoryAdapter, str: String, v: View) {
        adapter.listener?.onItemClick(v, str)
    }

    interface HistoryClickListener {
        fun onItemClick(view: View,keyword: String)
    }
}
