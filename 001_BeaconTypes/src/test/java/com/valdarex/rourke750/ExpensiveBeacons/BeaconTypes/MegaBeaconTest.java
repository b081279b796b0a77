/*
 * Checks what MegaBeacon.Beacons writes: semicolon-separated "(x,y,z)[id:data]" entries, read back
 * with StrengthBeaconTest.entries. All but three entries must sit below y=0 with tag [57:0].
 * Rewriting the file must replace its content, and a missing parent folder must raise IOException.
 */
package com.valdarex.rourke750.ExpensiveBeacons.BeaconTypes;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MegaBeaconTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void beaconsWritesTheMegaLayout() throws IOException {
		File file = folder.newFile();
		new MegaBeacon().Beacons(file);

		List<String> entries = StrengthBeaconTest.entries(file);
		List<String> aboveGround = new ArrayList<String>();
		for (String entry : entries) {
			// The pattern only accepts a y that starts with a minus sign, so every [57:0] entry at
			// y=0 or above, and every other tag, lands in aboveGround.
			if (!entry.matches("\\(-?\\d+,-\\d+,-?\\d+\\)\\[57:0\\]")) {
				aboveGround.add(entry);
			}
		}
		assertEquals(939, entries.size());
		// The list is compared in file order, so the three [138:0] entries at y=0 must come in
		// exactly this sequence.
		assertEquals(Arrays.asList("(0,0,1)[138:0]", "(-1,0,1)[138:0]", "(-1,0,0)[138:0]"), aboveGround);
	}

	@Test
	public void writingTwiceLeavesOneCopy() throws IOException {
		File file = folder.newFile();
		new MegaBeacon().Beacons(file);
		// If Beacons appended instead of replacing, this second call would double the count to
		// 1878.
		new MegaBeacon().Beacons(file);

		assertEquals(939, StrengthBeaconTest.entries(file).size());
	}

	@Test(expected = IOException.class)
	public void missingFolderThrowsIOException() throws IOException {
		new MegaBeacon().Beacons(new File(folder.getRoot(), "missing/mega.txt"));
	}
}
