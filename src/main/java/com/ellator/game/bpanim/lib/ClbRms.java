package com.ellator.game.bpanim.lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import com.ellator.game.bpanim.Applet;

/**
 * Sequential typed record files in the app's own storage (Applet.mainApp.getFilesDir()).
 * One record is open at a time:
 *   OpenWrite(name) .. write*() .. Close()   writes the file when closed
 *   OpenRead(name)  .. read*()  .. Close()   reads past the end give 0 and make Close() false
 * Its callers, Applet.SaveFile and LoadFile, run one at a time.
 */
public class ClbRms
{
	static String fileName;
	static ByteArrayOutputStream outBytes;
	static DataOutputStream out;
	static DataInputStream in;
	static boolean bError;

	static File GetFile(String name)
	{
		return new File(Applet.mainApp.getFilesDir(), name);
	}

	public static void OpenWrite(String name)
	{
		fileName = name;
		bError = false;
		outBytes = new ByteArrayOutputStream();
		out = new DataOutputStream(outBytes);
		in = null;
	}

	/** false (and nothing open) when the file does not exist or cannot be read */
	public static boolean OpenRead(String name)
	{
		try {
			in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(GetFile(name).toPath())));
		} catch(IOException e) {
			return false;
		}
		fileName = name;
		bError = false;
		out = null;
		return true;
	}

	/** Ends the open record (writing its file); false if a read or write failed. */
	public static boolean Close()
	{
		try {
			if(out != null)
			{
				try(FileOutputStream fo = new FileOutputStream(GetFile(fileName))) {
					fo.write(outBytes.toByteArray());
				} catch(IOException e) {
					bError = true;
				}
			}
			return !bError;
		} finally {
			out = null;
			outBytes = null;
			in = null;
		}
	}

	public static boolean Delete(String name)
	{
		return GetFile(name).delete();
	}

	// ---- write ----
	public static void writeByte(int v)		{ try { out.writeByte(v); } catch(Exception e) { bError = true; } }
	public static void writeShort(int v)	{ try { out.writeShort(v); } catch(Exception e) { bError = true; } }
	public static void writeInt(int v)		{ try { out.writeInt(v); } catch(Exception e) { bError = true; } }
	public static void writeLong(long v)	{ try { out.writeLong(v); } catch(Exception e) { bError = true; } }

	public static void writeByteArray(byte[] a, int off, int len)	{ for(int i = 0; i < len; i++) writeByte(a[off + i]); }
	public static void writeShortArray(short[] a, int off, int len)	{ for(int i = 0; i < len; i++) writeShort(a[off + i]); }
	public static void writeIntArray(int[] a, int off, int len)		{ for(int i = 0; i < len; i++) writeInt(a[off + i]); }
	public static void writeLongArray(long[] a, int off, int len)	{ for(int i = 0; i < len; i++) writeLong(a[off + i]); }

	// ---- read ----
	public static int readByte()	{ try { return in.readByte(); } catch(Exception e) { bError = true; return 0; } }
	public static int readShort()	{ try { return in.readShort(); } catch(Exception e) { bError = true; return 0; } }
	public static int readInt()		{ try { return in.readInt(); } catch(Exception e) { bError = true; return 0; } }
	public static long readLong()	{ try { return in.readLong(); } catch(Exception e) { bError = true; return 0; } }

	public static void readByteArray(byte[] a, int off, int len)	{ for(int i = 0; i < len; i++) a[off + i] = (byte)readByte(); }
	public static void readShortArray(short[] a, int off, int len)	{ for(int i = 0; i < len; i++) a[off + i] = (short)readShort(); }
	public static void readIntArray(int[] a, int off, int len)		{ for(int i = 0; i < len; i++) a[off + i] = readInt(); }
	public static void readLongArray(long[] a, int off, int len)	{ for(int i = 0; i < len; i++) a[off + i] = readLong(); }
}
