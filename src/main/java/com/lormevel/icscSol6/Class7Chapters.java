/*
 * Follows the same pattern for class 7. Through the shared INSTANCE, each of four methods appends
 * a subject's titles to the caller's list in book order. It then walks the entire list and sets a
 * "Unit N" label, a subject folder under selina/class_7_selina/ and a "chN.pdf" name, with N =
 * index + 1. Because numbering comes from list position, the order of the add calls decides which
 * PDF each title opens. Calling a method twice on one list duplicates the titles and renumbers all
 * of them.
 */
package com.lormevel.icscSol6;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Class7Chapters {
    /**
     * Only instance; the private constructor below blocks others.
     */
    public static final Class7Chapters INSTANCE = new Class7Chapters();

    private Class7Chapters() {
    }

    /**
     * Appends 7 biology titles; "Allergy" at index 6 becomes Unit 7 with ch7.pdf.
     */
    public final void addBiologyChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Plant And Animal Tissues"));
        list.add(new ChapterInfo("Classification of Plants"));
        list.add(new ChapterInfo("Classification of Animals"));
        list.add(new ChapterInfo("Photosynthesis and Respiration"));
        list.add(new ChapterInfo("Excretion in Humans"));
        list.add(new ChapterInfo("Nervous System"));
        list.add(new ChapterInfo("Allergy"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            // Same object as chapterInfo; setting the folder through list.get(i) has the same
            // effect.
            list.get(i).setFolderPath("selina/class_7_selina/Biology/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 7 chemistry titles numbered 1 to 7 in the Chemistry folder.
     */
    public final void addChemistryChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Matter and Its Composition"));
        list.add(new ChapterInfo("Physical and Chemical Changes"));
        list.add(new ChapterInfo("Elements, Compounds and Mixtures"));
        list.add(new ChapterInfo("Atoms, Molecules and Radicals"));
        list.add(new ChapterInfo("Language of Chemistry"));
        list.add(new ChapterInfo("Metals and Non-metals"));
        list.add(new ChapterInfo("Air and Atmosphere"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_7_selina/Chemistry/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 22 mathematics titles; e.g. "Pythagoras Theorem" at index 15 gets pos 16, so Unit 16
     * and ch16.pdf, and "Probability" closes the list as Unit 22.
     */
    public final void addMathematicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Integers"));
        list.add(new ChapterInfo("Rational Numbers"));
        list.add(new ChapterInfo("Fractions (Including Problems)"));
        list.add(new ChapterInfo("Decimal Fractions (Decimals)"));
        list.add(new ChapterInfo("Exponents (Including Laws of Exponents)"));
        list.add(new ChapterInfo("Ratio and Proportion (Including Sharing in a Ratio)"));
        list.add(new ChapterInfo("Unitary Method (Including Time and Work)"));
        list.add(new ChapterInfo("Percent and Percentage"));
        list.add(new ChapterInfo("Profit, Loss and Discount"));
        list.add(new ChapterInfo("Simple Interest"));
        list.add(new ChapterInfo("Fundamental Concepts (Including Fundamental Operations)"));
        list.add(new ChapterInfo("Simple Linear Equations (Including Word Problems)"));
        list.add(new ChapterInfo("Set Concepts (Some Simple Divisions by Vedic Method)"));
        list.add(new ChapterInfo("Lines and Angles (Including Construction of angles)"));
        list.add(new ChapterInfo("Triangles"));
        list.add(new ChapterInfo("Pythagoras Theorem"));
        list.add(new ChapterInfo("Symmetry (Including Reflection and Rotation)"));
        list.add(new ChapterInfo("Recognition of Solids (Representing 3-D in 2-D)"));
        list.add(new ChapterInfo("Congruency: Congruent Triangles"));
        list.add(new ChapterInfo("Mensuration"));
        list.add(new ChapterInfo("Data Handling"));
        list.add(new ChapterInfo("Probability"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_7_selina/math/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 7 physics titles, "Electricity and Magnetism" ending as Unit 7/ch7.pdf; their folder
     * ends in phy/, unlike the capitalised folder names of the other class 7 subjects.
     */
    public final void addPhysicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Physical Quantities and Measurement"));
        list.add(new ChapterInfo("Motion"));
        list.add(new ChapterInfo("Energy"));
        list.add(new ChapterInfo("Light Energy"));
        list.add(new ChapterInfo("Heat"));
        list.add(new ChapterInfo("Sound"));
        list.add(new ChapterInfo("Electricity and Magnetism"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_7_selina/phy/");
            chapterInfo = list.get(i);
            // For pos 4 this yields "ch4.pdf", matching the "Unit 4" label set above.
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }
}
