/*
 * Fills caller-supplied lists with the class 10 chapter entries for four subjects, one method per
 * subject, all reached through the shared INSTANCE. Each method first appends its fixed titles in
 * book order. It then walks the whole list and gives every entry a "Unit N" label, a subject
 * folder and a "chN.pdf" file name derived from its position, so the label and the file name
 * always share N. The methods keep no state of their own, and all results live in the ChapterInfo
 * objects the list holds. Biology numbers from 2 and the other three subjects from 1.
 */
package com.lormevel.icscSol6;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Class10Chapters {
    /**
     * Sole instance; the private constructor below keeps callers from creating others, so every
     * caller goes through this field.
     */
    public static final Class10Chapters INSTANCE = new Class10Chapters();

    private Class10Chapters() {
    }

    /**
     * Appends 14 biology titles, then numbers them. The loop covers every element of the list, not
     * only the ones just added. On a list that already holds k entries, those entries are
     * relabelled too and the new chapters start at Unit k+2 rather than Unit 2.
     */
    public final void addBiologyChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Cell Cycle, Cell Division and Structure Of Chromosomes"));
        list.add(new ChapterInfo("Genetics – Some Basic Fundamentals"));
        list.add(new ChapterInfo("Absorption by Roots : The Processes Involved"));
        list.add(new ChapterInfo("Transpiration"));
        list.add(new ChapterInfo("Photosynthesis: Provider of Food for All"));
        list.add(new ChapterInfo("The Circulatory System"));
        list.add(new ChapterInfo("The Excretory System (Elimination of Body Wastes)"));
        list.add(new ChapterInfo("The Nervous System"));
        list.add(new ChapterInfo("Endocrine Glands"));
        list.add(new ChapterInfo("The Reproductive System"));
        list.add(new ChapterInfo("Population – The Increasing Numbers and Rising Problems"));
        list.add(new ChapterInfo("Aids To Health"));
        list.add(new ChapterInfo("Health Organisations"));
        list.add(new ChapterInfo("Pollution – A Rising Environmental Problems"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            // Units and files are numbered from 2 in this book
            pos = (i + 1) + 1;
            // Index 0 gives pos 2, so the first title becomes "Unit 2" with ch2.pdf, and the last
            // of the 14, at index 13, becomes "Unit 15" with ch15.pdf.
            chapterInfo.setLabel("Unit " + pos);
            // list.get(i) returns the same object held in chapterInfo, so the folder lands on the
            // entry being labelled; every biology file is looked up under this one folder.
            list.get(i).setFolderPath("selina/class_10_selina/Selina_10_bio/");
            chapterInfo = list.get(i);
            // Arrays.copyOf of a one-element array returns an equal one-element array, which
            // String.format takes as its varargs, so the result matches formatting pos directly,
            // e.g. pos 3 gives "ch3.pdf".
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 13 chemistry titles and numbers them from 1, so the first becomes Unit 1/ch1.pdf and
     * "Practical Work" becomes Unit 13/ch13.pdf; like the other methods it also renumbers any
     * entries already in the list.
     */
    public final void addChemistryChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Periodic Table, Periodic Properties and Variations of Properties"));
        list.add(new ChapterInfo("Chemical Bonding"));
        list.add(new ChapterInfo("Acids, Bases and Salts"));
        list.add(new ChapterInfo("Analytical Chemistry"));
        list.add(new ChapterInfo("Mole Concept and Stoichiometry"));
        list.add(new ChapterInfo("Electrolysis"));
        list.add(new ChapterInfo("Metallurgy"));
        list.add(new ChapterInfo("Study of Compounds – Hydrogen Chloride"));
        list.add(new ChapterInfo("Study of Compounds – Ammonia"));
        list.add(new ChapterInfo("Nitric Acid"));
        list.add(new ChapterInfo("Sulphuric Acid"));
        list.add(new ChapterInfo("Organic Chemistry"));
        list.add(new ChapterInfo("Practical Work"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            // No offset here, unlike biology: the label number and the file number both equal
            // index + 1.
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_10_selina/Selina_10_chem/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 25 mathematics titles; "Probability", at index 24, ends up as Unit 25 with ch25.pdf
     * in the math folder.
     */
    public final void addMathematicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo(" Value Added Tax"));
        list.add(new ChapterInfo("Banking (Recurring Deposit Accounts)"));
        list.add(new ChapterInfo("Shares and Dividend"));
        list.add(new ChapterInfo("Linear Inequations (In one variable)"));
        list.add(new ChapterInfo("Quadratic Equations"));
        list.add(new ChapterInfo("Solving Problems (Based on Quadratic Equations)"));
        list.add(new ChapterInfo("Ratio and Proportion (Including Properties and Uses)"));
        list.add(new ChapterInfo("Remainder and Factor Theorems"));
        list.add(new ChapterInfo("Matrices"));
        list.add(new ChapterInfo("Arithmetic Progression"));
        list.add(new ChapterInfo("Geometric Progression"));
        list.add(new ChapterInfo("Reflection "));
        list.add(new ChapterInfo("Section and Mid-Point Formula"));
        list.add(new ChapterInfo("Equation of a Line"));
        list.add(new ChapterInfo("Similarity (With Applications to Maps and Models)"));
        list.add(new ChapterInfo("Loci (Locus and Its Constructions)"));
        list.add(new ChapterInfo("Circles"));
        list.add(new ChapterInfo("Tangents and Intersecting Chords"));
        list.add(new ChapterInfo("Constructions (Circles)"));
        list.add(new ChapterInfo("Cylinder, Cone and Sphere (Surface Area and Volume)"));
        list.add(new ChapterInfo("Trigonometrical Identities "));
        list.add(new ChapterInfo("Heights and Distances"));
        list.add(new ChapterInfo("Graphical Representation "));
        list.add(new ChapterInfo("Measures of Central Tendency"));
        list.add(new ChapterInfo("Probability"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_10_selina/Selina_10_math/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }

    /**
     * Appends 12 physics titles numbered 1 to 12 under the physics folder, e.g. "Radioactivity"
     * becomes Unit 12 with ch12.pdf.
     */
    public final void addPhysicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Force"));
        list.add(new ChapterInfo("Work, Energy and Power"));
        list.add(new ChapterInfo("Machines"));
        list.add(new ChapterInfo("Refraction of Light at Plane Surfaces"));
        list.add(new ChapterInfo("Refraction through Lens"));
        list.add(new ChapterInfo("Spectrum"));
        list.add(new ChapterInfo("Sound"));
        list.add(new ChapterInfo("Current Electricity"));
        list.add(new ChapterInfo("Electrical Power and Household Circuits"));
        list.add(new ChapterInfo("Electro-magnetism"));
        list.add(new ChapterInfo("Calorimetry"));
        list.add(new ChapterInfo("Radioactivity"));

        int size = list.size();
        ChapterInfo chapterInfo;
        int pos = 0;
        for (int i = 0; i < size; i++) {
            chapterInfo = list.get(i);
            pos = (i + 1);
            chapterInfo.setLabel("Unit " + pos);
            list.get(i).setFolderPath("selina/class_10_selina/Selina_10_phy/");
            chapterInfo = list.get(i);
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(pos)}, 1));
            chapterInfo.setPdfName(format);
        }
    }
}
