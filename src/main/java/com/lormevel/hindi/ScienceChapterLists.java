/*
 * Builds science chapter and section lists in a caller-supplied list, with all titles, label
 * prefixes, folders and file patterns fetched from StringTable by key. Two methods append chapters
 * and then give each entry a label, folder and positional PDF name. The section method uses a
 * two-argument ChapterInfo constructor and sets only label and folder. Every method renumbers the
 * whole list after appending, so each expects an empty list.
 */
package com.lormevel.hindi;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class ScienceChapterLists {
	/**
	 * Sole instance, since the constructor is private; the class has no fields to share between
	 * calls.
	 */
	public static final ScienceChapterLists INSTANCE = new ScienceChapterLists();

	private ScienceChapterLists() {
	}

	/**
	 * Appends a single chapter and numbers it. With an empty list the result is one entry at
	 * position 1. Any entries already present would also be relabelled and moved to this folder,
	 * and the new chapter would be numbered after them.
	 */
	public final void addUnitChaptersFive(ArrayList<ChapterInfo> list) {
		// Throws on a null list before the single add; the fetched text only feeds the exception
		// message.
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320474616471627171L));

		list.add(new ChapterInfo(StringTable.decodeString(6320474594996790691L)));

		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel(StringTable.decodeString(6320474547752150435L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320474543457183139L));

			// The fetched pattern is formatted with one Integer, so for a fresh list the only name
			// comes from number 1.
			String code = StringTable.decodeString(6320474431788033443L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320474393133327779L));

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Appends twenty section entries and sets only a label and folder path on each entry in the
	 * list; the list must not be null.
	 */
	public final void addSectionLabelsSix(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320477695963178403L));

		// These entries use the two-argument constructor, and this method never sets a PDF name in
		// its loop. Anything the entries carry beyond label and folder path comes only from these
		// two decoded values.
		list.add(new ChapterInfo(StringTable.decodeString(6320477674488341923L), StringTable.decodeString(6320477614358799779L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320477579999061411L), StringTable.decodeString(6320477524164486563L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320477485509780899L), StringTable.decodeString(6320477464034944419L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320477429675206051L), StringTable.decodeString(6320477309416121763L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320477270761416099L), StringTable.decodeString(6320477184862070179L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320477150502331811L), StringTable.decodeString(6320477034538214819L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476995883509155L), StringTable.decodeString(6320476922869065123L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476888509326755L), StringTable.decodeString(6320476781135144355L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476742480438691L), StringTable.decodeString(6320476665171027363L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476630811288995L), StringTable.decodeString(6320476566386779555L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476527732073891L), StringTable.decodeString(6320476450422662563L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476416062924195L), StringTable.decodeString(6320476351638414755L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476312983709091L), StringTable.decodeString(6320476231379330467L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476197019592099L), StringTable.decodeString(6320476166954821027L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476128300115363L), StringTable.decodeString(6320476055285671331L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320476020925932963L), StringTable.decodeString(6320475960796390819L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475922141685155L), StringTable.decodeString(6320475810472535459L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475776112797091L), StringTable.decodeString(6320475711688287651L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475673033581987L), StringTable.decodeString(6320475565659399587L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475527004693923L), StringTable.decodeString(6320475484055020963L)));

		// This loop has no number variable; the position 1 + i goes straight into the label, e.g.
		// the twentieth entry of a fresh list gets prefix plus "20".
		int len = list.size();
		for (int i = 0; i < len; i++) {

			list.get(i).setLabel(StringTable.decodeString(6320475441105348003L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320475436810380707L));

		}


	}

	/**
	 * Appends six chapters and then sets a label, folder path and positional PDF name on every entry
	 * in the list.
	 */
	public final void addUnitChaptersSeven(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320475316551296419L));

		list.add(new ChapterInfo(StringTable.decodeString(6320475295076459939L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475222062015907L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475170522408355L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475101802931619L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320475054558291363L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320474972953912739L)));

		// Read after the six adds; a fresh list is numbered 1 to 6, and earlier entries would
		// shift the new ones upward.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel(StringTable.decodeString(6320474942889141667L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320474938594174371L));

			// Same single-integer formatting as the fifth unit; a pattern whose conversion rejects
			// an integer makes String.format throw on the first pass, after labels and folder for
			// that entry are already set.
			String code = StringTable.decodeString(6320474822630057379L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320474783975351715L));

			list.get(i).setPdfName(final_code);

		}


	}


}
