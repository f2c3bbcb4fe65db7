/*
 * Fills caller-supplied lists with the class 6 chapter entries for biology, chemistry, mathematics
 * and physics, reached through the shared INSTANCE. Each method appends its titles in order, then
 * runs one loop over the whole list. That loop sets a "Unit N" label, the subject's folder and the
 * file name "chN.pdf", with N equal to index + 1 in all four methods. Nothing is stored between
 * calls, so a fresh, empty list per subject gives numbering from 1, while a list that already has
 * entries gets them renumbered along with the new ones.
 */
package com.lormevel.icscSol6;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Class6Chapters {
    /**
     * Only instance, since the constructor is private.
     */
    public static final Class6Chapters INSTANCE = new Class6Chapters();

    private Class6Chapters() {
    }

    /**
     * Appends 8 biology titles; "Habitat and Adaptation" at index 7 becomes Unit 8 with ch8.pdf
     * under the Biology folder.
     */
    public final void addBiologyChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("The Leaf"));
        list.add(new ChapterInfo("The Flower"));
        list.add(new ChapterInfo("Cell – The Structure and Functions"));
        list.add(new ChapterInfo("Digestive System"));
        list.add(new ChapterInfo("Respiratory System"));
        list.add(new ChapterInfo("The Circulatory System"));
        list.add(new ChapterInfo("Health and Hygiene"));
        list.add(new ChapterInfo("Habitat and Adaptation"));


        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            // pos is the 1-based position, used for both the label and the file name so the two
            // cannot drift apart.
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_6_selina/Biology/");
            chapterInfo = list.get(i);
            // The copied one-element array is passed as String.format's varargs, e.g. pos 5 gives
            // "ch5.pdf".
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 7 chemistry titles, numbered Unit 1 to Unit 7 with ch1.pdf to ch7.pdf.
     */
    public final void addChemistryChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Introduction to Chemistry"));
        list.add(new ChapterInfo("Common Laboratory Apparatus and Equipments"));
        list.add(new ChapterInfo("Matter"));
        list.add(new ChapterInfo("Elements, Compounds, Symbols And Formulae"));
        list.add(new ChapterInfo("Pure Substances and Mixtures; Separation of Mixtures"));
        list.add(new ChapterInfo("Air and Atmosphere"));
        list.add(new ChapterInfo("Water"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_6_selina/Chemistry/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 34 mathematics titles. "Fundamental Concepts" is added twice, at indexes 17 and 22,
     * and the two entries are told apart only by number: Unit 18/ch18.pdf and Unit 23/ch23.pdf.
     * Inserting or removing a title here shifts the file name of every title after it.
     */
    public final void addMathematicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Number System"));
        list.add(new ChapterInfo("Estimation"));
        list.add(new ChapterInfo("Numbers in India and International System"));
        list.add(new ChapterInfo("Place Value"));
        list.add(new ChapterInfo("Natural Numbers and Whole Numbers"));
        list.add(new ChapterInfo("Negative Numbers and Integers"));
        list.add(new ChapterInfo("Number Line"));
        list.add(new ChapterInfo("HCF and LCM"));
        list.add(new ChapterInfo("Playing with Numbers"));
        list.add(new ChapterInfo("Sets"));
        list.add(new ChapterInfo("Ratio"));
        list.add(new ChapterInfo("Proportion"));
        list.add(new ChapterInfo("Unitary Method"));
        list.add(new ChapterInfo("Fractions"));
        list.add(new ChapterInfo("Decimal Fractions"));
        list.add(new ChapterInfo("Percent (Percentage)"));
        list.add(new ChapterInfo("Idea of Speed, Distance and Time"));
        list.add(new ChapterInfo("Fundamental Concepts"));
        list.add(new ChapterInfo("Fundamental Operations"));
        list.add(new ChapterInfo("Substitution"));
        list.add(new ChapterInfo("Framing Algebraic Expressions "));
        list.add(new ChapterInfo("Simple (Linear) Equations"));
        list.add(new ChapterInfo("Fundamental Concepts"));
        list.add(new ChapterInfo("Angles (With their Types)"));
        list.add(new ChapterInfo("Properties of Angles and Lines"));
        list.add(new ChapterInfo("Triangles"));
        list.add(new ChapterInfo("Quadrilateral"));
        list.add(new ChapterInfo("Polygons"));
        list.add(new ChapterInfo("The Circle"));
        list.add(new ChapterInfo("Revision Exercise Symmetry"));
        list.add(new ChapterInfo("Recognition of Solids"));
        list.add(new ChapterInfo("Perimeter and Area of Plane Figures"));
        list.add(new ChapterInfo("Data Handling"));
        list.add(new ChapterInfo("Mean and Median"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_6_selina/math/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 6 physics titles numbered 1 to 6 under the Physics folder.
     */
    public final void addPhysicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Matter"));
        list.add(new ChapterInfo("Physical Quantities and Measurement\n"));
        list.add(new ChapterInfo("Force"));
        list.add(new ChapterInfo("Simple Machines"));
        list.add(new ChapterInfo("Light"));
        list.add(new ChapterInfo("Magnetism"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_6_selina/Physics/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }
}
