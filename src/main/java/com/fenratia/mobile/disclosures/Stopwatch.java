package com.fenratia.mobile.disclosures;

public class Stopwatch
{
	private long startTime = 0L;

	private String label = "";

	/**
	 * Creates a new Stopwatch instance.
	 * @param aLabel Label used to identify this Stopwatch.
	 */
	public Stopwatch(String aLabel)
	{
		super();
		label = aLabel;
	}

	/**
	 * Creates a new Stopwatch instance.
	 */
	public Stopwatch() 
	{
		this("");
	}

	/**
	 * Start the stopwatch.
	 * @return The current Stopwatch instance.
	 */
	public Stopwatch start()
	{
		// Uses wall-clock time, so a clock change between start and reading skews the result.
		startTime  = System.currentTimeMillis();
		return this;
	}
	
	/**
	 * Stop the stopwatch. Currently has no effect.
	 */
	public void stop() {
	}

	/**
	 * Obtain the number of ms elapsed since start()
	 * @return Number of milliseconds elapsed.
	 */
	public long getElapsed() 
	{
		long elapsed = 0L;
		// Zero means start() was never called, and the result is then 0 rather than time since the
		// epoch.
		if (startTime != 0L) 
		{
			elapsed = System.currentTimeMillis() - startTime;
		}
		
		return elapsed;
	}
	
	@Override
	public String toString()
	{
		return label + " elapsed: " + getElapsed() + "ms";
	}
}
