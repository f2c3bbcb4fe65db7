/*
 * Fills lists supplied by the caller with the Grade 9 chapter entries for biology, chemistry, math
 * and physics, one method per subject. Each method appends titles in a fixed order. It then
 * numbers every entry by position, giving a "Unit N" label, a subject folder under the Selina_9
 * paths and a "chN.pdf" name. The class has no state of its own, and its single instance is the
 * only way to call it.
 */
package com.lormevel.icscSol6;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Grade9ChapterLists {

    /**
     * This is the shared instance; the private constructor blocks any other, and the methods work
     * only on the list they receive.
     */
    public static final Grade9ChapterLists INSTANCE = new Grade9ChapterLists();

    private Grade9ChapterLists() {
    }

    /**
     * Appends 19 titles, then numbers every entry in the list from 1. Entries already in the list
     * are included in that count, so a non-empty list shifts the new chapters' numbers and also
     * rewrites the old entries' folder. The title text, including its quotes and dash, is stored
     * as written and does not affect the file name.
     */
    public final void addBiologyChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Introducing Biology"));
        list.add(new ChapterInfo("Cell: The Unit Of Life"));
        list.add(new ChapterInfo("Tissues: Plant And Animal Tissues"));
        list.add(new ChapterInfo("The Flower"));
        list.add(new ChapterInfo("Pollination And Fertilization"));
        list.add(new ChapterInfo("Seeds: Structure and Germination"));
        list.add(new ChapterInfo("Respiration in Plants"));
        list.add(new ChapterInfo("Five Kingdom Classification"));
        list.add(new ChapterInfo("Economic Importance Of Bacteria And Fungi"));
        list.add(new ChapterInfo("Nutrition"));
        list.add(new ChapterInfo("Digestive System"));
        list.add(new ChapterInfo("Movement And Locomotion"));
        list.add(new ChapterInfo("Skin- “The Jack Of All Trades”"));
        list.add(new ChapterInfo("The Respiratory System"));
        list.add(new ChapterInfo("Hygiene – A Key To Healthy Life"));
        list.add(new ChapterInfo("Diseases: Cause And Control"));
        list.add(new ChapterInfo("Aids To Health"));
        list.add(new ChapterInfo("Health Organisations"));
        list.add(new ChapterInfo("Waste Generation and Management"));

        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        // The loop variable is not read; i is the index and is kept in step by hand. For example,
        // on the twelfth pass i is 11, number is 12, and the entry becomes "Unit 12" with
        // "ch12.pdf".
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_9_selina/Selina_9_bio/");

            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }

    /**
     * Same scheme for 10 titles under Selina_9_chem, ending at "Unit 10" and "ch10.pdf".
     */
    public final void addChemistryChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Matter and its Composition"));
        list.add(new ChapterInfo("Study of Gas Laws"));
        list.add(new ChapterInfo("Elements, Compounds and Mixtures"));
        list.add(new ChapterInfo("Language of Chemistry"));
        list.add(new ChapterInfo("Chemical Changes and Reactions"));
        list.add(new ChapterInfo("Water"));
        list.add(new ChapterInfo("Atomic Structure"));
        list.add(new ChapterInfo("The Periodic Table"));
        list.add(new ChapterInfo("Study of the First Element Hydrogen"));
        list.add(new ChapterInfo("Atmospheric Pollution"));

        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        // The list is only read and its entries changed here, never resized, so the for-each runs
        // once per entry.
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath( "selina/class_9_selina/Selina_9_chem/");
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }

    /**
     * Appends 28 titles, then numbers them by position under Selina_9_math, from ch1.pdf to
     * ch28.pdf. The file names follow list order alone, so each title's position must match the
     * PDF it should open.
     */
    public final void addMathChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Rational and Irrational Numbers"));
        // The two compound-interest chapters are separate entries, so they become Unit 2 and Unit
        // 3 with ch2.pdf and ch3.pdf.
        list.add(new ChapterInfo("Compound Interest (Without using formula)"));
        list.add(new ChapterInfo("Compound Interest (Using Formula)"));
        list.add(new ChapterInfo("Expansions (Including Substitution)"));
        list.add(new ChapterInfo("Factorisation"));
        list.add(new ChapterInfo("Simultaneous (Linear) Equations (Including Problems)"));
        list.add(new ChapterInfo("Indices (Exponents)"));
        list.add(new ChapterInfo("Logarithms"));
        list.add(new ChapterInfo("Triangles [Congruency in Triangles]"));
        list.add(new ChapterInfo("Isosceles Triangles"));
        list.add(new ChapterInfo("Inequalities"));
        list.add(new ChapterInfo("Mid-point and Its Converse [ Including Intercept Theorem]"));
        list.add(new ChapterInfo("Pythagoras Theorem "));
        list.add(new ChapterInfo("Rectilinear Figures "));
        list.add(new ChapterInfo("Construction of Polygons"));
        list.add(new ChapterInfo("Area Theorems "));
        list.add(new ChapterInfo("Circle"));
        list.add(new ChapterInfo("Statistics"));
        list.add(new ChapterInfo(" Mean and Median (For Ungrouped Data Only)"));
        list.add(new ChapterInfo("Area and Perimeter of Plane Figures"));
        list.add(new ChapterInfo("Solids [Surface Area and Volume of 3-D Solids]"));
        list.add(new ChapterInfo("Trigonometrical Ratios "));
        list.add(new ChapterInfo("Trigonometrical Ratios of Standard Angles"));
        list.add(new ChapterInfo("Solution of Right Triangles"));
        list.add(new ChapterInfo("Complementary Angles"));
        list.add(new ChapterInfo("Co-ordinate Geometry"));
        list.add(new ChapterInfo("Graphical Solution"));
        list.add(new ChapterInfo("Distance Formula"));

        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath( "selina/class_9_selina/Selina_9_math/");
            // Formats the 1-based number into the file name; for the last math entry, number is 28
            // and the result is "ch28.pdf".
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }

    /**
     * Same scheme for 10 titles under Selina_9_phy, giving ch1.pdf to ch10.pdf.
     */
    public final void addPhysicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Measurements and Experimentation"));
        list.add(new ChapterInfo("Motion in One Dimension"));
        list.add(new ChapterInfo("Laws of Motion"));
        list.add(new ChapterInfo("Pressure in Fluids and Atmospheric Pressure"));
        list.add(new ChapterInfo("Upthrust in Fluids, Archimedes’ Principle and Floatation"));
        list.add(new ChapterInfo("Heat and Energy"));
        list.add(new ChapterInfo("Reflection of Light"));
        list.add(new ChapterInfo("Propagation of Sound Waves"));
        list.add(new ChapterInfo("Current Electricity"));
        list.add(new ChapterInfo("Magnetism"));

        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_9_selina/Selina_9_phy/");
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            // The counter takes the value just used as the label number, which is the index of the
            // next entry.
            i = number;
        }
    }
}
