/*
 * Appends chemistry chapter entries to a caller-supplied list and then stamps each one with a
 * label, a folder path and a PDF name derived from its position. Every piece of text is fetched
 * from StringTable by numeric key at call time, so the shown code fixes only the order and count
 * of entries, not their wording. Each of the four methods works alone and changes the list in
 * place. The numbering loop runs over the whole list after the appends, so it is meant for an
 * empty list.
 */
package com.lormevel.hindi;

import app.strings.StringTable;
import com.lormevel.chapters3.ChapterInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the chemistry unit lists, with titles, label prefixes, folder paths and file-name
 * patterns all fetched from StringTable by key. Only the single shared INSTANCE exists, since the
 * constructor is private.
 */
public final class ChemistryChapterLists {
	/**
	 * The only instance, reached by callers as ChemistryChapterLists.INSTANCE; it holds no fields.
	 */
	public static final ChemistryChapterLists INSTANCE = new ChemistryChapterLists();

	private ChemistryChapterLists() {
	}

	/**
	 * Appends eleven chapters and then assigns a label, folder path and PDF name to each entry; the
	 * list must not be null and is changed in place.
	 */
	public final void addUnitChaptersOne(ArrayList<ChapterInfo> list) {
		// Rejects a null list before any StringTable lookup for titles happens; the fetched text
		// only feeds the exception message.
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320487303805019555L));

		// Titles are looked up one key per chapter, and the order of these adds fixes each
		// chapter's position and therefore its label and file name.
		list.add(new ChapterInfo(StringTable.decodeString(6320487282330183075L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320487205020771747L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320487127711360419L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320487003157308835L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486921552930211L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486831358616995L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486779819009443L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486659559925155L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486388976985507L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320486036789667235L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320485766206727587L)));

		// Read after the adds, so the loop numbers every entry in the list. A fresh list gives
		// positions 1 to 11. Entries that were already present would take the lowest numbers and
		// be overwritten with this unit's folder and names.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			// The label is a fetched prefix followed by the decimal position, e.g. prefix plus "4"
			// for i = 3.
			list.get(i).setLabel(StringTable.decodeString(6320485414019409315L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320485388249605539L));

			// The fetched pattern receives one Integer argument. String.format throws an
			// IllegalFormatException if the pattern's conversion does not fit an integer. It
			// ignores the argument if the pattern has no conversion, in which case every entry
			// would get the same name.
			String code = StringTable.decodeString(6320485319530128803L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			// Throws if the format result were null; the fetched text only labels that exception.
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320485289465357731L));

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Appends eighteen chapters and then assigns a label, folder path and PDF name by position; the
	 * list must not be null and is changed in place.
	 */
	public final void addUnitChaptersTwo(ArrayList<ChapterInfo> list) {
		// Null check runs before anything is appended, so a failed call leaves no partial entries.
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320485121961633187L));

		list.add(new ChapterInfo(StringTable.decodeString(6320485100486796707L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484890033399203L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484808429020579L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484619450459555L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484460536669603L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484387522225571L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484297327912355L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484232903402915L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320484147004056995L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320483962320463267L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320483889306019235L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320483726097261987L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320483494169028003L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320483141981709731L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320482910053475747L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320482669535307171L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320482433312105891L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320482132664395171L)));

		// For a fresh list this covers positions 1 to 18; label, folder and name keys differ from
		// those of the first unit.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel(StringTable.decodeString(6320481836311651747L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320481810541847971L));

			String code = StringTable.decodeString(6320481741822371235L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320481711757600163L));

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Appends eleven chapters, then numbers every entry in the list with this unit's own prefix,
	 * folder and file pattern keys; the list must not be null and is changed in place.
	 */
	public final void addUnitChaptersThree(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320481544253875619L));

		list.add(new ChapterInfo(StringTable.decodeString(6320481522779039139L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320481385340085667L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320481338095445411L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320481295145772451L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320481239311197603L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320481028857800099L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320480942958454179L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320480702440285603L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320480543526495651L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320480298713359779L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320480053900223907L)));

		// The whole list is renumbered, so calling this on a list already filled by another method
		// would move those entries into this unit's folder.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel(StringTable.decodeString(6320479946526041507L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320479920756237731L));

			// Same one-argument formatting as the other units, using a pattern fetched by this
			// unit's own key.
			String code = StringTable.decodeString(6320479852036760995L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320479821971989923L));

			list.get(i).setPdfName(final_code);

		}


	}

	/**
	 * Appends twenty chapters, the longest list in the class, then assigns labels, folder path and
	 * PDF names by position; the list must not be null.
	 */
	public final void addUnitChaptersFour(ArrayList<ChapterInfo> list) {
		Intrinsics.checkNotNullParameter(list, StringTable.decodeString(6320479654468265379L));

		list.add(new ChapterInfo(StringTable.decodeString(6320479632993428899L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479555684017571L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479375295391139L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479272216176035L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479194906764707L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479096122516899L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479070352713123L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320479027403040163L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478975863432611L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478928618792355L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478881374152099L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478829834544547L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478640855983523L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478593611343267L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478460467357091L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478421812651427L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478378862978467L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478288668665251L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478198474352035L)));
		list.add(new ChapterInfo(StringTable.decodeString(6320478112575006115L)));

		// A fresh list yields positions 1 to 20, and the last entry gets the name made from number
		// 20.
		int len = list.size();
		for (int i = 0; i < len; i++) {
			int number = i + 1;

			list.get(i).setLabel(StringTable.decodeString(6320477988020954531L) + (1 + i));
			list.get(i).setFolderPath(StringTable.decodeString(6320477962251150755L));

			// The pattern must consume the single integer argument; otherwise the rules noted for
			// the first unit apply.
			String code = StringTable.decodeString(6320477893531674019L);
			String final_code = String.format(code, Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
			Intrinsics.checkNotNullExpressionValue(final_code, StringTable.decodeString(6320477863466902947L));

			list.get(i).setPdfName(final_code);

		}


	}


}
