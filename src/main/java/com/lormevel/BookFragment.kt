/*
 * Shows a two-column grid of book series cards. A tap opens NotesActivity with that card's title,
 * gradient and position, and shows a full-screen interstitial ad first when one is loaded. The
 * interstitialAd field is shared between the load callback, which fills it, and the tap path,
 * which uses and clears it. onAttach must run first so mContext is set, and setupRecyclerView must
 * assign mainAdapter before addBookItems calls notifyDataSetChanged.
 */
package com.lormevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lormevel.chapters2.CardAdapter
import com.lormevel.chapters3.ChapterSlot

class BookFragment : Fragment() {
    lateinit var mContext: Context
    private val items: ArrayList<ChapterSlot> = ArrayList<ChapterSlot>()
    lateinit var mainAdapter: CardAdapter
    /**
     * Null whenever no ad is ready: before a load completes, after a failed load, and once an ad
     * has shown or failed to show.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_fragment, container, false)
    }

    /**
     * The position is both the index into items and the viewModeKey extra, so it follows the order
     * in addBookItems. A tap on the third card sends the ML Aggarwal title with view mode 2.
     */
    private fun openNotes(view: View?, position: Int) {
        val i = Intent(mContext, NotesActivity::class.java)
        i.putExtra(AppConfig.titleKey, items[position].name)
        i.putExtra(AppConfig.viewModeKey, position)
        i.putExtra(AppConfig.gradientKey, items[position].gradient)
        startActivity(i)
    }

    private fun showAdThenOpen(view: View?, position: Int) {
        // With an ad ready, opening the notes moves into the ad callbacks below instead of
        // happening here.
        if (interstitialAd != null) {
            interstitialAd?.setFullScreenContentCallback(object :FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    // Cleared as soon as the ad appears, so the same ad object is not shown twice
                    // and the next tap takes the else branch.
                    interstitialAd = null
                }

                // The notes screen opens only after the user closes the ad.
                override fun onAdDismissedFullScreenContent() {
                    openNotes(view, position)
                }

                // An ad that fails to show is dropped and the notes screen opens at once.
                override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                    interstitialAd = null
                    openNotes(view, position)
                }
            })
            // show takes an Activity, so this cast relies on the context passed to onAttach being
            // one.
            interstitialAd?.show(mContext as Activity)
        } else {
            // With no ad ready, the notes open at once and a new ad is requested for a later tap.
            openNotes(view, position)
            loadInterstitialAd()
        }
    }

    private fun setupRecyclerView(view: View) {
        mainAdapter =
            CardAdapter(items, mContext, object : CardAdapter.CardClickListener {
                override fun onCardClick(
                    view: View,
                    position: Int,
                    imageView: ImageView?,
                    selectedIds: ArrayList<Int>
                ) {
                    showAdThenOpen(view, position)
                }
            })
        val layoutManager = GridLayoutManager(mContext, 2)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).adapter = mainAdapter

        // items belongs to the fragment, not the view, so a recreated view finds the list already
        // filled, and this check keeps the cards from being added twice.
        if (items.isEmpty()) {
            addBookItems()
        }
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        // When showAds is false nothing loads, interstitialAd stays null, and every tap opens the
        // notes directly.
        if (AppConfig.showAds) {
            InterstitialAd.load(
                mContext.applicationContext, AppConfig.bookAdUnitId, adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        interstitialAd = null
                    }
                })
        }
    }

    /**
     * The add order fixes positions 0 to 7, which openNotes sends as the view mode.
     */
    private fun addBookItems() {
        items.add(
            ChapterSlot(
                "Selina Publishers Solutions \n (Class 6 - Class 10)",
                R.drawable.selina_books
            )
        )
        items.add(
            ChapterSlot(
                "Frank Solutions \n  (Class 9 & Class 10)",
                R.drawable.ic_frank
            )
        )
        items.add(
            ChapterSlot(
                "ML Aggarwal Solutions \n (Class 8 - Class 10)",
                R.drawable.ic_compass
            )
        )
        items.add(
            ChapterSlot(
                "Treasure Trove Solutions\n(Class 9 & Class 10)",
                R.drawable.ic_treasure
            )
        )
        items.add(
            ChapterSlot(
                "Geography Voyage \n (Class 6 - Class 9)",
                R.drawable.ic_geo
            )
        )
        items.add(
            ChapterSlot(
                "Focus on History & Civics \n (Class 6 - Class 9)",
                R.drawable.ic_history
            )
        )
        items.add(
            ChapterSlot(
                "Hindi Solutions \n (Class 9 & Class 10) ",
                R.drawable.floating_guru
            )
        )
        items.add(
            ChapterSlot(
                "Allied Solutions \n (Class 6 - Class 10) ",
                R.drawable.allied
            )
        )
        // mainAdapter is already assigned here, because setupRecyclerView creates it before it
        // calls this method.
        mainAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // requireView works here because the view from onCreateView already exists. The grid is
        // built before the first ad is requested.
        setupRecyclerView(view)
        super.onViewCreated(view, savedInstanceState)
        loadInterstitialAd()
    }

}
