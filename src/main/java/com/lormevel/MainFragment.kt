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
import com.lormevel.chapters2.CardAdapter
import com.lormevel.chapters2.ViewTypes
import com.lormevel.chapters3.ChapterSlot
import com.lormevel.hindi.ICSChindiActivity
import com.lormevel.treasure.TreasureTroveActivity

/**
 * Shows a two-column grid of cards and opens a detail activity for the tapped card. The card set
 * and the target activity are both chosen by the category read from the fragment's arguments.
 */
class MainFragment : Fragment() {

    /**
     * Set in onAttach and read by setupRecycler for the adapter and the grid. Reading it before
     * the fragment is attached throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var adapter: CardAdapter
    /**
     * The add methods fill this list, and startItemActivity indexes it by the tapped position. It
     * is a fragment field, not a view field, so it outlives a recreated view; the isEmpty check in
     * setupRecycler keeps cards from being added twice.
     */
    private val cardItems = ArrayList<ChapterSlot>()

    /**
     * Read from the viewModeKey argument and 0 when absent. It picks both the card set to add and
     * the activity a tap opens. Outside code can read it but cannot change it.
     */
    var category: Int = 0
        private set

    /**
     * Read from the listTypeKey argument. It is sent on under the same key with every tap.
     */
    private var selectedGroup: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.main_fragment, container, false)
        arguments?.let {
            // With no arguments, both values stay 0, so the Selina cards show and taps open
            // InsideNotes_Activity.
            category = it.getInt(AppConfig.viewModeKey, 0)
            selectedGroup = it.getInt(AppConfig.listTypeKey, 0)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupRecycler uses requireView, which throws until onCreateView has returned a view, so
        // it has to run here.
        setupRecycler()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * i is the tapped adapter position and must be a valid index into cardItems. The position goes
     * out under viewModeKey and the category under versionTag. For example, tapping the second
     * card in category 1 sends viewModeKey 1, listTypeKey 1 and versionTag 1.
     */
    private fun startItemActivity(i: Int, c: Class<*>) {
        val slot = cardItems[i]
        val intent = Intent(activity, c)
        intent.putExtra(AppConfig.gradientKey, slot.gradient)
        intent.putExtra(AppConfig.viewModeKey, i)
        intent.putExtra(AppConfig.listTypeKey, selectedGroup)
        intent.putExtra(AppConfig.versionTag, category)
        intent.putExtra(AppConfig.titleKey, slot.name)
        startActivity(intent)
    }

    private fun setupRecycler() {

        adapter = CardAdapter(cardItems, mContext, object : CardAdapter.CardClickListener {
            override fun onCardClick(view: View, i: Int, imgView: ImageView?, selectedIds: ArrayList<Int>) {
                val target: Class<*>
                // Categories 0 to 2 open InsideNotes_Activity, 3 opens TreasureTroveActivity and 4
                // to 7 open ICSChindiActivity. Any other category returns before
                // startItemActivity, so the tap does nothing.
                when (category) {
                    
                    0, 1, 2 -> target = InsideNotes_Activity::class.java
                    
                    3 -> target = TreasureTroveActivity::class.java
                    
                    4, 5, 6, 7 -> target = ICSChindiActivity::class.java

                    else -> return
                }
                startItemActivity(i, target)
            }

        })

        // Two spans per row; how many spans each item takes is decided by the lookup set further
        // down.
        val grid = GridLayoutManager(mContext, 2)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_main).let {
            // Tells RecyclerView that changes to the adapter's contents do not change its own
            // size.
            it.setHasFixedSize(true)
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_main).let {
            it.layoutManager = grid
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_main).let {
            it.adapter = adapter
        }
        // Cards are added only when no group came in the arguments; a nonzero incoming group
        // leaves the list empty and the grid shows nothing. Each branch then sets the group equal
        // to the category, so later intents carry that value. A view created again keeps the
        // cards it already has.
        if (selectedGroup == 0 && cardItems.isEmpty()) {
            // A category outside 0 to 7 matches no branch, so even with group 0 the list stays
            // empty.
            when (category) {

                
                0 -> {
                    selectedGroup = 0
                    addSelinaItems()
                }
                
                1 -> {
                    selectedGroup = 1
                    addFrankItems()
                }
                
                2 -> {
                    selectedGroup = 2
                    addMlAggarwalItems()
                }
                
                3 -> {
                    selectedGroup = 3
                    addTreasureTroveItems()
                }
                
                4 -> {
                    selectedGroup = 4
                    addGeographyItems()
                }
                
                5 -> {
                    selectedGroup = 5
                    addHistoryItems()
                }
                
                6 -> {
                    selectedGroup = 6
                    addLiteratureItems()
                }
                
                7 -> {
                    selectedGroup = 7
                    addAlliedChemistryItems()
                }
            }
        }
        // first view type takes one column, second spans the whole row
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Asks the adapter for the view type at each position whenever layout runs, so the
                // answer follows whatever cards are in the list at that moment.
                return when (adapter.getItemViewType(position)) {

                    ViewTypes.firstType -> 1
                    ViewTypes.secondType -> 2
                    else -> -1

                }
            }

        }

        // Assigns the same GridLayoutManager instance again, now carrying the span lookup.
        requireView().findViewById<RecyclerView>(R.id.recycler_view_main).let {
            it.layoutManager = grid
        }

    }

    /**
     * List order is position order: index 0 is Class 10 and index 4 is Class 6. Tapping index 2
     * sends the title "Class 8 Selina Solutions" with the blue gradient.
     */
    private fun addSelinaItems() {
        cardItems.add(ChapterSlot("Class 10 Selina Solutions", R.drawable.ic_10, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 9 Selina Solutions", R.drawable.ic_9, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 8 Selina Solutions", R.drawable.ic_8, R.drawable.gradient_blue))
        cardItems.add(ChapterSlot("Class 7 Selina Solutions", R.drawable.ic_7, R.drawable.gradient_blue))
        cardItems.add(ChapterSlot("Class 6 Selina Solutions", R.drawable.ic_6, R.drawable.gradient_blue))
    }

    /**
     * Two cards, so taps can only send positions 0 or 1.
     */
    private fun addFrankItems() {
        cardItems.add(ChapterSlot("Class 10 Frank Solutions", R.drawable.ic_10, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 9 Frank Solutions", R.drawable.ic_9, R.drawable.gradient_endless_river))

    }

    /**
     * Three cards, from Class 10 at position 0 down to Class 8 at position 2.
     */
    private fun addMlAggarwalItems() {
        cardItems.add(ChapterSlot("Class 10 ML Aggarwal Solutions", R.drawable.ic_10, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 9 ML Aggarwal Solutions", R.drawable.ic_9, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 8 ML Aggarwal Solutions", R.drawable.ic_8, R.drawable.gradient_endless_river))

    }

    /**
     * Both cards use the red gradient; position 0 is poems and position 1 is short stories.
     */
    private fun addTreasureTroveItems() {
        cardItems.add(ChapterSlot("Treasure Trove Poems Solutions", R.drawable.ic_poem, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Treasure Trove Short Stories Solutions", R.drawable.ic_story, R.drawable.gradient_alive_red))
    }

    /**
     * Four cards, so positions run 0 to 3; Class 9 comes first at position 0.
     */
    private fun addGeographyItems() {
        cardItems.add(ChapterSlot("Class 9 Geography Voyage Solutions", R.drawable.ic_9, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 8 Geography Voyage Solutions", R.drawable.ic_8, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 7 Geography Voyage Solutions", R.drawable.ic_7, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 6 Geography Voyage Solutions", R.drawable.ic_6, R.drawable.gradient_endless_river))
    }

    /**
     * Eight cards: positions 0 to 3 are History for Classes 9 down to 6, and positions 4 to 7 are
     * Civics in the same order.
     */
    private fun addHistoryItems() {
        cardItems.add(ChapterSlot("Class 9 History Solutions", R.drawable.ic_9, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 8 History Solutions", R.drawable.ic_8, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 7 History Solutions", R.drawable.ic_7, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 6 History Solutions", R.drawable.ic_6, R.drawable.gradient_endless_river))

        cardItems.add(ChapterSlot("Class 9 Civics Solutions", R.drawable.ic_9, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 8 Civics Solutions", R.drawable.ic_8, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 7 Civics Solutions", R.drawable.ic_7, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 6 Civics Solutions", R.drawable.ic_6, R.drawable.gradient_endless_river))
    }

    /**
     * These three use the ChapterSlot constructor without a gradient argument. The gradientKey
     * extra sent on tap is whatever ChapterSlot holds in that case.
     */
    private fun addLiteratureItems() {
        cardItems.add(ChapterSlot("साहित्य सागर", R.drawable.ic_flower))
        cardItems.add(ChapterSlot("एकांकी-संचय", R.drawable.ic_tree))
        cardItems.add(ChapterSlot("नया रास्ता", R.drawable.ic_roads))

    }

    /**
     * Five cards from Class 10 at position 0 to Class 6 at position 4. This is the same gradient
     * pattern as the Selina set.
     */
    private fun addAlliedChemistryItems() {
        cardItems.add(ChapterSlot("Class 10 Allied Chemistry Solutions" , R.drawable.ic_10, R.drawable.gradient_alive_red))
        cardItems.add(ChapterSlot("Class 9 Allied Chemistry Solutions" , R.drawable.ic_9, R.drawable.gradient_endless_river))
        cardItems.add(ChapterSlot("Class 8 Allied Chemistry Solutions" , R.drawable.ic_8, R.drawable.gradient_blue))
        cardItems.add(ChapterSlot("Class 7 Allied Chemistry Solutions" , R.drawable.ic_7, R.drawable.gradient_blue))
        cardItems.add(ChapterSlot("Class 6 Allied Chemistry Solutions" , R.drawable.ic_6, R.drawable.gradient_blue))
    }
}
