/*
 * Fills a caller-supplied list of ChapterInfo entries for one of several fixed group sizes. Each
 * public method appends a fixed number of entries built from table-decoded strings. It then walks
 * the whole list and sets every entry's label, folder path and PDF name from its 1-based position.
 * The methods keep no state of their own, and the caller owns the list. Because the numbering loop
 * covers every element rather than only the new ones, the result depends on what the list already
 * held.
 */
package com.lormevel.hindi;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class HindiItemLists {
    /**
     * The only instance, since the constructor is private. The class has no fields, so calls share
     * nothing except the lists they are handed.
     */
    public static final HindiItemLists INSTANCE = new HindiItemLists();

    /**
     * Private so that INSTANCE stays the only object; there are no fields to initialise.
     */
    private HindiItemLists() {
    }

    /**
     * Appends two entries, then relabels the whole list. On an empty list the new entries become
     * positions 1 and 2. If three entries are already present, the loop runs five times, and the
     * older three take this method's label prefix, folder and PDF pattern too, numbered 1 to 3. A
     * null list throws NullPointerException at the first add, before anything changes.
     */
    public final void addTwoItems(ArrayList<ChapterInfo> arrayList) {
        // Each ChapterInfo is built from a decoded string alone; its label, folder and file name
        // are filled in afterwards by the loop.
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320496550869607843L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320496430610523555L)));
        // Size is read after both adds so the loop reaches the new entries. The list is not
        // resized inside the loop, so the cached bound stays valid.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // The parentheses make i + 1 an integer sum before concatenation. Without them, index
            // 0 would append "0" and then "1", giving a suffix of "01" instead of "1".
            arrayList.get(i).setLabel(StringTable.decodeString(6320496310351439267L) + (i + 1));
            // Every entry in this group gets the same folder path; only the label and PDF name
            // vary by position.
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320496284581635491L));
            // The decoded pattern is formatted with a single Integer argument. Arrays.copyOf with
            // length 1 yields a one-element array holding the same value, so for i = 2 the
            // argument is 3.
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320496181502420387L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Same two-phase shape as addTwoItems, with three entries and its own decoded prefix, folder
     * and pattern. An empty list ends with positions 1 to 3.
     */
    public final void addThreeItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320494128508052899L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320494016838903203L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320493887989884323L)));
        // Because the bound is the full list size, calling this after addTwoItems on the same list
        // numbers all five entries 1 to 5. It also overwrites the earlier entries' folder and PDF
        // names.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320493729076094371L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320493703306290595L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320493600227075491L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Four entries. On an empty list the last one gets position 4, which is passed to the PDF-name
     * pattern as Integer 4.
     */
    public final void addFourItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320491761981072803L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320491667491792291L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320491581592446371L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320491521462904227L)));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320491439858525603L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320491414088721827L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320491311009506723L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Five entries, same steps. With an empty list the loop runs with i from 0 to 4, producing
     * numbers 1 to 5.
     */
    public final void addFiveItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320488695374423459L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320488549345535395L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320488205748151715L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320488042539394467L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320487836380964259L)));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320487630222534051L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320487604452730275L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320487501373515171L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Appends nine entries. The loop still numbers whatever the list holds, so an empty list
     * ends with entries 1 through 9.
     */
    public final void addNineItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320498251676657059L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320498140007507363L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320498097057834403L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497847949731235L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497500057380259L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497401273132451L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497238064375203L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497104920389027L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320497023316010403L)));
        // The size includes any entries the caller added earlier. For example, two existing
        // entries plus these nine give eleven iterations and numbers up to 11.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320496898761958819L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320496872992155043L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320496769912939939L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Appends ten entries with their own label, category and file-name pattern. It is kept
     * separate from addNineItems because every decoded value differs.
     */
    public final void addTenItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495962459088291L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495747710723491L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495640336541091L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495550142227875L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495464242881955L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495215134778787L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320495056220988835L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320494935961904547L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320494867242427811L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320494716918572451L)));
        // Ten appends happen before this read, so on an empty list the size is 10 and the last
        // index used is 9, which gives position 10.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320494476400403875L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320494450630600099L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320494347551384995L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Eleven entries. Each position's number comes only from the entry's index in the list, so
     * reordering the add calls changes which decoded title gets which number.
     */
    public final void addElevenItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320493381183743395L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320493282399495587L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320493170730345891L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320493071946098083L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492934507144611L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492840017864099L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492741233616291L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492603794662819L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492487830545827L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492328916755875L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320492221542573475L)));
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320492109873423779L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320492084103620003L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320491981024404899L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }

    /**
     * Fourteen entries, the largest group here. On an empty list the loop sets positions 1 to 14,
     * and any earlier entries shift the new ones' numbers up by their count.
     */
    public final void addFourteenItems(ArrayList<ChapterInfo> arrayList) {
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320491091966174627L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490980297024931L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490872922842531L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490787023496611L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490537915393443L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490456311014819L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490181433107875L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320490086943827363L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489970979710371L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489885080364451L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489807770953123L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489399749060003L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489331029583267L)));
        arrayList.add(new ChapterInfo(StringTable.decodeString(6320489262310106531L)));
        // The three decode calls sit inside the loop body, so the prefix, folder and pattern are
        // decoded again for every element rather than once per method.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).setLabel(StringTable.decodeString(6320489043266774435L) + (i + 1));
            arrayList.get(i).setFolderPath(StringTable.decodeString(6320489017496970659L));
            arrayList.get(i).setPdfName(String.format(StringTable.decodeString(6320488914417755555L), Arrays.copyOf(new Object[]{Integer.valueOf(i + 1)}, 1)));
        }
    }
}
