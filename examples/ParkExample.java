import com.cisco.crs.CRSPark;

/*
 *	Stands in for the Cisco CRS engine's scripts, which are not here:
 *	one parks a call and waits, the other picks it up by its park number.
 *
 *	usage: java -cp target/classes examples/ParkExample.java <delay-ms> [destination]
 */
public class ParkExample {

	public static void main(String args[]) {
		final CRSPark park = new CRSPark();
		System.out.println("Parked at: " + park.getNumber());

		// the pickup script finds the call by its number
		if (args.length > 1) {
			final String number = park.getNumber(), dest = args[1];
			// Pickup runs on its own thread because park below blocks this one until picked up.
			new Thread(() -> CRSPark.get(number).pickup(dest)).start();
		}

		String dest = park.park(Long.parseLong(args[0]));
		if (dest.length() <= 0) {
			// A timed-out park keeps its number until released.
			park.release();
			System.out.println("Not picked up");
			return;
		}
		System.out.println("Picked up to: " + dest);
	}
}
