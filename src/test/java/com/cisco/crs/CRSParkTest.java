/*
 * Tests CRSPark's park, pickup, release and static lookup by number. Blocking park calls run on
 * their own thread so that a pickup can arrive while they wait. The tests expect park to return
 * the pickup destination, an empty string on timeout, and to wait without limit when the delay is
 * 0.
 */
package com.cisco.crs;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Parks and picks up calls as two CRS scripts would.
 */
public class CRSParkTest
{
    /**
     * The one-element array lets the lambda hand park's result back; callers join before reading
     * result[0].
     */
    private static Thread parkIn(final CRSPark park, final long delay, final String[] result)
    {
        final Thread t = new Thread(() -> result[0] = park.park(delay));
        t.start();
        return (t);
    }

    @Test
    public void pickupHandsTheDestinationToPark() throws Exception
    {
        final CRSPark park = new CRSPark();
        final String[] result = new String[1];
        final Thread t = parkIn(park, 60000, result);

        CRSPark.get(park.getNumber()).pickup("2001");
        t.join(60000);

        assertEquals("2001", result[0]);
        // A picked-up call no longer resolves by number, unlike a timed-out one, which stays until
        // release.
        assertNull(CRSPark.get(park.getNumber()));
    }

    @Test
    public void timedOutParkKeepsItsNumberUntilRelease()
    {
        final CRSPark park = new CRSPark();

        assertEquals("", park.park(50));
        assertSame(park, CRSPark.get(park.getNumber()));
        park.release();
        assertNull(CRSPark.get(park.getNumber()));
    }

    @Test
    public void parkZeroWaitsUntilPickedUp() throws Exception
    {
        final CRSPark park = new CRSPark();
        final String[] result = new String[1];
        final Thread t = parkIn(park, 0, result);

        // The thread still alive after 200 ms shows park(0) blocks rather than returning at once.
        t.join(200);
        assertTrue(t.isAlive());
        park.pickup("2002");
        t.join(60000);
        assertEquals("2002", result[0]);
    }

    @Test
    public void eachParkGetsItsOwnNumber()
    {
        assertNotEquals(new CRSPark().getNumber(), new CRSPark().getNumber());
    }
}
