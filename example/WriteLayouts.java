/*
 * Runs every layout writer once, in a fixed order, against a single folder that must already
 * exist. If the folder is missing, the writers' IOException ends main before anything is printed.
 * Running with no argument fails with ArrayIndexOutOfBoundsException at args[0].
 */
import java.io.File;
import java.io.IOException;

import com.valdarex.rourke750.ExpensiveBeacons.BeaconTypes.MegaBeacon;
import com.valdarex.rourke750.ExpensiveBeacons.BeaconTypes.StrengthBeacon;

// Writes the five StrengthBeacon tiers and the MegaBeacon layout into the folder named by the one
// argument, one file each, and prints each file's path.
public class WriteLayouts {

	public static void main(String[] args) throws IOException {
		File folder = new File(args[0]);
		File[] files = {
				new File(folder, "strength1.txt"), new File(folder, "strength2.txt"),
				new File(folder, "strength3.txt"), new File(folder, "strength4.txt"),
				new File(folder, "strength5.txt"), new File(folder, "mega.txt")};

		// One StrengthBeacon instance serves all five tier methods, which are called in order with
		// files[0] to files[4].
		StrengthBeacon strength = new StrengthBeacon();
		strength.Beacons1(files[0]);
		strength.Beacons2(files[1]);
		strength.Beacons3(files[2]);
		strength.Beacons4(files[3]);
		strength.Beacons5(files[4]);
		new MegaBeacon().Beacons(files[5]);

		// Printing happens only after all six files have been written, so the printed paths all
		// name files that were written.
		for (File file : files) {
			System.out.println(file.getPath());
		}
	}
}
