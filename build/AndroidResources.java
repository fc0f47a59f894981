// Build step run by exec-maven-plugin as `java build/AndroidResources.java key=value ...`
// (JDK single-file source launcher, no compilation step needed).
//
// 1. copies the res/ of every unpacked AAR into work/aar-res/<aar>/, rewriting the few AAPT2-only
//    constructs that Debian's aapt v1 (Android 10) rejects: <macro> (expanded), <id name=>,
//    formats on android: attrs inside declare-styleable, duplicate styleable attrs, inline
//    <aapt:attr> XML (extracted to its own file, as AAPT2 does);
// 2. finds @android:/?android:/android: references that framework-res.apk (API 29) lacks and
//    compiles a tiny "android" package (aapt -x) declaring them with their real ids, read from
//    android.R$<type> in the android-all jar, so that compiled ids match the runtime framework;
// 3. runs aapt package: app res first (res/navigation compiled as res/xml, R.navigation added
//    back), then AAR res (overlays), -J for the app R, a resources apk (-F) for Robolectric, R.txt;
// 4. writes R.java for every AAR package with only that library's symbols (from its R.txt),
//    valued from the app's final R.txt;
// 5. writes com/android/tools/test_config.properties for Robolectric (binary resources);
// 6. extracts every AAR's classes.jar and libs/*.jar into the classes dir.
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * main turns key=value arguments into the static map a, which every helper reads through path(),
 * and returns early when the input fingerprint matches the stored stamp. Otherwise it wipes work
 * and gen, unpacks AARs in priority order, and rewrites the app res and then each AAR res into new
 * directories. Those directories go, in that order, to frameworkStub and then to a single aapt
 * package call. The R.txt from that call is the one source of values for the patched app R and for
 * every library R. The stamp is written last, so a run that fails after wiping work leaves no
 * stamp and the next run starts over.
 */
public class AndroidResources {
  /**
   * Namespace of aapt:attr elements; a file containing it is sent through inline extraction.
   */
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  /**
   * Namespace URI of xmlns declarations, used to copy prefix bindings onto extracted inline XML.
   */
  static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
  // Format of framework attrs newer than API 29 that AndroidX resources use (default: none = any).
  static final Map<String, String> NEW_ATTR_FORMATS = Map.of("lStar", "float");

  /**
   * Argument map filled once by main and read through path(); a key given twice keeps its later
   * value.
   */
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so a value may itself contain '='; an argument with no '=' makes
    // substring throw.
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = path("work"), gen = path("gen"), appRes = path("res");
    Path manifest = path("manifest"), framework = path("framework"), androidAll = path("androidAll");
    Path testConfig = path("testConfig"), classesOut = path("classes");
    // Assets count only when the key is given and names an existing directory; otherwise null,
    // which skips -A, the merged-assets property and that fingerprint input.
    Path assets = a.containsKey("assets") && Files.isDirectory(path("assets")) ? path("assets") : null;
    String aapt = a.getOrDefault("aapt", "aapt");
    // An empty or missing priority splits to a single empty entry, which rank ignores.
    List<String> priority = Arrays.asList(a.getOrDefault("priority", "").split("[,\\s]+"));

    List<Path> aarFiles = listFiles(path("aars")).stream().filter(f -> f.toString().endsWith(".aar")).collect(Collectors.toList());
    // testAars is optional; without it no test AAR is fingerprinted, unpacked or extracted.
    List<Path> testAarFiles = path("testAars") == null ? List.of() : listFiles(path("testAars")).stream()
        .filter(f -> f.toString().endsWith(".aar")).collect(Collectors.toList());
    List<Path> inputs = new ArrayList<>(aarFiles);
    inputs.addAll(testAarFiles);
    // The stamp also covers test AARs and the raw argument string, so changing any argument forces
    // a rebuild.
    String stamp = fingerprint(inputs, appRes, manifest, assets, path("self"), String.join(" ", args));
    Path stampFile = work.resolve("stamp");
    // Both outputs must still exist besides a matching stamp, so deleting either one forces a
    // rebuild even with unchanged inputs.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
        && Files.exists(testConfig) && Files.exists(work.resolve("resources.ap_"))) {
      System.out.println("[android-resources] up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // Clearing both trees keeps files from an earlier AAR set out of the aapt inputs and the
    // generated sources.
    deleteTree(work); deleteTree(gen);
    Files.createDirectories(work); Files.createDirectories(gen);
    List<Path> aarDirs = new ArrayList<>();
    for (Path f : aarFiles) {
      Path d = work.resolve("aars").resolve(f.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(f, d);
      aarDirs.add(d);
    }
    // Listed prefixes come first in list order and the rest after, with ties broken by name;
    // resDirs follows this order, which fixes the -S order given to aapt. Example: priority
    // "appcompat,core" ranks appcompat-1.6.1 as 0, core-1.9.0 as 1 and activity-1.8.0 as 2.
    aarDirs.sort(Comparator.comparingInt((Path p) -> rank(priority, p.getFileName().toString()))
        .thenComparing(p -> p.getFileName().toString()));

    String appPackage = manifestPackage(manifest);
    // --- 1. AAR resources, rewritten for aapt v1
    Map<String, String> macros = new HashMap<>();
    // Non-greedy with DOTALL, so a macro body may span lines and each match stops at its own
    // </macro>.
    Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    // Macros from every AAR share one map; a name defined twice keeps the body from the AAR that
    // sorts last.
    for (Path d : aarDirs) for (Path f : valuesFiles(d.resolve("res"))) {
      Matcher m = macroP.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    List<Path> resDirs = new ArrayList<>();
    // App res: aapt v1 predates the "navigation" resource type, so res/navigation/*.xml is compiled
    // as res/xml/*.xml (@navigation/x -> @xml/x) and R.navigation is added back to R.java below.
    Set<String> navigation = new TreeSet<>();
    Path appResOut = work.resolve("app-res");
    for (Path f : listFiles(appRes)) {
      Path rel = appRes.relativize(f);
      String dir = rel.getName(0).toString(), file = rel.getFileName().toString();
      if (dir.equals("navigation") || dir.startsWith("navigation-")) {
        // The qualifier is kept: navigation-night becomes xml-night.
        dir = "xml" + dir.substring("navigation".length());
        navigation.add(file.replaceFirst("\\.xml$", ""));
        // Both files would map to the same output path, so the build stops before one can
        // overwrite the other.
        if (Files.exists(appRes.resolve(dir).resolve(file))) throw new IllegalStateException("res/" + dir + "/" + file + " clashes with res/navigation/" + file);
      }
      Path target = appResOut.resolve(dir).resolve(file);
      Files.createDirectories(target.getParent());
      if (file.endsWith(".xml")) {
        String xml = Files.readString(f).replace("@navigation/", "@xml/");
        // Only references that open an attribute value, right after a quote, are rewritten; values
        // directories skip this rewrite.
        if (!dir.startsWith("values")) xml = xml.replace("\"@id/", "\"@+id/");  // aapt v1: no forward @id/ references
        Files.writeString(target, xml);
      }
      else Files.copy(f, target);
    }
    // app-res exists only if res held files, and it enters resDirs ahead of every AAR directory.
    if (Files.isDirectory(appResOut)) resDirs.add(appResOut);
    Map<Path, String> aarPackage = new LinkedHashMap<>();
    for (Path d : aarDirs) {
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      // The package is recorded even for AARs without resources, so step 4 still writes their R
      // from their R.txt.
      aarPackage.put(d, pkg);
      Path res = d.resolve("res");
      if (!Files.isDirectory(res) || listFiles(res).isEmpty()) continue;
      Path out = work.resolve("aar-res").resolve(d.getFileName());
      for (Path f : listFiles(res)) {
        Path rel = res.relativize(f);
        // Only files exactly one directory below res are copied; anything deeper is skipped.
        if (rel.getNameCount() != 2) continue;
        Path target = out.resolve(rel.toString());
        Files.createDirectories(target.getParent());
        // Non-XML files such as images are copied byte for byte.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, target); continue; }
        String xml = Files.readString(f);
        String dir = rel.getName(0).toString();
        // Values files get fixValues and other XML gets the @+id rewrite; both then get macro
        // expansion.
        if (dir.equals("values") || dir.startsWith("values-")) xml = fixValues(xml, macroP);
        else xml = xml.replace("\"@id/", "\"@+id/");  // aapt v1: no forward @id/ references in a file
        xml = expandMacros(xml, macros);
        // Extraction runs only when the aapt namespace appears, and it writes extra sibling files
        // next to target.
        if (xml.contains(AAPT_NS)) xml = extractInlineXml(xml, target);
        Files.writeString(target, xml);
      }
      resDirs.add(out);
    }
    // --- 2. framework (API 29) stub for newer framework symbols
    // The stub goes FIRST: aapt's ResTable sizes a package group's bag (attr/style) lookups by the
    // first package's typeSpec entryCount, so the stub (ids up to API 35) must come before API 29.
    List<String> includes = new ArrayList<>();
    // The scan runs over the rewritten directories, so it sees exactly the references handed to
    // aapt.
    Path stub = frameworkStub(resDirs, framework, androidAll, work, aapt);
    // With no missing symbols the stub is null and only framework-res is included.
    if (stub != null) { includes.add("-I"); includes.add(stub.toString()); }
    includes.add("-I"); includes.add(framework.toString());
    // --- 3. aapt package
    Path apk = work.resolve("resources.ap_");
    // aapt v1 (API 29) knows no foregroundServiceType flag newer than API 29 (specialUse): it gets a copy
    // without that attribute; Robolectric reads the real manifest (android_merged_manifest below).
    Path aaptManifest = work.resolve("AndroidManifest.xml");
    // Removes the attribute and its value wherever it appears; the rest of the manifest is kept as
    // is.
    Files.writeString(aaptManifest, Files.readString(manifest).replaceAll("android:foregroundServiceType=\"[^\"]*\"", ""));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", aaptManifest.toString()));
    cmd.addAll(includes);
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
    // --output-text-symbols writes R.txt into work, which is read right below.
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", work.toString()));
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    run(cmd);
    // Keys look like "int attr colorPrimary"; values are the id text, or the brace list for int[]
    // styleables.
    Map<String, String> finalR = readRTxt(work.resolve("R.txt"));
    if (!navigation.isEmpty()) {
      // aapt -J places R.java under the package path, e.g. com/example/app/R.java for
      // com.example.app.
      Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      // Navigation files were compiled as xml, so each id comes from the "int xml <name>" entry.
      for (String n : navigation) nav.append("        public static final int ").append(n).append("=").append(finalR.get("int xml " + n)).append(";\n");
      nav.append("    }\n");
      String r = Files.readString(appR);
      // indexOf('{') searches from the class header and +1 steps past the brace, so the nested
      // class lands first inside R.
      int at = r.indexOf('{', r.indexOf("public final class R")) + 1;
      Files.writeString(appR, r.substring(0, at) + "\n" + nav + r.substring(at));
    }
    // --- 4. R.java for library packages (only their own symbols, final values from the app's R.txt)
    int libR = 0, missing = 0;
    Map<String, TreeSet<String>> symbolsByPackage = new TreeMap<>();
    for (Map.Entry<Path, String> e : aarPackage.entrySet()) {
      Path rtxt = e.getKey().resolve("R.txt");
      // AARs sharing the app package are skipped because aapt already generated that R, and so are
      // AARs without R.txt.
      if (e.getValue().equals(appPackage) || !Files.exists(rtxt)) continue;
      // Several AARs with one package merge into one set; TreeSet drops duplicate keys and sorts
      // them.
      symbolsByPackage.computeIfAbsent(e.getValue(), k -> new TreeSet<>()).addAll(readRTxt(rtxt).keySet());
    }
    for (Map.Entry<String, TreeSet<String>> e : symbolsByPackage.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String key : e.getValue()) {  // key = "int attr name" / "int[] styleable name"
        // p[0] is the Java type, p[1] the resource type used as the nested class name, p[2] the
        // field name.
        String[] p = key.split(" ");
        String value = finalR.get(key);
        // Symbols the final table lacks are counted and left out instead of getting a value.
        if (value == null) { missing++; continue; }
        // A styleable value is the R.txt brace list, which reads as an int[] initializer, e.g. "{
        // 0x7f010000, 0x7f010001 }".
        byType.computeIfAbsent(p[1], k -> new StringBuilder())
            .append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      byType.forEach((type, body) -> sb.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
      sb.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      libR++;
    }
    // --- 5. Robolectric build-system API file
    Properties props = new Properties();
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    // Points at the original manifest, not the aapt copy without foregroundServiceType.
    props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    if (assets != null) props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    Files.createDirectories(testConfig.getParent());
    try (Writer w = Files.newBufferedWriter(testConfig)) { props.store(w, "written by build/AndroidResources.java"); }
    // --- 6. AAR classes
    int classes = 0;
    // AARs are extracted in priority order into one directory, so a class in two jars ends up as
    // the later AAR's copy.
    if (classesOut != null) for (Path d : aarDirs) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs"))) jars.addAll(listFiles(d.resolve("libs")));
      // Only .jar files are extracted, and the count covers .class entries only.
      for (Path j : jars) if (j.toString().endsWith(".jar")) classes += unzip(j, classesOut);
    }
    // Test AARs are unpacked only here: their resources are never compiled and their classes go to
    // testClasses.
    if (path("testClasses") != null) for (Path f : testAarFiles) {
      Path d = work.resolve("test-aars").resolve(f.getFileName().toString().replaceFirst("\\.aar$", ""));
      unzip(f, d);
      if (Files.exists(d.resolve("classes.jar"))) classes += unzip(d.resolve("classes.jar"), path("testClasses"));
      // listFiles returns an empty list when libs is absent, so this needs no existence check.
      for (Path j : listFiles(d.resolve("libs"))) if (j.toString().endsWith(".jar")) classes += unzip(j, path("testClasses"));
    }
    Files.writeString(stampFile, stamp);
    System.out.printf("[android-resources] %d AARs, %d res dirs, R for %s + %d library packages (%d symbols not in final table), %d classes extracted, stub=%s, %d ms%n",
        aarDirs.size(), resDirs.size(), appPackage, libR, missing, classes, stub != null, System.currentTimeMillis() - t0);
  }

  /**
   * A missing key gives null; of the callers, only those for assets, testAars, testClasses,
   * classes and self check for that.
   */
  static Path path(String k) { String v = a.get(k); return v == null ? null : Paths.get(v); }

  /**
   * Returns the index of the first non-empty entry that, followed by '-', prefixes the directory
   * name; unmatched names get priority.size() and sort after every listed one.
   */
  static int rank(List<String> priority, String dirName) {
    for (int i = 0; i < priority.size(); i++)
      if (!priority.get(i).isEmpty() && dirName.startsWith(priority.get(i) + "-")) return i;
    return priority.size();
  }

  /**
   * Works on raw text: the first package="..." anywhere in the file wins, and a file without one
   * throws.
   */
  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  // ---------------------------------------------------------------- values rewriting
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
  /**
   * A dimen whose text ends in % becomes a typed item, e.g. <dimen name="w">30%</dimen> turns into
   * <item type="dimen" name="w">30%</item>.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>([^<]*%)</dimen>");
  /**
   * Matches a self-closing <attr/> or, non-greedily, an <attr> up to the first </attr>, so enum
   * and flag children stay with their attr.
   */
  static final Pattern ATTR_EL = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*?>.*?</attr>", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * The \b keeps it from matching inside longer attribute names; callers use the first name= in a
   * match.
   */
  static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

  static String fixValues(String xml, Pattern macroP) {
    // Definitions are dropped because main already collected them and expandMacros substitutes the
    // references afterwards.
    xml = macroP.matcher(xml).replaceAll("");
    // $1 keeps every attribute: <id name="a"/> or <id name="a"></id> both become <item type="id"
    // name="a"/>.
    xml = ID_TAG.matcher(xml).replaceAll("<item type=\"id\"$1/>");
    xml = FRACTION_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\"$1>$2</item>");  // <dimen>30%</dimen>
    xml = replace(ATTR_EL, xml, m -> {  // android: attrs can only be referenced, not (re)defined
      String el = m.group();
      Matcher n = NAME.matcher(el);
      // Unnamed or non-android attrs pass through unchanged; android ones lose their format and
      // any children.
      if (!n.find() || !n.group(1).startsWith("android:")) return el;
      return "<attr name=\"" + n.group(1) + "\"/>";
    });
    return replace(STYLEABLE, xml, m -> {
      // seen is fresh per declare-styleable, so one attr may still appear in different styleables;
      // within one, the first occurrence stays and later ones become empty text.
      Set<String> seen = new HashSet<>();
      String body = replace(ATTR_EL, m.group(2), am -> {
        Matcher n = NAME.matcher(am.group());
        return n.find() && !seen.add(n.group(1)) ? "" : am.group();
      });
      return m.group(1) + body + m.group(3);
    });
  }

  static String expandMacros(String xml, Map<String, String> macros) {
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    // Up to ten passes, each replacing every @macro/name with its body; later passes resolve
    // bodies that name other macros, and references left after ten passes stay as text. An unknown
    // name throws.
    for (int i = 0; i < 10 && xml.contains("@macro/"); i++)
      xml = replace(ref, xml, m -> {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group());
        return v;
      });
    return xml;
  }

  /**
   * Callback giving the replacement text for one match.
   */
  interface Fn { String apply(Matcher m); }

  /**
   * quoteReplacement makes $ and \ in the returned text literal, so macro bodies and attr XML need
   * no escaping.
   */
  static String replace(Pattern p, String s, Fn f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- inline <aapt:attr>
  static String extractInlineXml(String xml, Path target) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Namespace awareness lets aapt:attr be found by URI whatever prefix the file binds to it.
    f.setNamespaceAware(true);
    DocumentBuilder b = f.newDocumentBuilder();
    Document doc = b.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    String base = target.getFileName().toString().replaceFirst("\\.xml$", "");
    // The resource type is the directory name before any qualifier: drawable-v24 gives drawable.
    String type = target.getParent().getFileName().toString().split("-")[0];
    int n = 0;
    while (true) {
      Element inner = null;
      // Re-queried on every pass because the previous pass removed an element from the tree.
      NodeList all = doc.getElementsByTagNameNS(AAPT_NS, "attr");
      for (int i = 0; i < all.getLength(); i++) {
        Element e = (Element) all.item(i);
        // An aapt:attr with no aapt:attr inside is taken, so nested ones are extracted innermost
        // first and the outer copy already holds the reference.
        if (e.getElementsByTagNameNS(AAPT_NS, "attr").getLength() == 0) { inner = e; break; }
      }
      if (inner == null) break;
      Element child = null;
      for (Node c = inner.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element) { child = (Element) c; break; }
      // Names run base__0, base__1 in extraction order, e.g. ic_arrow__0 for ic_arrow.xml.
      String resName = base + "__" + n++;
      Document nd = b.newDocument();
      Element copy = (Element) nd.importNode(child, true);
      nd.appendChild(copy);
      NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
      // Copies the root's namespace declarations except the aapt one, so prefixes such as android:
      // stay bound in the extracted subtree.
      for (int i = 0; i < rootAttrs.getLength(); i++) {
        Attr at = (Attr) rootAttrs.item(i);
        if (XMLNS_NS.equals(at.getNamespaceURI()) && !AAPT_NS.equals(at.getValue()))
          copy.setAttributeNS(XMLNS_NS, at.getName(), at.getValue());
      }
      // Written into the output directory, so frameworkStub's later scan covers the extracted file
      // too.
      Files.writeString(target.resolveSibling(resName + ".xml"), serialize(nd));
      Element parent = (Element) inner.getParentNode();
      String attrName = inner.getAttribute("name");
      // A prefixed name such as android:drawable resolves its prefix on the parent; an unprefixed
      // name sets a no-namespace attribute.
      String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      // The parent attribute now points at the extracted file, e.g. @drawable/ic_arrow__0.
      parent.setAttributeNS(prefix == null ? null : parent.lookupNamespaceURI(prefix), attrName, "@" + type + "/" + resName);
      parent.removeChild(inner);
    }
    return serialize(doc);
  }

  static String serialize(Document d) throws Exception {
    // An identity transform writes the whole document back out as UTF-8 text.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  // ---------------------------------------------------------------- framework stub
  static final Pattern FW_REF = Pattern.compile("@\\+?android:([a-z-]+)/([A-Za-z0-9_.]+)");
  /**
   * Matches ?android:attr/x and the short form ?android:x; both record attr/x.
   */
  static final Pattern FW_ATTR_REF = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_.]+)");
  /**
   * Attribute names written with the android: prefix, e.g. android:layout_width=, count as attr
   * uses.
   */
  static final Pattern FW_XML_ATTR = Pattern.compile("[\\s\"]android:([A-Za-z0-9_]+)\\s*=");
  /**
   * name="android:..." in values files, such as style items and styleable attrs.
   */
  static final Pattern FW_NAME_ATTR = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");

  static Path frameworkStub(List<Path> resDirs, Path framework, Path androidAll, Path work, String aapt) throws Exception {
    // Keys are type/name, e.g. attr/lStar or style/Theme.Material; TreeSet sorting keeps the stub
    // output stable.
    TreeSet<String> used = new TreeSet<>();
    for (Path r : resDirs) for (Path f : listFiles(r)) {
      if (!f.toString().endsWith(".xml")) continue;
      String s = Files.readString(f);
      Matcher m = FW_REF.matcher(s);
      while (m.find()) used.add(m.group(1) + "/" + m.group(2));
      m = FW_ATTR_REF.matcher(s);
      while (m.find()) used.add("attr/" + m.group(1));
      m = FW_XML_ATTR.matcher(s);
      while (m.find()) used.add("attr/" + m.group(1));
      m = FW_NAME_ATTR.matcher(s);
      while (m.find()) used.add("attr/" + m.group(1));
    }
    Set<String> have = new HashSet<>();
    // aapt's stderr is discarded; only spec lines on stdout list what framework-res defines.
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z-]+)/([A-Za-z0-9_.]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) have.add(m.group(1) + "/" + m.group(2)); }
    }
    // An empty set also counts as failure, so a dump that printed no spec lines cannot make every
    // reference look missing.
    if (p.waitFor() != 0 || have.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
    List<String> missing = used.stream().filter(x -> !have.contains(x)).collect(Collectors.toList());
    if (missing.isEmpty()) return null;
    StringBuilder defs = new StringBuilder(), pub = new StringBuilder();
    List<String> unknown = new ArrayList<>();
    // A null parent means android.R is loaded from the android-all jar alone, not from the build's
    // classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String x : missing) {
        String type = x.substring(0, x.indexOf('/')), name = x.substring(x.indexOf('/') + 1);
        int id;
        try {
          // Field names use underscores where resource names use dots: style Theme.Material is
          // field Theme_Material.
          id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) { unknown.add(x); continue; }
        // Values are placeholders; the <public> line below pins each id.
        switch (type) {
          case "attr": {
            String fmt = NEW_ATTR_FORMATS.get(name);
            defs.append("<attr name=\"").append(name).append('"').append(fmt == null ? "" : " format=\"" + fmt + "\"").append("/>\n");
            break;
          }
          case "color": defs.append("<color name=\"").append(name).append("\">#ff000000</color>\n"); break;
          case "dimen": defs.append("<dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
          case "string": defs.append("<string name=\"").append(name).append("\"></string>\n"); break;
          case "integer": defs.append("<integer name=\"").append(name).append("\">0</integer>\n"); break;
          case "bool": defs.append("<bool name=\"").append(name).append("\">false</bool>\n"); break;
          case "style": defs.append("<style name=\"").append(name).append("\"/>\n"); break;
          case "drawable": defs.append("<drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
          case "id": defs.append("<item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
          // Types with no placeholder here join the warning list and get no <public> line.
          default: unknown.add(x); continue;
        }
        // %08x pads the id to eight hex digits, e.g. 255 becomes 0x000000ff.
        pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
      }
    }
    if (!unknown.isEmpty()) System.out.println("[android-resources] WARNING: framework symbols neither in " + framework.getFileName() + " nor in android-all: " + unknown);
    Path dir = work.resolve("framework-stub");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + pub + "</resources>\n");
    Path apk = dir.resolve("android-stub.apk");
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    // missing minus unknown is the number of symbols actually declared in the stub.
    System.out.println("[android-resources] framework stub for " + (missing.size() - unknown.size()) + " symbols newer than " + framework.getFileName() + ": " + dir.resolve("res/values/values.xml"));
    return apk;
  }

  // ---------------------------------------------------------------- helpers
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(f)) {
      // At most four parts, so a styleable brace list stays whole: "int attr foo 0x7f010000" gives
      // key "int attr foo" and value "0x7f010000". Shorter lines are skipped, and a repeated key
      // keeps its last value.
      String[] p = l.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[0] + " " + p[1] + " " + p[2], p[3]);
    }
    return m;
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    return listFiles(res).stream().filter(f -> {
      // Judged by the immediate parent, so values-night/x.xml counts.
      String d = f.getParent().getFileName().toString();
      return (d.equals("values") || d.startsWith("values-")) && f.toString().endsWith(".xml");
    }).collect(Collectors.toList());
  }

  static List<Path> listFiles(Path dir) throws IOException {
    // A missing path or a non-directory gives an empty list, which lets callers pass optional
    // directories.
    if (!Files.isDirectory(dir)) return List.of();
    // Recursive and sorted, so rewrite, scan and fingerprint order stay the same across runs.
    try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output, with stderr merged in, is drained before waitFor, so a chatty aapt cannot stall on a
    // full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // On failure the full, unfiltered output is printed before throwing.
    if (rc != 0) {
      System.out.println(out);
      throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }
    // Expected noise from the stub package sharing id 0x01 with framework-res.apk: count, don't print.
    int noise = 0;
    for (String l : out.split("\n")) {
      if (l.isBlank()) continue;
      if (l.contains("entry count inconsistent") || l.contains("is beyond type entryCount")) { noise++; continue; }
      System.out.println("  aapt: " + l);
    }
    if (noise > 0) System.out.println("  aapt: (" + noise + " expected ResourceType warnings about the framework stub's larger ids)");
  }

  static int unzip(Path jar, Path dest) throws IOException {
    int n = 0;
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Directories are created from file paths instead, and jar manifests are skipped so one
        // jar's manifest does not replace another's.
        if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) continue;
        Path t = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dest, such as ../x, are skipped.
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        // Copies only the current entry's bytes; REPLACE_EXISTING lets a later jar overwrite an
        // earlier file.
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        if (e.getName().endsWith(".class")) n++;
      }
    }
    return n;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Files are deleted on visit and each directory after its contents, so every directory is
    // empty when it is removed.
    Files.walkFileTree(p, new SimpleFileVisitor<>() {
      public FileVisitResult visitFile(Path f, BasicFileAttributes at) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
      public FileVisitResult postVisitDirectory(Path d, IOException e) throws IOException { Files.delete(d); return FileVisitResult.CONTINUE; }
    });
  }

  /**
   * SHA-256 over the args text, then one path:size:mtime line per file; a directory adds every
   * file in sorted order, and an absent input adds nothing. File contents are not read.
   */
  static String fingerprint(List<Path> aarFiles, Path appRes, Path manifest, Path assets, Path self, String args) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(args.getBytes(StandardCharsets.UTF_8));
    List<Path> inputs = new ArrayList<>(aarFiles);
    inputs.add(appRes); inputs.add(manifest);
    if (assets != null) inputs.add(assets);
    if (self != null) inputs.add(self);
    for (Path in : inputs) {
      if (Files.isDirectory(in)) {
        for (Path f : listFiles(in)) md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
      } else if (Files.exists(in)) {
        md.update((in + ":" + Files.size(in) + ":" + Files.getLastModifiedTime(in).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
      }
    }
    // Hex-encoded digest, 64 characters for SHA-256.
    return HexFormat.of().formatHex(md.digest());
  }
}
