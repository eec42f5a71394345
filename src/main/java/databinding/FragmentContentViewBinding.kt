package databinding

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of fragment_content_view. */
class FragmentContentViewBinding(val root: FrameLayout, val recyclerView: RecyclerView)
