package com.cisco.crs;

import java.util.Hashtable;

/**
 * This is the CRSPark object.
 */
public class CRSPark
{
    private static long numGen = 0L;
    private static final Hashtable lot = new Hashtable();

    /**
     * Retrieve a CRSPark object based on its unique number.
     * @param num The number assigned to the CRSPark object.
     * @return The object associated with the num parameter.
     */
    public static synchronized CRSPark get(final String num)
    {
        // Yields null once the number has been released or was never issued.
        return ((CRSPark)lot.get(num));
    }

    private final String num;
    private String dest;

    /**
     * CRSPark constructor
     *
     */
    public CRSPark()
    {
        synchronized (CRSPark.class)
        {
// These numbers will never be reused, otherwise races with release().
            num = String.valueOf(++numGen);

            lot.put(num, this);
        }
    }

    /**
     * Get the CRSPark number.
     *
     * @returns The object's unique number.
     */
    public String getNumber()
    {
        return (num);
    }

    /**
     * Wait for the object to be picked up.
     * @param delay Amount to wait for.
     * @returns The destination of the caller when the object is picked up.
     */
    public synchronized String park(final long delay)
    {
        if (delay > 0)
        {
            // The deadline is fixed once, so a wakeup without a destination waits only for the
            // time left.
            for (final long timeout = System.currentTimeMillis()+delay;
                null == dest;)
            {
                try
                {
                    final long chill = timeout-System.currentTimeMillis();

                    // A remaining time of zero must not reach wait, since wait(0) blocks with no
                    // limit.
                    if (chill <= 0)
                        break;

                    wait(chill);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        else if (null == dest)
        {
            try
            {
                // A zero or negative delay waits without limit, but one wakeup or interrupt ends
                // it; "" is returned if no destination arrived.
                wait();
            }
            catch (InterruptedException e1)
            {
            }
        }

// if signalled, ensure we only return the destination once
        if (null != dest)
            release();

        // An empty string tells the caller nobody picked the object up in time.
        if (null == dest)
            return ("");

        return (dest);
    }

    /**
     * Pick up the parked object.
     * @param dest The string representing the caller's destination.
     */
    public synchronized void pickup(final String dest)
    {
        this.dest = dest;
        notify();
    }

    /**
     * Release the object from the cache
     *
     */
    public void release()
    {
        synchronized (CRSPark.class)
        {
            lot.remove(num);
        }
    }

    /**
     * Load and return the class with the given name.
     *
     * @param name Name of the class to be loaded.
     *
     * @return The resolved Class object.
     *
     * @exception NoClassDefFoundError Should not be thrown as we use the
     * same name for input as we do the resultant Class.
     */
    static Class loadClass(final String name)
    {
        try
        {
            return (Class.forName(name));
        }
        catch (ClassNotFoundException e)
        {
            // Converted to an unchecked error so callers need not declare ClassNotFoundException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
