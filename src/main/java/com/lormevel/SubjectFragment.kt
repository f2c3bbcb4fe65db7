/*
 * Shows a two-column grid of subject cards for one book series and one class, both read from the
 * fragment arguments, and opens that series' chapter activity when a card is tapped. onCreateView
 * sets series and classIndex. setupRecyclerView later reads them to pick an add function, and the
 * click listener reads series to pick the target activity. The add functions only append to items,
 * and their append order fixes each card's position, which travels in the Intent. With no
 * arguments both values stay 0, so the grid shows the Class 10 Selina subjects.
 */
package com.lormevel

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
import com.lormevel.chapters.MlActivity
import com.lormevel.chapters2.CardAdapter
import com.lormevel.chapters2.ViewTypes
import com.lormevel.chapters3.ChapterSlot
import com.lormevel.frank.FrankActivity
import com.lormevel.icscSol6.Icscsol6Activity

class SubjectFragment : Fragment() {
    /**
     * Index into the classes of a series, as the branches in setupRecyclerView map it: 0 is Class
     * 10, 1 is Class 9, and so on downward.
     */
    private var classIndex = 0
    /**
     * Chooses both the card set and the activity a tap opens, so the two when blocks in
     * setupRecyclerView must use the same numbering.
     */
    private var series = 0
    private lateinit var mContext: Context
    private val items: ArrayList<ChapterSlot> = ArrayList<ChapterSlot>()
    lateinit var mainAdapter: CardAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The arguments are read here, before onViewCreated. setupRecyclerView relies on classIndex
        // and series already being set when it picks which cards to add.
        val view = inflater.inflate(R.layout.main_fragment, container, false)

        val bundle = arguments
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key, so a bundle lacking either key falls back
            // to Class 10 or the first series. For example, viewModeKey 1 with listTypeKey 1 gives
            // the Class 9 Frank cards.
            classIndex = bundle.getInt(AppConfig.viewModeKey)
            series = bundle.getInt(AppConfig.listTypeKey)
        }
        return view
    }

    /**
     * Every Selina and Frank list appends Maths, Physics, Chemistry and Biology in that order, so
     * positions 0 to 3 name those subjects. A tap on Chemistry in Class 9 Frank sends position 2.
     */
    private fun addClass10SelinaSubjects() {
        items.add(ChapterSlot("Class 10 Selina Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 10 Selina Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 10 Selina Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 10 Selina Biology", R.drawable.ic_biology2))
    }

    private fun addClass9SelinaSubjects() {
        items.add(ChapterSlot("Class 9 Selina Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 9 Selina Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 9 Selina Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 9 Selina Biology", R.drawable.ic_biology2))
    }

    private fun addClass8SelinaSubjects() {
        items.add(ChapterSlot("Class 8 Selina Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 8 Selina Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 8 Selina Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 8 Selina Biology", R.drawable.ic_biology2))
    }

    private fun addClass7SelinaSubjects() {
        items.add(ChapterSlot("Class 7 Selina Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 7 Selina Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 7 Selina Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 7 Selina Biology", R.drawable.ic_biology2))
    }

    private fun addClass6SelinaSubjects() {
        items.add(ChapterSlot("Class 6 Selina Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 6 Selina Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 6 Selina Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 6 Selina Biology", R.drawable.ic_biology2))
    }

    private fun addClass10FrankSubjects() {
        items.add(ChapterSlot("Class 10 Frank Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 10 Frank Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 10 Frank Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 10 Frank Biology", R.drawable.ic_biology2))
    }

    private fun addClass9FrankSubjects() {
        items.add(ChapterSlot("Class 9 Frank Maths", R.drawable.ic_maths))
        items.add(ChapterSlot("Class 9 Frank Physics", R.drawable.ic_hcverma))
        items.add(ChapterSlot("Class 9 Frank Chemistry", R.drawable.ic_s_chnd))
        items.add(ChapterSlot("Class 9 Frank Biology", R.drawable.ic_biology2))
    }

    /**
     * Each ML Aggarwal list holds one Maths card, so a tap there always sends position 0.
     */
    private fun addClass10MlAggarwalSubjects() {
        items.add(ChapterSlot("Class 10 ML Aggarwal Maths", R.drawable.ic_maths))
    }

    private fun addClass9MlAggarwalSubjects() {
        items.add(ChapterSlot("Class 9 ML Aggarwal Maths", R.drawable.ic_maths))
    }

    private fun addClass8MlAggarwalSubjects() {
        items.add(ChapterSlot("Class 8 ML Aggarwal Maths", R.drawable.ic_maths))
    }


    /**
     * The position is used both as the index into items and as the viewModeKey extra. It must
     * therefore match the order in which the add functions append. classIndex is sent twice, under
     * listTypeKey and under versionTag.
     */
    private fun openActivity(position: Int, c: Class<*>) {
        // The name and gradient come from the tapped card, so the opened screen gets that card's
        // title and gradient.
        val mainItem = items[position]
        val i = Intent(activity, c)
        i.putExtra(AppConfig.gradientKey, mainItem.gradient)
        i.putExtra(AppConfig.viewModeKey, position)
        i.putExtra(AppConfig.listTypeKey, classIndex)
        i.putExtra(AppConfig.versionTag, classIndex)
        i.putExtra(AppConfig.titleKey, mainItem.name)
        startActivity(i)
    }

    private fun setupRecyclerView(view: View) {
        // The listener reads series at tap time, which gives the value set in onCreateView.
        mainAdapter = CardAdapter(items, mContext, object : CardAdapter.CardClickListener {
            override fun onCardClick(view: View, position: Int, imageView: ImageView?, selectedIds: ArrayList<Int>) {
                // An unknown series matches no branch, so the tap does nothing.
                when (series) {
                    // The series numbers here match the outer when further down, so each set of
                    // cards opens its own series' activity.
                    0 -> openActivity(position, Icscsol6Activity::class.java)
                    1 -> openActivity(position, FrankActivity::class.java)
                    2 -> openActivity(position, MlActivity::class.java)
                }
            }
        })

        // Two spans per row. The lookup attached further down decides how many of them each card
        // takes.
        val layoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).adapter = mainAdapter

        // series picks the book series (0 Selina, 1 Frank, 2 ML Aggarwal), classIndex picks the class
        items.clear()
        when (series) {
            // A class with no matching branch leaves items empty, and the grid shows no cards.
            // For example, Frank with class 2 gives an empty grid.
            0 -> {
                when (classIndex) {
                    0 -> addClass10SelinaSubjects()
                    1 -> addClass9SelinaSubjects()
                    2 -> addClass8SelinaSubjects()
                    3 -> addClass7SelinaSubjects()
                    4 -> addClass6SelinaSubjects()
                }
            }
            1 -> {
                when (classIndex) {
                    0 -> addClass10FrankSubjects()
                    1 -> addClass9FrankSubjects()
                }
            }
            2 -> {
                when (classIndex) {
                    0 -> addClass10MlAggarwalSubjects()
                    1 -> addClass9MlAggarwalSubjects()
                    2 -> addClass8MlAggarwalSubjects()
                }
            }

        }

        // The lookup asks the adapter for each position's view type. A firstType card takes one of
        // the two spans, so two such cards sit side by side, while a secondType card takes both
        // spans and fills the row.
        layoutManager.setSpanSizeLookup(object :GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = mainAdapter.getItemViewType(position)
                return if (viewType == ViewTypes.firstType) {
                    1
                } else if (viewType == ViewTypes.secondType) {
                    2
                } else {
                    -1
                }
            }
        })

        // The same layout manager object is assigned again, now with the span lookup attached.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_main).layoutManager = layoutManager
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // setupRecyclerView runs before the super call, and on every view creation. It clears
        // items first, so a view created again shows the cards once.
        setupRecyclerView(view)
        super.onViewCreated(view, savedInstanceState)
    }

}
