package com.lormevel.frank;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;

/**
 * Populates menu item lists.
 * */
public final class FirstMenuPopulator {
    /**
     * Single shared instance. The class keeps no state, so every call depends only on the list
     * passed in.
     */
    public static final FirstMenuPopulator INSTANCE = new FirstMenuPopulator();

    /**
     * Private so callers use INSTANCE rather than creating copies.
     */
    private FirstMenuPopulator() {}

    /**
     * Set 1
     * */
    public final void populateSet1(ArrayList<ChapterInfo> firstScreenMenuList) {
        // Entries are added in display order. Their position later fixes the number in their label
        // and pdf name, so reordering these lines renumbers the files.
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458926956094883L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458866826552739L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458759452370339L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458656373155235L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458570473809315L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458510344267171L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458445919757731L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458364315379107L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458291300935075L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458226876425635L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458153861981603L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320458067962635683L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320457994948191651L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320457964883420579L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = firstScreenMenuList.size();
        for (int index = 0; index < size; index++) {
            // Label is the decoded prefix plus the one-based position. Index 0 gives suffix 1 and
            // index 13 gives suffix 14.
            firstScreenMenuList.get(index).setLabel(StringTable.decodeString(6320457874689107363L) + (index + 1));
            // Every entry in this set gets the same folder path.
            firstScreenMenuList.get(index).setFolderPath(StringTable.decodeString(6320457848919303587L));
            // The decoded pattern is passed to String.format with one int argument, so it must
            // hold exactly one conversion that accepts an int. Otherwise format throws at runtime.
            firstScreenMenuList.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320457763019957667L),
                    index + 1));
        }

        /* removing index 12 */
        firstScreenMenuList.remove(12);
    }

    /**
     * Set 2
     * */
    public final void populateSet2(ArrayList<ChapterInfo> firstScreenMenuList) {
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460863986345379L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460657827915171L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460584813471139L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460447374517667L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460357180204451L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460224036218275L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460168201643427L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460073712362915L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320460026467722659L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459854669030819L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459820309292451L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459768769684899L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459588381058467L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459554021320099L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459442352170403L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459403697464739L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320459334977988003L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = firstScreenMenuList.size();
        // Bound is the full list size, so pre-existing entries are renumbered along with the new
        // ones.
        for (int index = 0; index < size; index++) {
            firstScreenMenuList.get(index).setLabel(StringTable.decodeString(6320459270553478563L) + (index + 1));
            firstScreenMenuList.get(index).setFolderPath(StringTable.decodeString(6320459244783674787L));
            // The decoded pattern must take a single int argument, or String.format throws.
            firstScreenMenuList.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320459154589361571L),
                    index + 1));
        }
    }

    /**
     * Set 3
     * */
    public final void populateSet3(ArrayList<ChapterInfo> firstScreenMenuList) {
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320464390154495395L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320464312845084067L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320464183996065187L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320464149636326819L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320464059442013603L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463977837634979L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463891938289059L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463728729531811L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463681484891555L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463591290578339L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463462441559459L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463423786853795L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463294937834915L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463174678750627L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463136024044963L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463088779404707L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463067304568227L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320463007175026083L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462947045483939L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = firstScreenMenuList.size();
        // Uses the whole list size, so any earlier contents are overwritten and renumbered as
        // well.
        for (int index = 0; index < size; index++) {
            firstScreenMenuList.get(index).setLabel(StringTable.decodeString(6320462882620974499L) + (index + 1));
            firstScreenMenuList.get(index).setFolderPath(StringTable.decodeString(6320462856851170723L));
            // One-based number fed to the pattern, giving 1 for index 0 and 19 for index 18.
            firstScreenMenuList.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320462766656857507L),
                    index + 1));
        }
    }

    /**
     * Set 4
     * */
    public final void populateSet4(ArrayList<ChapterInfo> firstScreenMenuList) {
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462539023590819L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462410174571939L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462341455095203L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462255555749283L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462040807384483L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320462002152678819L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320461869008692643L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320461817469085091L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320461649965360547L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320461534001243555L)));
        firstScreenMenuList.add(new ChapterInfo(StringTable.decodeString(6320461366497519011L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = firstScreenMenuList.size();
        // Earlier contents of the list are renumbered too, since the bound covers every element.
        for (int index = 0; index < size; index++) {
            firstScreenMenuList.get(index).setLabel(StringTable.decodeString(6320461203288761763L) + (index + 1));
            firstScreenMenuList.get(index).setFolderPath(StringTable.decodeString(6320461177518957987L));
            // Pattern must accept exactly one int, the one-based position.
            firstScreenMenuList.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320461091619612067L),
                    index + 1));
        }
    }
}
