/*
 * Fills a list with one of two fixed sets of mathematics chapter titles, 19 or 20 entries, then
 * numbers every entry of the list and points it at ch<number>.pdf inside a folder fixed by the
 * method used. The two methods share the same numbering loop and differ only in their titles and
 * folder.
 */
package com.lormevel.chapters;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class MathsChapters {
    /**
     * Sole shared instance; the private constructor keeps other code from making more.
     */
    public static final MathsChapters instance = new MathsChapters();

    private MathsChapters() {
    }

    /**
     * Appends 19 titles under folder ml/Ml_8_math/; on an empty list the last title, "Data
     * Handiling", gets label " 19" and ch19.pdf.
     */
    public final void addClass8Chapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Rational Numbers"));
        list.add(new ChapterInfo("Exponents and Powers"));
        list.add(new ChapterInfo("Squares and Square Roots"));
        list.add(new ChapterInfo("Cubes and Cube Roots"));
        list.add(new ChapterInfo("Playing with Numbers"));
        list.add(new ChapterInfo("Operation on sets Venn Diagrams"));
        list.add(new ChapterInfo("Percentage"));
        list.add(new ChapterInfo("Simple and Compound Interest"));
        list.add(new ChapterInfo("Direct and Inverse Variation"));
        list.add(new ChapterInfo("Algebraic Expressions and Identities"));
        list.add(new ChapterInfo("Factorisation"));
        list.add(new ChapterInfo("Linear Equations and Inqualities In one Variable"));
        list.add(new ChapterInfo("Understanding Quadrilaterals"));
        list.add(new ChapterInfo("Constructions of Quadrilaterals"));
        list.add(new ChapterInfo("Circle"));
        list.add(new ChapterInfo("Symmetry Reflection and Rotation"));
        list.add(new ChapterInfo("Visualising Solid Shapes"));
        list.add(new ChapterInfo("Mensuration"));
        list.add(new ChapterInfo("Data Handiling"));
        // Number every chapter and point it at its chN.pdf file in the folder.
        int size = list.size();
        // The loop also covers entries added before this call, so calling both methods on one list
        // numbers all 39 entries 1 to 39 and leaves every one in the folder of the method called
        // second.
        for (int index = 0; index < size; index++) {
            ChapterInfo chapterInfo = list.get(index);
            int number = index + 1;
            chapterInfo.setLabel(" " + number);
            ChapterInfo sameChapter = list.get(index);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            sameChapter.setPdfName(format);
            list.get(index).setFolderPath("ml/Ml_8_math/");
        }
    }

    /**
     * Appends 20 titles; file names passed to the constructor, like ch17.pdf for "Trigonometric
     * Ratios", match what the loop assigns only when the list starts empty.
     */
    public final void addClass9Chapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Rational and Irrational Numbers", "ch1.pdf"));
        list.add(new ChapterInfo("Compound Interest", "ch2.pdf"));
        list.add(new ChapterInfo("Expansions", "ch3.pdf"));
        list.add(new ChapterInfo("Factorisation", "ch4.pdf"));
        list.add(new ChapterInfo("Simultaneous Linear Equations", "ch5.pdf"));
        list.add(new ChapterInfo("Problems on Simultaneous Linear Equations"));
        list.add(new ChapterInfo("Quadratic Equations"));
        list.add(new ChapterInfo("Indices", "ch8.pdf"));
        list.add(new ChapterInfo("Logarithms"));
        list.add(new ChapterInfo("Triangles"));
        list.add(new ChapterInfo("Mid Point Theorem "));
        list.add(new ChapterInfo("Pythagoras Theorem "));
        list.add(new ChapterInfo("Rectilinear Figures "));
        list.add(new ChapterInfo("Theorems on Area"));
        list.add(new ChapterInfo("Circle "));
        list.add(new ChapterInfo("Mensuration "));
        list.add(new ChapterInfo("Trigonometric Ratios", "ch17.pdf"));
        list.add(new ChapterInfo("Trigonometric Ratios and Standard Angles", "ch18.pdf"));
        list.add(new ChapterInfo("Coordinate Geometry"));
        list.add(new ChapterInfo("Statistics", "ch20.pdf"));
        // Number every chapter and point it at its chN.pdf file in the folder.
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ChapterInfo chapterInfo = list.get(index);
            int number = index + 1;
            chapterInfo.setLabel(" " + number);
            ChapterInfo sameChapter = list.get(index);
            // Copying the one-element array hands the same single number to the varargs call, e.g.
            // index 19 gives ch20.pdf.
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            sameChapter.setPdfName(format);
            // The folder path is later joined with the pdf name to build the online address in
            // FrankActivity.
            list.get(index).setFolderPath("ml/Ml_9_math/");
        }
    }
}
