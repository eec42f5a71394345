package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state shared by the chapter list and the chapter screen.
 */
public final class ChapterViewModel extends ViewModel {
    /**
     * How many times a chapter screen was left; the list reads it to space out ads.
     */
    public int viewCount;
}
