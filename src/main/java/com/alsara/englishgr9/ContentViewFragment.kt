/*
 * Shows a fixed chapter list in a RecyclerView. Tapping a chapter either shows a full-screen
 * interstitial ad or goes straight to the PDF view with the chapter's number and title. Ad state
 * is kept in three fields: the loaded ad, the time it loaded and a loading flag.
 * loadInterstitialAd sets them, and isAdReady reads them and drops an ad older than one hour. The
 * binding is built in onCreateView, read in onViewCreated and cleared in onDestroyView.
 */
package com.alsara.englishgr9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import viewmodel.ChapterViewModel
import adapter.ChapterAdapter
import model.Chapter
import databinding.FragmentContentViewBinding

class ContentViewFragment : Fragment(), ChapterAdapter.OnChapterClickListener {
    private var interstitialAd: InterstitialAd? = null
    /**
     * This is stamped in onAdLoaded, not when an ad is shown, and isAdReady measures the one-hour
     * expiry from this moment.
     */
    private var lastAdShownTime: Long = 0L
    /**
     * True from the start of a load until either load callback runs, so loadInterstitialAd,
     * onCreate and onResume never start a second request meanwhile.
     */
    private var isAdLoading: Boolean = false
    override fun onChapterSelected(chapterIndex: Int, chapterTitle: String) {
        // Shows an ad only on view counts that are even or exactly 3, so 0, 2, 3, 4, 6 and so on.
        if (isAdReady() && (viewModel.viewCount % 2 == 0 || viewModel.viewCount == 3)) {
            // The chapter screen opens when the ad starts showing or fails to show, not on
            // dismissal, so it is already in place beneath the ad.
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
               override fun onAdDismissedFullScreenContent() {
                    // Clearing the reference first lets the reload pass isAdReady and start a
                    // fresh request.
                    interstitialAd = null
                    loadInterstitialAd() // Preload for the next show
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    interstitialAd = null
                    navigateToChapter(chapterIndex, chapterTitle)
                    loadInterstitialAd() // Attempt to load another one
                }
                override fun onAdShowedFullScreenContent() {
                    // The ad is still referenced here, so this load returns at its early check
                    // unless the ad is past its hour; the reload after dismissal is the one that
                    // fetches.
                    navigateToChapter(chapterIndex, chapterTitle)
                    loadInterstitialAd() // Preload for the next show
                }
            }
            interstitialAd?.show(requireActivity())
        } else {
            navigateToChapter(chapterIndex  , chapterTitle)
        }
    }
    private fun navigateToChapter(chapterIndex: Int, chapterTitle: String) {
        // The adapter index is zero-based and the destination gets a one-based string, so index 0
        // becomes "1" and the last of the 18 entries becomes "18".
        val chapterNumber = (chapterIndex + 1).toString()
        val arguments = Bundle()
        arguments.putString("chapter", chapterNumber)
        arguments.putString("chapterTitle", chapterTitle)
        NavHostFragment.findNavController(this).navigate(
            R.id.action_contentViewFragment_to_pdfViewFragment,
            arguments
        )
    }

    companion object {
        const val DEFAULT_CHAPTER = 0
    }

    /**
     * Scoped to the host activity, so viewCount is shared with anything else using this view model
     * in that activity.
     */
    private val viewModel: ChapterViewModel by activityViewModels()
    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is valid only
     * between onCreateView and onDestroyView.
     */
    private var binding: FragmentContentViewBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // When the user returns, this retries after a failed load or after an expired ad was
        // dropped.
        if (!isAdLoading && interstitialAd == null) {
            loadInterstitialAd()
        }
    }

    private fun loadInterstitialAd() {
        // isAdReady also drops an expired ad, in which case it returns false and a new load goes
        // ahead.
        if (isAdLoading || isAdReady()) {
            return // Already loading or ad is ready
        }

        isAdLoading = true
        val adRequest = AdRequest.Builder().build()
        val adUnitId = getString(R.string.interstitial_ad_unit_id)

        InterstitialAd.load(requireActivity(), adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                isAdLoading = false
                lastAdShownTime = System.currentTimeMillis()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                isAdLoading = false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // List order fixes each chapter's index and so its number; revision entries count too, so
        // the revision of units 1 to 3 at index 4 opens as chapter "5".
        val chapters = listOf(
            Chapter(R.string.unit01, R.string.affirmation01),
            Chapter(R.string.unit1, R.string.affirmation1),
            Chapter(R.string.unit2, R.string.affirmation2),
            Chapter(R.string.unit3, R.string.affirmation3),
            Chapter(R.string.revision_unit_1_to_3,R.string.affirmation13),
            Chapter(R.string.unit4, R.string.affirmation4),
            Chapter(R.string.unit5, R.string.affirmation5),
            Chapter(R.string.unit6, R.string.affirmation6),
            Chapter(R.string.revision_unit_4_to_6,R.string.affirmation46),
            Chapter(R.string.unit7, R.string.affirmation7),
            Chapter(R.string.unit8, R.string.affirmation8),
            Chapter(R.string.unit9, R.string.affirmation9),
            Chapter(R.string.revision_unit_7_to_9,R.string.affirmation79),
            Chapter(R.string.unit10, R.string.affirmation10),
            Chapter(R.string.unit11, R.string.affirmation11),
            Chapter(R.string.unit12, R.string.affirmation12),
            Chapter(R.string.revision_unit_10_to_12,R.string.affirmation1012),
            Chapter(R.string.unit02, R.string.affirmation02)
        )

        val adapter = ChapterAdapter(this,chapters,this)
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        // Add divider to separate items
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isAdLoading && interstitialAd == null) {
            loadInterstitialAd()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view  = inflater.inflate(R.layout.fragment_content_view, container, false)
        // findViewById returns null if the layout lacks this ID, and the exception then names the
        // missing resource.
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view) ?:
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler_view)}")
        // The cast requires the layout's root to be a FrameLayout, else it throws
        // ClassCastException.
        binding = FragmentContentViewBinding(view as FrameLayout, recyclerView)
        return view
    }

    /**
     * Example: an ad loaded at time t counts as ready until just under one hour later; from
     * exactly one hour on, it is dropped and false is returned.
     */
    private fun isAdReady(): Boolean {
        if (interstitialAd != null) {
            val currentTime = System.currentTimeMillis()
            val adExpirationTime = 3600000L // 1 hour in milliseconds

            // Check if the last loaded ad has expired
            if (currentTime - lastAdShownTime >= adExpirationTime) {
                interstitialAd = null
            }
            // Return true only if the ad is still valid and has not expired
            return currentTime - lastAdShownTime < adExpirationTime
        }
        return false
    }

}
