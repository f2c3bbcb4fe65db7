/*
 * Fills a caller-supplied list with fixed chemistry chapter titles for one of five classes, then
 * gives every entry a display label, a folder path and a PDF name taken from its 1-based position.
 * Each method works on the list in place and returns nothing. No state is kept between calls.
 * Positions are counted over the whole list, so numbering starts at 1 only when the list passed in
 * is empty.
 */
package com.lormevel.hindi;

import com.lormevel.chapters3.ChapterInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class AlliedChapterLists {
	/**
	 * The single shared instance; the private constructor prevents any other, and with no fields
	 * it carries no state.
	 */
	public static final AlliedChapterLists INSTANCE = new AlliedChapterLists();

	private AlliedChapterLists() {
	}

	/**
	 * Adds five chapters under allied/c6/ and labels each entry with its bare position ("1", "2",
	 * ...).
	 */
	public final void addAlliedC6Chapters(ArrayList<ChapterInfo> list) {
		// Throws before anything is added when list is null; the second argument only feeds the
		// exception message.
		Intrinsics.checkNotNullParameter(list, "list");

		list.add(new ChapterInfo("Introduction to Chemistry"));
		list.add(new ChapterInfo("Elements, Compounds & Mixtures"));
		list.add(new ChapterInfo("Matter"));
		list.add(new ChapterInfo("Water"));
		list.add(new ChapterInfo("Air and Atmosphere"));

		// The size is read after the adds, so the loop also covers entries that were already in
		// the list. With an empty list the titles get positions 1 to 5. If the list already held 3
		// entries, those would be relabelled 1 to 3 and moved to allied/c6/, and the new chapters
		// would get 4 to 8.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel("" + (1 + i));
			list.get(i).setFolderPath("allied/c6/");

			String code = "ch%d.pdf";
			// Fills the single %d with the position, e.g. i = 2 gives number 3 and "ch3.pdf"; the
			// varargs call receives exactly one argument.
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, "java.lang.String.format(format, *args)");

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Same steps as the class 6 list with seven chapters under allied/c7/, so a fresh list ends at
	 * label "7" and ch7.pdf.
	 */
	public final void addAlliedC7Chapters(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, "list");

		list.add(new ChapterInfo("Matter and Its Composition"));
		list.add(new ChapterInfo("Physical and Chemical Changes"));
		list.add(new ChapterInfo("Elements, Compounds and Mixtures"));
		list.add(new ChapterInfo("Atomic Structure"));
		list.add(new ChapterInfo("Language of Chemistry"));
		list.add(new ChapterInfo("Metals and Non-metals"));
		list.add(new ChapterInfo("Air and Atmosphere"));


		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel("" + (1 + i));
			list.get(i).setFolderPath("allied/c7/");

			String code = "ch%d.pdf";
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, "java.lang.String.format(format, *args)");

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Nine chapters under allied/c8/; unlike classes 6 and 7 the label carries a "Unit " prefix,
	 * so the third entry becomes "Unit 3" with ch3.pdf.
	 */
	public final void addAlliedC8Chapters(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, "list");

		list.add(new ChapterInfo("Matter"));
		list.add(new ChapterInfo("Physical & Chemical Changes"));
		list.add(new ChapterInfo("Elements, Compounds & Mixtures"));
		list.add(new ChapterInfo("Atomic Structure"));
		list.add(new ChapterInfo("Language of Chemistry"));
		list.add(new ChapterInfo("Chemical Reactions"));
		list.add(new ChapterInfo("Hydrogen"));
		list.add(new ChapterInfo("Water"));
		list.add(new ChapterInfo("Carbon & Its Compounds"));


		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel("Unit " + (1 + i));
			list.get(i).setFolderPath("allied/c8/");

			String code = "ch%d.pdf";
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, "java.lang.String.format(format, *args)");

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Nine chapters under allied/c9/ with "Unit " labels, built by the same loop.
	 */
	public final void addAlliedC9Chapters(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, "list");

		list.add(new ChapterInfo("The Language Of Chemistry"));
		list.add(new ChapterInfo("Chemical Changes & Reactions"));
		list.add(new ChapterInfo("Water"));
		list.add(new ChapterInfo("Atomic Structure & Chemical Bonding"));
		list.add(new ChapterInfo("The Periodic Table"));
		list.add(new ChapterInfo("Study Of The First Element \u2014 Hydrogen"));
		list.add(new ChapterInfo("Study Of Gas Laws"));
		list.add(new ChapterInfo("Atmospheric Pollution"));
		list.add(new ChapterInfo("Practical Chemistry"));


		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel("Unit " + (1 + i));
			list.get(i).setFolderPath("allied/c9/");

			String code = "ch%d.pdf";
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, "java.lang.String.format(format, *args)");

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Nine chapters under allied/c10/, ending at "Unit 9" and ch9.pdf for a fresh list.
	 */
	public final void addAlliedC10Chapters(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, "list");

		list.add(new ChapterInfo("Periodic Table \u2013 Periodic Properties and Variations of Properties"));
		list.add(new ChapterInfo("Chemical Bonding"));
		list.add(new ChapterInfo("Acids, Bases and Salts"));
		list.add(new ChapterInfo("Mole Concept and Stoichiometry"));
		list.add(new ChapterInfo("Electrolysis"));
		list.add(new ChapterInfo("Metallurgy"));
		list.add(new ChapterInfo("Study of Compounds"));
		list.add(new ChapterInfo("Organic Chemistry"));
		list.add(new ChapterInfo("Practical Chemistry"));


		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel("Unit " + (1 + i));
			list.get(i).setFolderPath("allied/c10/");

			String code = "ch%d.pdf";
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, "java.lang.String.format(format, *args)");

			list.get(i).setPdfName(final_code);

		}


	}


}
