/*
 * Checks the files written by StrengthBeacon's five tier methods by reading each back as
 * semicolon-separated "(x,y,z)[57:0]" entries. The tests check entry counts, lowest y, chosen
 * positions, mirror symmetry, overwriting and the missing-folder failure. Every test writes to new
 * files from the TemporaryFolder rule, so no test sees another's output.
 */
package com.valdarex.rourke750.ExpensiveBeacons.BeaconTypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StrengthBeaconTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Package-private so that MegaBeaconTest can reuse it. String.split drops trailing empty
	 * strings, so a final ";" adds no blank entry, while an empty file yields a one-element list
	 * holding "".
	 */
	static List<String> entries(File file) throws IOException {
		return Arrays.asList(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).split(";"));
	}

	/**
	 * Every entry must match the pattern, whose y field is always negative. For "(2,-2,2)[57:0]",
	 * split(",")[1] is "-2". Because deepest starts at 0 and only goes down, deepestY is the
	 * lowest y among the entries.
	 */
	private static void assertTier(File file, int count, int deepestY) throws IOException {
		List<String> entries = entries(file);
		int deepest = 0;
		for (String entry : entries) {
			assertTrue(entry, entry.matches("\\(-?\\d+,-\\d+,-?\\d+\\)\\[57:0\\]"));
			deepest = Math.min(deepest, Integer.parseInt(entry.split(",")[1]));
		}
		assertEquals(count, entries.size());
		assertEquals(deepestY, deepest);
	}

	@Test
	public void eachTierWritesItsLayout() throws IOException {
		StrengthBeacon beacon = new StrengthBeacon();
		File[] files = new File[5];
		for (int i = 0; i < files.length; i++) {
			files[i] = folder.newFile();
		}
		beacon.Beacons1(files[0]);
		beacon.Beacons2(files[1]);
		beacon.Beacons3(files[2]);
		beacon.Beacons4(files[3]);
		beacon.Beacons5(files[4]);

		// Position i pairs tier i+1 with its expected size and lowest y; for example, tier 1 must
		// write 26 entries whose deepest y is exactly -2.
		int[] counts = {26, 47, 96, 194, 247};
		int[] deepestY = {-2, -3, -4, -6, -7};
		for (int i = 0; i < files.length; i++) {
			assertTier(files[i], counts[i], deepestY[i]);
		}
	}

	@Test
	public void tierOneHoldsEveryCornerAndTierTwoAFullSquare() throws IOException {
		File file1 = folder.newFile();
		File file2 = folder.newFile();
		new StrengthBeacon().Beacons1(file1);
		new StrengthBeacon().Beacons2(file2);

		assertTrue(entries(file1).containsAll(Arrays.asList(
				"(2,-2,2)[57:0]", "(2,-2,-2)[57:0]", "(-2,-2,2)[57:0]", "(-2,-2,-2)[57:0]")));
		List<String> tier2 = entries(file2);
		// The 5 by 5 square at y=-3 accounts for 25 of the 47 entries in tier two.
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				String entry = "(" + x + ",-3," + z + ")[57:0]";
				assertTrue(entry, tier2.contains(entry));
			}
		}
	}

	@Test
	public void tierFourIsMirroredInXAndZ() throws IOException {
		File file = folder.newFile();
		new StrengthBeacon().Beacons4(file);

		List<String> tier4 = entries(file);
		for (String entry : tier4) {
			// Takes the text between "(" and ")" and splits it into x, y and z; y is reused as
			// text, so "-4" stays "-4" in both mirrors.
			String[] xyz = entry.substring(1, entry.indexOf(')')).split(",");
			int x = Integer.parseInt(xyz[0]);
			int z = Integer.parseInt(xyz[2]);
			String mirrorX = "(" + -x + "," + xyz[1] + "," + z + ")[57:0]";
			String mirrorZ = "(" + x + "," + xyz[1] + "," + -z + ")[57:0]";
			assertTrue(mirrorX, tier4.contains(mirrorX));
			assertTrue(mirrorZ, tier4.contains(mirrorZ));
		}
	}

	@Test
	public void writingATierOverAnotherLeavesTheNewTierAlone() throws IOException {
		File fresh = folder.newFile();
		File used = folder.newFile();
		StrengthBeacon beacon = new StrengthBeacon();
		beacon.Beacons1(fresh);
		beacon.Beacons5(used);
		// Tier 1 written over a tier 5 file must match a fresh tier 1 file entry for entry and in
		// order, so none of tier 5's 247 entries may remain.
		beacon.Beacons1(used);

		assertEquals(entries(fresh), entries(used));
	}

	@Test(expected = IOException.class)
	public void missingFolderThrowsIOException() throws IOException {
		// Nothing creates the folder "missing", so the write must fail with IOException instead of
		// creating directories.
		new StrengthBeacon().Beacons1(new File(folder.getRoot(), "missing/strength.txt"));
	}
}
