/*
 * Packs the app's manifest and assets into a zip laid out like an APK, so Robolectric can load
 * them, and converts the text manifest into Android's binary XML chunk format along the way. Apk()
 * writes the zip and caches its path. BinaryXml puts the android attribute names into the string
 * pool first, then writes the namespace and element chunks into a body buffer. Only after that
 * does it emit the file header, string pool and resource map ahead of the body, because the pool
 * is complete only once every element has been walked.
 */
package com.ellator.game.bpanim;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.internal.ManifestFactory;
import org.robolectric.internal.ManifestIdentifier;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Robolectric runner that runs the app as packaged: Robolectric 4.18 takes the app's package,
 * manifest and assets only from an APK (android_resource_apk), and this Maven build has no aapt
 * to make one. So the runner packs src/main/AndroidManifest.xml (compiled to Android's binary XML)
 * and src/main/assets/** into target/app.ap_ once per JVM and hands that to Robolectric.
 * Paths are relative to the module folder (surefire's working directory).
 */
public class AppRunner extends RobolectricTestRunner
{
	static final String MANIFEST = "src/main/AndroidManifest.xml";
	static final String ASSETS = "src/main/assets";
	static Path apk;

	public AppRunner(Class<?> testClass) throws InitializationError
	{
		super(testClass);
		// no run reaches the real game server: without a stand-in, requests go to a closed local port
		if(System.getProperty("bpanim.server") == null)
			System.setProperty("bpanim.server", "http://127.0.0.1:1");
	}

	@Override
	protected ManifestFactory getManifestFactory(Config config)
	{
		// The factory ignores its config, so every test class gets the same manifest path, no res
		// or assets folders, no libraries, and the zip from Apk().
		return c -> new ManifestIdentifier(null, Paths.get(MANIFEST), null, null, Collections.emptyList(), Apk());
	}

	/**
	 * Synchronized so that concurrent first calls build the zip only once. The path is cached only
	 * after the zip has been written in full, so a failed build throws and the next call tries
	 * again.
	 */
	static synchronized Path Apk()
	{
		if( apk != null)
			return apk;
		try{
			Path out = Paths.get("target/app.ap_");
			Files.createDirectories(out.getParent());
			// Files.walk holds directory handles until its stream is closed, so it is closed along
			// with the zip. With no assets folder, only the manifest entry is written.
			try( ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out.toFile()));
					Stream<Path> files = Files.exists(Paths.get(ASSETS)) ? Files.walk(Paths.get(ASSETS)) : Stream.empty()){
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				zip.write(BinaryXml(new File(MANIFEST)));
				// Sorted so the entries come in the same order on every run; the cast lets
				// for-each iterate over the stream.
				for( Path f : (Iterable<Path>)files.filter(Files::isRegularFile).sorted()::iterator){
					// Entry names always use '/', whatever the platform's file separator is.
					zip.putNextEntry(new ZipEntry("assets/" + Paths.get(ASSETS).relativize(f).toString().replace(File.separatorChar, '/')));
					zip.write(Files.readAllBytes(f));
				}
			}
			return apk = out;
		}catch( Exception e){
			throw new RuntimeException(e);
		}
	}

	// ---- text XML -> Android binary XML (the chunk format aapt writes) ----
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	/**
	 * Shared with the helpers below and reset by each BinaryXml call. For each index i below
	 * resIds.size(), resIds[i] is the attribute id of pool string i, which is the pairing the
	 * resource map chunk encodes.
	 */
	static List<String> pool;
	static List<Integer> resIds;

	static byte[] BinaryXml(File xml) throws Exception
	{
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element root = f.newDocumentBuilder().parse(xml).getDocumentElement();
		pool = new ArrayList<>();
		resIds = new ArrayList<>();
		CollectAttrNames(root);		// android: attribute names first: their ids form the resource map
		// The body is written before the pool because writing it still adds strings. It must fit
		// in 1 MiB, or the put calls overflow the buffer.
		ByteBuffer body = Buf(1 << 20);
		Chunk(body, 0x0100, 24).putInt(Str("android")).putInt(Str(ANDROID_NS));
		WriteElement(body, root);
		Chunk(body, 0x0101, 24).putInt(Str("android")).putInt(Str(ANDROID_NS));

		ByteArrayOutputStream strings = new ByteArrayOutputStream();
		ByteBuffer offsets = Buf(4 * pool.size());
		for( String s : pool){
			offsets.putInt(strings.size());
			// UTF-16 layout: a 16-bit length, the chars, then a 16-bit zero; "android" (7 chars)
			// takes 4 + 14 = 18 bytes.
			ByteBuffer b = Buf(4 + 2 * s.length());
			b.putShort((short)s.length());
			for( char ch : s.toCharArray())
				b.putChar(ch);
			b.putShort((short)0);
			strings.write(b.array());
		}
		// Pads the string data to a 4-byte boundary, so a pool holding only "android" grows from
		// 18 to 20 bytes.
		while( strings.size() % 4 != 0)
			strings.write(0);
		// A 28-byte header, one offset per string, then the string data, which starts at 28 + 4 *
		// count. The zero flags mean UTF-16, unsorted, with no styles.
		int poolSize = 28 + 4 * pool.size() + strings.size();
		int mapSize = 8 + 4 * resIds.size();
		ByteBuffer out = Buf(8 + poolSize + mapSize + body.position());
		out.putShort((short)0x0003).putShort((short)8).putInt(out.capacity());
		out.putShort((short)0x0001).putShort((short)28).putInt(poolSize).putInt(pool.size()).putInt(0).putInt(0)
			.putInt(28 + 4 * pool.size()).putInt(0).put(offsets.array()).put(strings.toByteArray());
		out.putShort((short)0x0180).putShort((short)8).putInt(mapSize);
		for( int id : resIds)
			out.putInt(id);
		out.put(body.array(), 0, body.position());
		return out.array();
	}

	static ByteBuffer Buf(int n)
	{
		return ByteBuffer.allocate(n).order(ByteOrder.LITTLE_ENDIAN);
	}

	static ByteBuffer Chunk(ByteBuffer b, int type, int size)
	{
		// Every chunk shares this 16-byte header: type, header size, chunk size, line number 1 and
		// no comment (-1).
		return b.putShort((short)type).putShort((short)16).putInt(size).putInt(1).putInt(-1);
	}

	static int Str(String s)
	{
		// A duplicate gets its existing index, so each string is pooled only once.
		if( !pool.contains(s))
			pool.add(s);
		return pool.indexOf(s);
	}

	static void CollectAttrNames(Element e)
	{
		NamedNodeMap attrs = e.getAttributes();
		for( int i = 0; i < attrs.getLength(); i++){
			Attr a = (Attr)attrs.item(i);
			// Names already pooled are skipped, which keeps pool and resIds the same length with
			// aligned indices.
			if( ANDROID_NS.equals(a.getNamespaceURI()) && !pool.contains(a.getLocalName())){
				pool.add(a.getLocalName());
				resIds.add(RId("attr", a.getLocalName()));
			}
		}
		for( Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if( n instanceof Element)
				CollectAttrNames((Element)n);
	}

	static int RId(String type, String name)
	{
		try{
			// The name is looked up as a field of the platform R class, with dots turned into
			// underscores. An unknown name throws with android:type/name in the message.
			return Class.forName("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
		}catch( ReflectiveOperationException ex){
			throw new IllegalArgumentException("android:" + type + "/" + name, ex);
		}
	}

	static void WriteElement(ByteBuffer b, Element e)
	{
		List<Attr> attrs = new ArrayList<>();
		for( int i = 0; i < e.getAttributes().getLength(); i++)
			if( !"http://www.w3.org/2000/xmlns/".equals(e.getAttributes().item(i).getNamespaceURI()))
				attrs.add((Attr)e.getAttributes().item(i));
		// attributes in resource id order, as the framework's attribute lookup expects
		attrs.sort((x, y) -> Long.compare(AttrOrder(x), AttrOrder(y)));
		// 36 bytes: the header, namespace and name indices, attribute start and size (20 each),
		// the count, then zero id, class and style indices; each attribute adds 20 bytes.
		Chunk(b, 0x0102, 36 + 20 * attrs.size()).putInt(-1).putInt(Str(e.getLocalName()))
			.putShort((short)20).putShort((short)20).putShort((short)attrs.size())
			.putShort((short)0).putShort((short)0).putShort((short)0);
		for( Attr a : attrs){
			boolean android = ANDROID_NS.equals(a.getNamespaceURI());
			String v = a.getValue();
			int type = 0x03, data, raw = -1;	// string, unless it reads as a reference, boolean or number
			if( v.startsWith("@android:")){
				type = 0x01;
				// Skips the nine characters of "@android:", so @android:style/X gives type style
				// and name X.
				data = RId(v.substring(9, v.indexOf('/')), v.substring(v.indexOf('/') + 1));
			}else if( v.equals("true") || v.equals("false")){
				type = 0x12;
				data = v.equals("true") ? -1 : 0;
			}else if( v.matches("-?\\d+")){
				type = 0x10;
				// A number outside the int range makes parseInt throw.
				data = Integer.parseInt(v);
			}else if( android && a.getLocalName().equals("screenOrientation")){
				type = 0x10;
				data = v.equals("portrait") ? 1 : 0;
			}else{
				data = raw = Str(v);
			}
			b.putInt(android ? Str(ANDROID_NS) : -1).putInt(Str(a.getLocalName())).putInt(raw)
				.putShort((short)8).put((byte)0).put((byte)type).putInt(data);
		}
		for( Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
			if( n instanceof Element)
				WriteElement(b, (Element)n);
		Chunk(b, 0x0103, 24).putInt(-1).putInt(Str(e.getLocalName()));
	}

	static long AttrOrder(Attr a)
	{
		// Android attributes sort by their id read as unsigned. 1L << 32 is above every such id,
		// so all other attributes come after them in document order, since the sort is stable.
		return ANDROID_NS.equals(a.getNamespaceURI()) ? RId("attr", a.getLocalName()) & 0xffffffffL : 1L << 32;
	}
}
