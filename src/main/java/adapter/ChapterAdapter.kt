/*
 * Binds a fixed list of chapters into RecyclerView rows: each row is inflated with the hosting
 * fragment's inflater and its two TextViews are filled from the chapter's string resources. A tap
 * reports the row's current adapter position and the title text the row shows, so the listener
 * gets whatever title is bound there.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alsara.englishgr9.R
import model.Chapter

/** One row per chapter, with its title and its affirmation; a tap on a row selects it. */
class ChapterAdapter(
    private val fragment: Fragment,
    private val chapters: List<Chapter>,
    private val listener: OnChapterClickListener
) : RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder>() {

    interface OnChapterClickListener {
        fun onChapterSelected(chapterIndex: Int, chapterTitle: String)
    }

    class ChapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The `!!` makes creating a holder fail at once when the row layout lacks either id,
         * instead of at bind time.
         */
        val title = view.findViewById<TextView>(R.id.title)!!
        val affirmation = view.findViewById<TextView>(R.id.affirmation)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val view = fragment.layoutInflater.inflate(R.layout.item_chapter, parent, false)
        val holder = ChapterViewHolder(view)
        // The listener is set once per holder, not on each bind, so the position is read when the
        // tap happens; this stays correct after the holder is recycled for another row, and is
        // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
        view.setOnClickListener {
            listener.onChapterSelected(holder.bindingAdapterPosition, holder.title.text.toString())
        }
        return holder
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.title.setText(chapters[position].titleRes)
        holder.affirmation.setText(chapters[position].affirmationRes)
    }

    override fun getItemCount(): Int = chapters.size
}
