/*
 * Seeds a chapter list with ten fixed entries per set, each built from a name looked up in
 * StringTable. Each populate method appends its ten entries, then walks the whole list. It gives
 * every entry a label (a shared prefix plus its 1-based position), a PDF file name formatted from
 * that position, and one folder path shared by the set.
 */
package com.lormevel.treasure;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;

/** Fills a chapter list with the fixed entries of a view mode. */
public final class TreasureSeeder {

    /**
     * The seeder has no fields, so this one shared instance serves every caller, and the private
     * constructor keeps it the only one.
     */
    public static final TreasureSeeder INSTANCE = new TreasureSeeder();

    private TreasureSeeder() {}

    /**
     * The loop bound is read after the adds and spans the whole list, so entries already in items
     * would be relabeled too and push the new ones to higher numbers; with an empty list the new
     * entries get 1 to 10.
     */
    public final void populateFirstSet(ArrayList<ChapterInfo> items) {
        items.add(new ChapterInfo(StringTable.decodeString(6320455168859710883L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320455078665397667L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320455009945920931L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454928341542307L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454863917032867L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454816672392611L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454773722719651L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454636283766179L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454584744158627L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454520319649187L)));
        // number is always i + 1; the third entry gets 3 in its label and in its formatted pdfName.
        int number = 0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            number++;
            items.get(i).setLabel(StringTable.decodeString(6320454447305205155L) + number);
            // The format string is given number as its single argument, so it must hold exactly one
            // integer placeholder.
            items.get(i).setPdfName(String.format(StringTable.decodeString(6320454438715270563L), number));
            items.get(i).setFolderPath(StringTable.decodeString(6320454232556840355L));
        }
    }

    /**
     * Same steps as populateFirstSet, with the second set's names, label prefix, file-name format
     * and folder; entries get 1 to 10 when items starts empty.
     */
    public final void populateSecondSet(ArrayList<ChapterInfo> items) {
        items.add(new ChapterInfo(StringTable.decodeString(6320454108002788771L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320454004923573667L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453906139325859L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453807355078051L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453730045666723L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453644146320803L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453549657040291L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453450872792483L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453386448283043L)));
        items.add(new ChapterInfo(StringTable.decodeString(6320453270484166051L)));
        int number = 0;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            number++;
            items.get(i).setLabel(StringTable.decodeString(6320453180289852835L) + number);
            items.get(i).setPdfName(String.format(StringTable.decodeString(6320453171699918243L), number));
            items.get(i).setFolderPath(StringTable.decodeString(6320452965541488035L));
        }
    }
}
