/*
 * Builds four more fixed menu sets into caller-supplied lists, working the same way as the first
 * populator but with its own string-table keys and entry counts. Each method appends ChapterInfo
 * objects made from decoded texts, then makes one pass over the entire list. That pass sets a
 * label formed from a prefix plus the 1-based position, one folder path per set, and a pdf name
 * formatted from the position. Only the shared instance exists, no fields are kept between calls,
 * and every method works on the list it is given.
 */
package com.lormevel.frank;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;

/**
 * Populates menu item lists.
 * */
public final class SecondMenuPopulator {
    /**
     * Single shared instance, the only one that can exist because the constructor is private.
     */
    public static final SecondMenuPopulator INSTANCE = new SecondMenuPopulator();

    /**
     * Private so that INSTANCE stays the sole instance.
     */
    private SecondMenuPopulator() {}

    /**
     * Appends 23 entries and removes none, so an empty list ends with 23 entries labelled 1 to 23.
     */
    public final void populateSet1(ArrayList<ChapterInfo> chapters) {
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467259192649123L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467190473172387L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467040149317027L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466932775134627L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466898415396259L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466799631148451L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466683667031459L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466645012325795L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466516163306915L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466374429386147L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466279940105635L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320466172565923235L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465901982983587L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465743069193635L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465584155403683L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465511140959651L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465438126515619L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465352227169699L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465219083183523L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465137478804899L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320465021514687907L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464901255603619L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320464828241159587L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // Size is taken once after the last addition, and the loop visits every element, including
        // any that were in the list before the call, so earlier entries would shift the new
        // numbers.
        for (int index = 0; index < size; index++) {
            // The prefix is joined with index + 1 as decimal text, so index 0 is labelled with 1
            // and index 22 with 23.
            chapters.get(index).setLabel(StringTable.decodeString(6320464725161944483L) + (index + 1));
            // The same folder path is set on every entry of this set.
            chapters.get(index).setFolderPath(StringTable.decodeString(6320464699392140707L));
            // The position is the sole argument to the decoded format string, so the pdf name
            // carries the same number as the label.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320464617787762083L),
                    index + 1));
        }
    }

    /**
     * Appends 11 entries; starting from an empty list, positions run 1 through 11.
     */
    public final void populateSet2(ArrayList<ChapterInfo> chapters) {
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468801085908387L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468560567739811L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468483258328483L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468341524407715L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468229855258019L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468101006239139L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468075236435363L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320468002221991331L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467920617612707L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467757408855459L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320467662919574947L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // Positions come from the index within the whole list, not from a counter reset per set,
        // so correct numbering depends on the list arriving empty.
        for (int index = 0; index < size; index++) {
            // The label prefix uses this set's own key, so labels can differ from the other sets'
            // labels for the same position.
            chapters.get(index).setLabel(StringTable.decodeString(6320467598495065507L) + (index + 1));
            chapters.get(index).setFolderPath(StringTable.decodeString(6320467572725261731L));
            // The pdf name is formatted separately from the label, so a format string that pads or
            // decorates the number changes only the pdf name, not the label.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320467486825915811L),
                    index + 1));
        }
    }

    /**
     * Appends 28 entries, the largest set in either populator, and numbers them 1 through 28 when
     * the list starts empty.
     */
    public final void populateSet3(ArrayList<ChapterInfo> chapters) {
        chapters.add(new ChapterInfo(StringTable.decodeString(6320474109665486243L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320474028061107619L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473916391957923L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473839082546595L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473791837906339L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473731708364195L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473585679476131L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473512665032099L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473383816013219L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473349456274851L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473302211634595L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473169067648419L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320473087463269795L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472975794120099L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472859830003107L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472718096082339L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472670851442083L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472589247063459L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472503347717539L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472438923208099L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472301484254627L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472159750333859L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320472112505693603L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320471919232165283L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320471837627786659L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320471687303931299L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320471588519683491L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320471408131057059L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        for (int index = 0; index < size; index++) {
            // For the last entry, index 27 gives the prefix followed by 28.
            chapters.get(index).setLabel(StringTable.decodeString(6320471322231711139L) + (index + 1));
            // A single folder path shared by all 28 entries.
            chapters.get(index).setFolderPath(StringTable.decodeString(6320471296461907363L));
            // The format string for this set gets the same 1-based position, so index 27 is
            // formatted with 28.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320471210562561443L),
                    index + 1));
        }

    }

    /**
     * Appends 18 entries; on an empty list the positions end at 18 and no entry is removed
     * afterwards.
     */
    public final void populateSet4(ArrayList<ChapterInfo> chapters) {
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470982929294755L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470931389687203L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470828310472099L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470763885962659L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470733821191587L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470712346355107L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470604972172707L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470523367794083L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470403108709795L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470282849625507L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470171180475811L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320470145410672035L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469956432111011L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469849057928611L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469823288124835L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469621424661923L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469415266231715L)));
        chapters.add(new ChapterInfo(StringTable.decodeString(6320469247762507171L)));

        /* Fill in label, folder path and pdf name of every entry, numbered from 1. */
        int size = chapters.size();
        // The loop only sets fields on objects already in the list; it never adds, removes or
        // reorders them, so the list length after the call is its starting length plus 18.
        for (int index = 0; index < size; index++) {
            // The label at index 17 is the decoded prefix followed by 18.
            chapters.get(index).setLabel(StringTable.decodeString(6320469136093357475L) + (index + 1));
            chapters.get(index).setFolderPath(StringTable.decodeString(6320469110323553699L));
            // The decoded format string takes index + 1 as its only argument, giving pdf names
            // numbered 1 to 18 for an empty starting list.
            chapters.get(index).setPdfName(String.format(
                    StringTable.decodeString(6320469028719175075L),
                    index + 1));
        }
    }
}
