/*
 * Fills lists supplied by the caller with the Grade 8 chapter entries for math, biology, physics
 * and chemistry, one method per subject. Each method appends its titles in a fixed order. It then
 * walks the list by index, so a chapter's position sets its "Unit N" label and its "chN.pdf" file
 * name. The class keeps no state, and callers reach the methods through the one shared instance.
 */
package com.lormevel.icscSol6;

import com.lormevel.chapters3.ChapterInfo;

import java.util.ArrayList;
import java.util.Arrays;

public final class Grade8ChapterLists {

    /**
     * This is the only instance, because the constructor is private; the methods touch nothing but
     * the list passed in, so sharing it needs no setup.
     */
    public static final Grade8ChapterLists INSTANCE = new Grade8ChapterLists();

    private Grade8ChapterLists() {
    }


    /**
     * Appends 23 titles, then gives each entry "Unit N", the math folder and "chN.pdf", where N is
     * its index plus one. The numbering loop covers the whole list, not just the entries added
     * here. Any items already in the list are renumbered from 1 and pointed at this folder too, so
     * pass an empty list to get Unit 1 to Unit 23.
     */
    public final void addMathChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Rational Numbers"));
        list.add(new ChapterInfo("Exponents (Powers)"));
        list.add(new ChapterInfo("Squares and Square Roots"));
        list.add(new ChapterInfo(" Cubes and Cube-Roots"));
        list.add(new ChapterInfo("Playing with Number"));
        list.add(new ChapterInfo("Sets"));
        list.add(new ChapterInfo("Percent and Percentage"));
        list.add(new ChapterInfo("Profit, Loss and Discount"));
        list.add(new ChapterInfo("Simple and Compound Interest"));
        list.add(new ChapterInfo("Direct and Inverse Variations"));
        list.add(new ChapterInfo("Algebraic Expressions"));
        list.add(new ChapterInfo("Algebraic Identities"));
        list.add(new ChapterInfo("Factorisation"));
        list.add(new ChapterInfo("Linear Equations in one Variable"));
        list.add(new ChapterInfo("Linear Inequations"));
        list.add(new ChapterInfo("Understanding Shapes (Including Polygons)"));
        list.add(new ChapterInfo("Special Types of Quadrilaterals"));
        list.add(new ChapterInfo("Constructions (Using ruler and compass only)"));
        list.add(new ChapterInfo("Representing 3-D in 2-D"));
        list.add(new ChapterInfo("Area of Trapezium and a Polygon"));
        list.add(new ChapterInfo("Surface Area, Volume and Capacity "));
        list.add(new ChapterInfo("Data Handling"));
        list.add(new ChapterInfo("Probability"));


        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        // The element is not used; the counter i serves as the index. Nothing is added to or
        // removed from the list inside the loop, so i runs from 0 to size() minus 1.
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_8_selina/math/");

            // Arrays.copyOf of a one-element array gives an equal array, which is passed as the
            // format arguments. For the fifth entry, number is 5 and the result is "ch5.pdf"; %d
            // has no width, so the 23rd entry gets "ch23.pdf" with no padding.
            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            // Setting i to the 1-based number moves it to the next 0-based index.
            i = number;
        }
    }


    /**
     * Same scheme for 9 titles under the bio folder, giving ch1.pdf to ch9.pdf. Inserting or
     * moving a title shifts the label and file name of every title after it.
     */
    public final void addBiologyChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Transportation in Plants"));
        list.add(new ChapterInfo("Reproduction in Plants"));
        list.add(new ChapterInfo("Reproduction in Humans"));
        list.add(new ChapterInfo("Ecosystems"));
        list.add(new ChapterInfo("Endocrine System and Adolescence"));
        list.add(new ChapterInfo("The Circulatory System"));
        list.add(new ChapterInfo("Nervous System"));
        list.add(new ChapterInfo("Diseases and First Aid"));
        list.add(new ChapterInfo("Food Production"));



        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_8_selina/bio/");

            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }


    /**
     * Same scheme for 8 titles under the phy folder, giving Unit 1 to Unit 8.
     */
    public final void addPhysicsChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Matter"));
        list.add(new ChapterInfo("Physical Quantities and Measurement"));
        list.add(new ChapterInfo("Force and Pressure"));
        list.add(new ChapterInfo("Energy"));
        list.add(new ChapterInfo("Light Energy"));
        list.add(new ChapterInfo("Heat Transfer"));
        list.add(new ChapterInfo("Sound"));
        list.add(new ChapterInfo("Electricity"));

        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_8_selina/phy/");

            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }


    /**
     * Same scheme for 9 titles under the chem folder. "Matter" is also chapter 1 in the physics
     * list, but the different folder keeps the two ch1.pdf files apart.
     */
    public final void addChemistryChapters(ArrayList<ChapterInfo> list) {
        list.add(new ChapterInfo("Matter"));
        list.add(new ChapterInfo("Physical and Chemical Changes"));
        list.add(new ChapterInfo("Elements, Compounds and Mixtures"));
        list.add(new ChapterInfo("Atomic Structure"));
        list.add(new ChapterInfo("Language of Chemistry"));
        list.add(new ChapterInfo("Chemical Reactions"));
        list.add(new ChapterInfo("Hydrogen"));
        list.add(new ChapterInfo("Water"));
        list.add(new ChapterInfo("Carbon and Its Compounds"));


        // Number every chapter and point it at chN.pdf in the subject folder
        int i = 0;
        for (Object obj : list) {
            int number = i + 1;
            list.get(i).setLabel("Unit " + number);
            list.get(i).setFolderPath("selina/class_8_selina/chem/");

            String format = String.format("ch%d.pdf", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            list.get(i).setPdfName( format);
            i = number;
        }
    }
}
