/*
 * Lists hot search keywords, one per row, with an icon on keywords that have a hot label. Tapping
 * a row passes the view and the keyword to the optional listener; with no listener, taps do
 * nothing. Assigning hotWords redraws every row. Only the first MAX_ITEM_COUNT words are ever
 * shown.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galmedor.facefancy.R
import com.galmedor.facefancy.net.bean.HotKeyWord

class HotWordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var hotWords: List<HotKeyWord> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: HotWordClickListener? = null

    class HotWordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvHotWord: TextView = view.findViewById(R.id.tvHotWord)
        var ivHotWord: ImageView = view.findViewById(R.id.ivHotWord)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_hot_word, viewGroup, false)
        return HotWordViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates HotWordViewHolder.
        val holder = viewHolder as HotWordViewHolder
        val hotWord = hotWords[position]
        holder.ivHotWord.visibility = if (hotWord.hasHotLabel()) View.VISIBLE else View.GONE
        holder.tvHotWord.text = hotWord.keyword
        // The listener is read when the tap happens, so a listener set after binding still gets
        // it.
        holder.itemView.setOnClickListener { onItemClicked(this, hotWord, it) }
    }

    override fun getItemCount(): Int {
        // A list of 20 words shows 15 rows, and a list of 3 shows 3.
        return hotWords.size.coerceAtMost(MAX_ITEM_COUNT)
    }
    private fun onItemClicked(adapter: HotWordAdapter, hotWord: HotKeyWord,v: View) {
        adapter.listener?.onKeywordClick(v, hotWord.keyword)
    }
    interface HotWordClickListener {
        fun onKeywordClick(view: View,keyword: String)
    }
    companion object {
        const val MAX_ITEM_COUNT: Int = 15
    }
}
