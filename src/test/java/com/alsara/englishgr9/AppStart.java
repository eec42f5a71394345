package com.alsara.englishgr9;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, with Robolectric as its host:
 * {@code mvn -q test -Dtest=AppStart -Dchapter=N} opens chapter N (1-based) from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        int chapter = Integer.parseInt(System.getProperty("chapter", "1"));
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println((i + 1) + ". " + ((TextView) row(list, i).findViewById(R.id.title)).getText());
        }
        row(list, chapter - 1).performClick();
        idle();
        PDFView pdf = main.findViewById(R.id.pdfView);
        System.out.println("Chapter " + chapter + " shows " + pdf.getDocumentName() + ", page " + pdf.getCurrentPage());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        System.out.println("Saved page of chapter " + chapter + ": "
                + main.getPreferences(Context.MODE_PRIVATE).getInt(String.valueOf(chapter), -1));
    }

    /** Launches SplashActivity, lets its timer run out and starts the activity it asks for. */
    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The list's row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int index) {
        list.scrollToPosition(index);
        idle();
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
