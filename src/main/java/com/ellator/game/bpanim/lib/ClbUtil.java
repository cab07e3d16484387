package com.ellator.game.bpanim.lib;

import java.util.Calendar;
import java.util.Random;

/**
 * Utilities: the value cipher, random numbers, array helpers, time and paths.
 *
 * The cipher keeps values in memory (and in the record files) XOR-ed with the key
 * Applet.testValue, spread over the width of the type; packing twice with the same key gives the
 * value back, so Pack and GetUnpack are an inverse pair as long as the key stays the same.
 */
public class ClbUtil
{
	static Random rand = new Random();

	// ---- value cipher ----
	static long KeyLong(int key)				{ return ((long)key << 32) | (key & 0xffffffffL); }

	public static byte PackValueCipher(int key, byte v)				{ return (byte)(v ^ key); }
	public static short PackValueCipher(int key, short v)			{ return (short)(v ^ key); }
	public static int PackValueCipher(int key, int v)				{ return v ^ key; }
	public static long PackValueCipher(int key, long v)				{ return v ^ KeyLong(key); }
	public static byte GetUnpackValueCipher(int key, byte v)		{ return (byte)(v ^ key); }
	public static short GetUnpackValueCipher(int key, short v)		{ return (short)(v ^ key); }
	public static int GetUnpackValueCipher(int key, int v)			{ return v ^ key; }
	public static long GetUnpackValueCipher(int key, long v)		{ return v ^ KeyLong(key); }

	public static byte GetUnpackCipherByArrayIndex(int key, byte[] a, int i)			{ return GetUnpackValueCipher(key, a[i]); }
	public static short GetUnpackCipherByShortArrayIndex(int key, short[] a, int i)		{ return GetUnpackValueCipher(key, a[i]); }
	public static int GetUnpackCipherByIntArrayIndex(int key, int[] a, int i)			{ return GetUnpackValueCipher(key, a[i]); }
	public static long GetUnpackCipherByLongArrayIndex(int key, long[] a, int i)		{ return GetUnpackValueCipher(key, a[i]); }
	public static void SetPackCipherByArrayIndex(int key, byte[] a, int i, int v)		{ a[i] = PackValueCipher(key, (byte)v); }
	public static void SetPackCipherByShortArrayIndex(int key, short[] a, int i, int v)	{ a[i] = PackValueCipher(key, (short)v); }
	public static void SetPackCipherByIntArrayIndex(int key, int[] a, int i, int v)		{ a[i] = PackValueCipher(key, v); }
	public static void SetPackCipherByLongArrayIndex(int key, long[] a, int i, long v)	{ a[i] = PackValueCipher(key, v); }

	/** Fills len slots from start with the packed form of v. */
	public static void PackCipherArrayMemset(int key, byte[] a, int v, int start, int len)		{ memset(a, PackValueCipher(key, (byte)v), start, len); }
	public static void PackCipherShortArrayMemset(int key, short[] a, int v, int start, int len)	{ java.util.Arrays.fill(a, start, start + len, PackValueCipher(key, (short)v)); }
	public static void PackCipherIntArrayMemset(int key, int[] a, int v, int start, int len)		{ memset(a, PackValueCipher(key, v), start, len); }
	public static void PackCipherLongArrayMemset(int key, long[] a, long v, int start, int len)	{ memset(a, PackValueCipher(key, v), start, len); }

	// ---- random ----
	/** 0 .. n-1 (0 when n <= 0) */
	public static int Rand(int n)
	{
		return n <= 0 ? 0 : rand.nextInt(n);
	}

	/** a .. b inclusive */
	public static int Rand_2(int a, int b)
	{
		return a + Rand(b - a + 1);
	}

	/** Fills a[start..start+cnt) with 0..cnt-1, then shuffles it. */
	public static void MixArray_Byte(byte[] a, int start, int cnt)
	{
		for(int i = 0; i < cnt; i++)
			a[start + i] = (byte)i;
		MixArray_Byte_NoInit(a, start, cnt, 1);
	}

	/** Shuffles a[start..start+cnt) in place, times passes. */
	public static void MixArray_Byte_NoInit(byte[] a, int start, int cnt, int times)
	{
		for(int t = 0; t < times; t++)
			for(int i = cnt - 1; i > 0; i--)
			{
				int j = Rand(i + 1);
				byte b = a[start + i];
				a[start + i] = a[start + j];
				a[start + j] = b;
			}
	}

	// ---- arrays: memset(array, value, start, len), memcpy(src, srcPos, dst, dstPos, len) ----
	public static void memset(byte[] a, byte v, int start, int len)		{ java.util.Arrays.fill(a, start, start + len, v); }
	public static void memset(int[] a, int v, int start, int len)		{ java.util.Arrays.fill(a, start, start + len, v); }
	public static void memset(long[] a, long v, int start, int len)		{ java.util.Arrays.fill(a, start, start + len, v); }

	public static void memcpy(byte[] src, int so, byte[] dst, int d, int len)	{ System.arraycopy(src, so, dst, d, len); }
	public static void memcpy(int[] src, int so, int[] dst, int d, int len)		{ System.arraycopy(src, so, dst, d, len); }
	public static void memcpy(long[] src, int so, long[] dst, int d, int len)	{ System.arraycopy(src, so, dst, d, len); }

	/** Sorts v[start..start+cnt) ascending (stable) and permutes idx the same way. */
	public static void SimpleSortFSAndIndex(int[] v, int[] idx, int start, int cnt)
	{
		for(int i = start + 1; i < start + cnt; i++)
		{
			int tv = v[i], ti = idx[i], j = i - 1;
			for(; j >= start && v[j] > tv; j--)
			{
				v[j + 1] = v[j];
				idx[j + 1] = idx[j];
			}
			v[j + 1] = tv;
			idx[j + 1] = ti;
		}
	}

	/** number of decimal digits of v (1 for 0) */
	public static int NumberCount(long v)
	{
		return Long.toString(Math.abs(v)).length();
	}

	public static int Distance2D(int x1, int y1, int x2, int y2)
	{
		return ClbMath.Distance2D(x1, y1, x2, y2);
	}

	/** Is (px,py) inside the w x h rectangle placed at (x,y) with anchors (0 left/top, 1 centre, 2 right/bottom)? */
	public static boolean CollisionRectPoint(int x, int y, int w, int h, int px, int py, int ax, int ay)
	{
		x -= (w * ax) >> 1;
		y -= (h * ay) >> 1;
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	// ---- time ----
	public static long CurrentTimeMs()
	{
		return System.currentTimeMillis();
	}

	/** 0 year, 1 month (1..12), 2 day of month, 3 hour (0..23), 4 minute */
	public static int GetCurrentDayTime(int kind)
	{
		Calendar c = Calendar.getInstance();
		switch(kind)
		{
		case 0:		return c.get(Calendar.YEAR);
		case 1:		return c.get(Calendar.MONTH) + 1;
		case 2:		return c.get(Calendar.DAY_OF_MONTH);
		case 3:		return c.get(Calendar.HOUR_OF_DAY);
		default:	return c.get(Calendar.MINUTE);
		}
	}

	public static void SystemGC()
	{
		System.gc();
	}

	// ---- paths (asset paths, as ClbLoader opens them) ----
	public static String DirectoryCombine(String dir, String name)
	{
		return dir + "/" + name;
	}

	public static String DirectoryCombine_FullPath(String path)
	{
		return path;
	}
}
