/*
 * Fills a caller-supplied list with the fixed entries of one of four menu sets. Each populate
 * method appends a fixed run of ChapterInfo objects built from texts decoded through StringTable.
 * It then walks the whole list and gives every entry a label made of a set-wide prefix plus its
 * 1-based position, one folder path shared by the set, and a pdf name formatted from that same
 * position. The class keeps no state apart from its single shared instance, so the methods can run
 * in any order, but each one changes the list it is handed.
 */
package com.lormevel.frank;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;

/**
 * Populates menu item lists.
 * */
public final class FirstMenuPopulator {
    /**
     * Single shared instance; because the constructor is private, this is the only way callers
     * reach the populate methods.
     */
    public static final FirstMenuPopulator INSTANCE = new FirstMenuPopulator();

    /**
     * Private so that no instance other than INSTANCE can be created.
     */
    private FirstMenuPopulator() {}

    /**
     * Set 1
     * */
    public final void populateSet1(ArrayList<ChapterInfo> chapters) {
        // Appends 14 entries and numbers the whole list. It then removes the element at index 12
        // without renumbering, so on an empty list the entry labelled 13 is dropped. The list ends
        // with 13 entries whose numbers run 1 to 12 and then 14.
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458926956094883L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458866826552739L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458759452370339L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458656373155235L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458570473809315L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458510344267171L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458445919757731L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458364315379107L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458291300935075L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458226876425635L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458153861981603L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320458067962635683L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320457994948191651L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320457964883420579L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // Size is read after all additions, and the loop covers every element in the list, not
        // only the ones just added. An entry already present before the call would take number 1
        // and push each new entry's number up by one.
        for (int index = 0; index < size; index++) {
            // The int is appended as decimal digits after the decoded prefix, so index 0 gives the
            // prefix followed by 1 and index 13 gives the prefix followed by 14.
            chapters.get(index).setLabel(StringTable.decodeString(6320457874689107363L) + (index + 1));
            // Every entry in this set gets the same folder path.
            chapters.get(index).setFolderPath(StringTable.decodeString(6320457848919303587L));
            // The decoded format string gets the 1-based position as its only argument, and its
            // specifiers decide how that number appears in the pdf name.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320457763019957667L),
                    index + 1));
        }

        /* removing index 12 */
        chapters.remove(12);
    }

    /**
     * Set 2
     * */
    public final void populateSet2(ArrayList<ChapterInfo> chapters) {
        // Appends 17 entries and removes none, so an empty list ends with positions 1 through 17.
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460863986345379L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460657827915171L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460584813471139L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460447374517667L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460357180204451L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460224036218275L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460168201643427L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460073712362915L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320460026467722659L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459854669030819L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459820309292451L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459768769684899L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459588381058467L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459554021320099L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459442352170403L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459403697464739L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320459334977988003L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // Numbering counts from the start of the list, so this set gives correct positions only
        // when the list it receives holds no earlier entries.
        for (int index = 0; index < size; index++) {
            // The prefix and format string here come from keys separate from those of set 1, so
            // equal positions in two sets can still yield different labels and pdf names.
            chapters.get(index).setLabel(StringTable.decodeString(6320459270553478563L) + (index + 1));
            // One folder path shared by all 17 entries of this set.
            chapters.get(index).setFolderPath(StringTable.decodeString(6320459244783674787L));
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320459154589361571L),
                    index + 1));
        }
    }

    /**
     * Set 3
     * */
    public final void populateSet3(ArrayList<ChapterInfo> chapters) {
        // Appends 19 entries; on an empty list the final labels run from the prefix with 1 to the
        // prefix with 19.
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464390154495395L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464312845084067L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464183996065187L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464149636326819L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464059442013603L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463977837634979L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463891938289059L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463728729531811L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463681484891555L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463591290578339L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463462441559459L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463423786853795L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463294937834915L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463174678750627L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463136024044963L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463088779404707L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463067304568227L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320463007175026083L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462947045483939L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        for (int index = 0; index < size; index++) {
            // The label is the prefix concatenated with index + 1, so the last of 19 entries, at
            // index 18, is numbered 19.
            chapters.get(index).setLabel(StringTable.decodeString(6320462882620974499L) + (index + 1));
            // This set's single folder path, the same for each entry.
            chapters.get(index).setFolderPath(StringTable.decodeString(6320462856851170723L));
            // The same position used in the label feeds the format string, which keeps each
            // entry's label number and pdf number equal.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320462766656857507L),
                    index + 1));
        }
    }

    /**
     * Set 4
     * */
    public final void populateSet4(ArrayList<ChapterInfo> chapters) {
        // Appends 11 entries, the smallest set in this class, and numbers them 1 through 11 when
        // the list starts empty.
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462539023590819L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462410174571939L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462341455095203L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462255555749283L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462040807384483L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320462002152678819L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320461869008692643L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320461817469085091L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320461649965360547L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320461534001243555L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320461366497519011L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // The loop leaves the list's order and length as they are; it only fills in fields on the
        // objects already in place.
        for (int index = 0; index < size; index++) {
            chapters.get(index).setLabel(StringTable.decodeString(6320461203288761763L) + (index + 1));
            chapters.get(index).setFolderPath(StringTable.decodeString(6320461177518957987L));
            // The pdf name for index 10 is formatted with 11, the last position in this set.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320461091619612067L),
                    index + 1));
        }
    }
}
