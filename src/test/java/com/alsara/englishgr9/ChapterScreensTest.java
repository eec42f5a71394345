/*
 * Drives the app with Robolectric from the splash screen through the chapter list to a chapter
 * screen. It uses AppStart's launch, row and idle helpers, and it inspects the navigation
 * controller, the PDF view and the list fragment's private ad field. The tests cover the splash
 * countdown, the list's rows and the arguments a tap passes, the page saved per chapter in the
 * activity's preferences, the document chosen for each chapter number, and when an ad is shown,
 * skipped or replaced.
 */
package com.alsara.englishgr9;

import static com.alsara.englishgr9.AppStart.idle;
import static com.alsara.englishgr9.AppStart.launch;
import static com.alsara.englishgr9.AppStart.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreensTest {

    @Test
    public void splashCountsDownThenOpensTheChapterList() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // SplashTimer rounds up, so any remainder from 1 to 1000 ms reads "1"; after one second of
        // looper time the timer has finished and onFinish has run.
        assertEquals("1", ((TextView) splash.findViewById(R.id.timer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // onFinish finishes the splash right after starting MainActivity, so the splash is not
        // left on the back stack.
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof ContentViewFragment);
    }

    @Test
    public void listShowsTheBookInOrderAndATapOpensTheChapter() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Only the first and last rows are checked by title; the last row shows R.string.unit02,
        // so the resource names do not follow row order.
        assertEquals(18, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.unit01), title(list, 0));
        assertEquals(main.getString(R.string.unit02), title(list, 17));
        // Row index 4 is chapter "5": the chapter argument is the 1-based position as a string,
        // and chapterTitle is the text the tapped row shows.
        row(list, 4).performClick();
        idle();
        Bundle arguments = nav(main).getCurrentBackStackEntry().getArguments();
        assertEquals(R.id.pdfViewFragment, nav(main).getCurrentDestination().getId());
        assertEquals("5", arguments.getString("chapter"));
        assertEquals(main.getString(R.string.revision_unit_1_to_3), arguments.getString("chapterTitle"));
    }

    @Test
    public void chapterOpensWhereItWasLeft() {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        row(list, 0).performClick();
        idle();
        assertPdf(main, "Title Page and Content ENG 9.pdf", 0);
        SharedPreferences preferences = main.getPreferences(Context.MODE_PRIVATE);
        // Key "1" is chapter 1's saved page; 4 is written while the page shown is 0, and leaving
        // the screen overwrites it with 0, so going back stores the page on screen rather than
        // keeping the earlier value.
        assertTrue(preferences.edit().putInt("1", 4).commit());
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, preferences.getInt("1", -1));

        // Saving 3 under "2" before tapping row 1 shows that the page is read when the chapter
        // opens, so the document opens on page 3.
        preferences.edit().putInt("2", 3).commit();
        row(list, 1).performClick();
        idle();
        assertPdf(main, "UNIT 1 ENG 9.pdf", 3);
    }

    @Test
    public void chapterNumbersPickTheirDocuments() {
        MainActivity main = launch();
        // Navigates with only the chapter argument, bypassing the list, for the first and the last
        // two chapter numbers.
        String[][] cases = {{"1", "Title Page and Content ENG 9.pdf"},
            {"17", "REVISION UNIT 10-12 G9.pdf"}, {"18", "APPENDIXS ENG 9.pdf"}};
        for (String[] c : cases) {
            Bundle arguments = new Bundle();
            arguments.putString("chapter", c[0]);
            nav(main).navigate(R.id.pdfViewFragment, arguments);
            idle();
            assertPdf(main, c[1], 0);
        }
    }

    @Test
    public void adShowsOnEvenViewCountsAndTheChapterStillOpens() throws Exception {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The ad the list loaded when it first appeared.
        InterstitialAd first = ad(main);
        row(list, 2).performClick();
        idle();
        // A callback on the first ad shows that the ad was prepared for showing on this first
        // open, while the view count was still 0; the chapter opens anyway.
        assertNotNull(first.getFullScreenContentCallback());
        assertPdf(main, "UNIT 2 ENG 9.pdf", 0);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();

        // Returning to the list loads a new ad object, so a shown ad is not reused.
        InterstitialAd second = ad(main);
        assertNotSame(first, second);
        row(list, 3).performClick();
        idle();
        // On this second open the view count is 1, so the ad is never prepared for showing and the
        // chapter opens straight away.
        assertNull(second.getFullScreenContentCallback());
        assertPdf(main, "UNIT 3 ENG 9.pdf", 0);
    }

    @Test
    public void adOlderThanAnHourIsDroppedAndReplaced() throws Exception {
        MainActivity main = launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        InterstitialAd old = ad(main);
        // One hour on the system clock makes the loaded ad too old: the tap neither shows it nor
        // sets its callback, the chapter still opens, and a new ad is loaded once the list
        // returns.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        row(list, 0).performClick();
        idle();
        assertNull(old.getFullScreenContentCallback());
        assertPdf(main, "Title Page and Content ENG 9.pdf", 0);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        InterstitialAd fresh = ad(main);
        assertNotNull(fresh);
        assertNotSame(old, fresh);
    }

    private static String title(RecyclerView list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.title)).getText().toString();
    }

    private static NavController nav(MainActivity main) {
        return ((NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
    }

    /**
     * The NavHostFragment's primary navigation fragment is the screen shown now.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void assertPdf(MainActivity main, String document, int page) {
        PDFView pdf = main.findViewById(R.id.pdfView);
        assertEquals(document, pdf.getDocumentName());
        assertEquals(page, pdf.getCurrentPage());
    }

    /** The list fragment's loaded ad. */
    private static InterstitialAd ad(MainActivity main) throws Exception {
        // Reads the private field from whichever fragment is shown, so call this only while the
        // list is on screen; on another fragment, field.get throws IllegalArgumentException.
        Field field = ContentViewFragment.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(shown(main));
    }
}
