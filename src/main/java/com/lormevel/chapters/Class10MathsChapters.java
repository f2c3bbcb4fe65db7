/*
 * Fills a list with 24 mathematics chapter titles, then gives every entry of that list a display
 * number, a ch<number>.pdf file name and one shared folder path, so each file name depends only on
 * the entry's position in the list.
 */
package com.lormevel.chapters;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Class10MathsChapters {
    /**
     * Sole shared instance; the private constructor keeps other code from making more.
     */
    public static final Class10MathsChapters instance = new Class10MathsChapters();

    private Class10MathsChapters() {
    }

    /**
     * Numbering runs over the whole list from index 0, so entries already in it before the call
     * are renumbered and repointed too; pdf names given to the constructor are replaced, e.g. on
     * an empty list "Shares and Dividends " at index 2 gets ch3.pdf.
     */
    public final void addChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Sales Tax And Value Added Tax", "ch1.pdf"));
        list.add(new ChapterInfo("Banking", "ch2.pdf"));
        list.add(new ChapterInfo("Shares and Dividends "));
        list.add(new ChapterInfo("Linear Inequations", "ch4.pdf"));
        list.add(new ChapterInfo("Quadratic Equations in One Variable", "ch5.pdf"));
        list.add(new ChapterInfo("Factor Theorem "));
        list.add(new ChapterInfo("Ratio and Proportion", "ch7.pdf"));
        list.add(new ChapterInfo("Matrices "));
        list.add(new ChapterInfo("Reflection"));
        list.add(new ChapterInfo("Section Formula "));
        list.add(new ChapterInfo("Equation of a Straight Line"));
        list.add(new ChapterInfo("Symmetry"));
        list.add(new ChapterInfo("Similarity", "ch13.pdf"));
        list.add(new ChapterInfo("Locus", "ch14.pdf"));
        list.add(new ChapterInfo("Circles"));
        list.add(new ChapterInfo("Constructions", "ch16.pdf"));
        list.add(new ChapterInfo("Mensuration", "ch17.pdf"));
        list.add(new ChapterInfo("Trigonometric Identities"));
        list.add(new ChapterInfo("Trigonometric Tables", "ch19.pdf"));
        list.add(new ChapterInfo("Heights and Distances "));
        list.add(new ChapterInfo("Graphical Representation"));
        list.add(new ChapterInfo("Measures of Central Tendency "));
        list.add(new ChapterInfo("Probability "));
        list.add(new ChapterInfo("Value Added Tax "));
        // Number every chapter and point it at its chN.pdf file in the folder.
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ChapterInfo chapterInfo = list.get(index);
            int number = index + 1;
            // The label is the number with a leading space, e.g. " 24" for the last title when the
            // list started empty.
            chapterInfo.setLabel(" " + number);
            ChapterInfo sameChapter = list.get(index);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            sameChapter.setPdfName(format);
            list.get(index).setFolderPath("ml/Ml_10_maths/");
        }
    }
}
